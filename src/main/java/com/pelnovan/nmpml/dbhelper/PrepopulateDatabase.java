/*
 * Holds Migration steps for a separate Room database, covering versions 2 to 3, 3 to 4 and 4 to 5.
 * Room chains them when they are registered with that database's builder and an older file is
 * opened.
 */
package com.pelnovan.nmpml.dbhelper;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.pelnovan.nmpml.MyApplication;

public abstract class PrepopulateDatabase extends RoomDatabase {

    public static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            Log.d("db_migration", "migration from 2 to 3");
            // Sets status to 0 only on ContactusMaster rows whose depotname is the text '0'. Every
            // other row is left unchanged.
            database.execSQL("UPDATE ContactusMaster SET status = 0 WHERE depotname='0'");
        }
    };

    public static final Migration MIGRATION_3_4 = new Migration(3, 4) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            Log.d("db_migration", "migration from 3 to 4");
        }
    };

    public static final Migration MIGRATION_4_5 = new Migration(4, 5) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            Log.d("db_migration", "migration from 4 to 5");
            // Deletes a different database file through the application context.
            // Context.deleteDatabase returns false rather than throwing when that file does not
            // exist.
            MyApplication.getInstance().deleteDatabase("APSRTC_1.sqlite");
        }
    };

}
