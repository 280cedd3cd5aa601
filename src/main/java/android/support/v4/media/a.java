package android.support.v4.media;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.core.app.NavUtils;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;

// Library calls used by the database, notification and binding code.
public class a {

    public static <T extends RoomDatabase> RoomDatabase.Builder<T> w(Context context, Class<T> databaseClass, String name) {
        return Room.databaseBuilder(context, databaseClass, name);
    }

    public static int D(Cursor cursor, String column) {
        return CursorUtil.getColumnIndexOrThrow(cursor, column);
    }

    public static Intent L(Context context, ComponentName component) throws PackageManager.NameNotFoundException {
        return NavUtils.getParentActivityIntent(context, component);
    }

    public static void n0(TextView view, CharSequence text) {
        TextViewBindingAdapter.setText(view, text);
    }

    public static void f0(CompoundButton view, boolean checked) {
        CompoundButtonBindingAdapter.setChecked(view, checked);
    }
}
