/*
 * Dialog button handler for the splash screen that closes the dialog and does nothing else.
 */
package com.pelnovan.nmpml.activity;

import android.content.DialogInterface;

public class SplashDialogDismissListener implements DialogInterface.OnClickListener {

    public final SplashActivity activity;

    public SplashDialogDismissListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
