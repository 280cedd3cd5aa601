/*
 * Shows a service-error alert using the same single-dialog guard as NoInternetDialogTask, also
 * skipped on HomeActivity. Here, dismissing the dialog also triggers the activity's back
 * navigation, so the user leaves the screen whose service call failed.
 */
package com.pelnovan.nmpml.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.pelnovan.nmpml.activity.HomeActivity;
import com.nmpml.R;

public class ServiceErrorDialogTask implements Runnable
{
    public final Context context;

    public ServiceErrorDialogTask(Context context) {
        this.context = context;
    }

    @Override
    public void run() {

        if (context instanceof HomeActivity) {
            return;
        }


        // The guard is shared: while a no-internet dialog is showing, this alert is not shown and
        // no back navigation happens.
        if(ScreenHelpers.errorDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(context.getResources().getString(R.string.servce_error));
            builder.setMessage(context.getResources().getString(R.string.servce_error_msg));
            builder.setPositiveButton(context.getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int arg1) {
                    dialog.cancel();
                }
            });
            // Every dismissal, whether from the OK button, the back key or a cancel, calls
            // onBackPressed on the activity before the guard is cleared.
            builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    ((Activity) context).onBackPressed();
                    ScreenHelpers.errorDialog = null;
                }
            });
            builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                public void onCancel(DialogInterface dialog) {
                    ScreenHelpers.errorDialog = null;
                }
            });
            // A non-activity context fails at this cast. For a finishing activity nothing is shown
            // and the guard stays null.
            if (!((Activity) context).isFinishing()) {
                ScreenHelpers.errorDialog = builder.create();
                ScreenHelpers.errorDialog.show();
            }

        }

    }
}
