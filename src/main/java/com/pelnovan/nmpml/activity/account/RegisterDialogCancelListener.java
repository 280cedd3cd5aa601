/*
 * Handles cancelling a dialog shown by RegisterActivity: it dismisses the dialog first, then
 * delegates to the activity's onBackPressed.
 */
package com.pelnovan.nmpml.activity.account;

import android.content.DialogInterface;

/**
 * RegisterDialogCancelListener Register dialog cancel action
 */
public class RegisterDialogCancelListener implements DialogInterface.OnCancelListener {

    public final RegisterActivity activity;

    public RegisterDialogCancelListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {

        dialog.dismiss();
        activity.onBackPressed();
    }
}
