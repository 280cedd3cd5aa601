/*
 * A Runnable that shows one "no internet" alert on the given activity and does nothing on
 * HomeActivity. ScreenHelpers.errorDialog serves as a shared guard with ServiceErrorDialogTask: a
 * dialog is shown only while it is null, and dismiss or cancel reset it. It must run on a thread
 * with a Looper, normally the UI thread, because it builds and shows a dialog.
 */
package com.pelnovan.nmpml.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.pelnovan.nmpml.activity.HomeActivity;
import com.nmpml.R;

public class NoInternetDialogTask implements Runnable
{
    public final Context context;

    public NoInternetDialogTask(Context context) {
        this.context = context;
    }

    @Override
    public void run() {

        if (context instanceof HomeActivity) {
            return;
        }

        // If any error dialog is already up, this run is dropped rather than stacked.
        if(ScreenHelpers.errorDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(context.getResources().getString(R.string.no_internet));
            builder.setMessage(context.getResources().getString(R.string.no_internet_msg));
            builder.setPositiveButton(context.getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int arg1) {
                    // cancel triggers the cancel listener and then the dismiss listener, and both
                    // clear the guard.
                    dialog.cancel();
                }
            });
            builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    ScreenHelpers.errorDialog = null;
                }
            });
            builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                public void onCancel(DialogInterface dialog) {
                    ScreenHelpers.errorDialog = null;
                }
            });
            // The context is cast to Activity, so a non-activity context throws here. A finishing
            // activity cannot host a dialog, and in that case the guard stays null.
            if (!((Activity) context).isFinishing()) {
                ScreenHelpers.errorDialog = builder.create();
                ScreenHelpers.errorDialog.show();
            }

        }

    }
}
