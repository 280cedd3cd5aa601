/*
 * Handles cancelling a dialog shown by UpdateAadharDetailsActivity: it dismisses the dialog first,
 * then hands control to the activity's back-press handling.
 */
package com.pelnovan.nmpml.activity.account;

import android.content.DialogInterface;

/**
 * AadharDialogCancelListener Aadhar dialog cancel action
 */
public class AadharDialogCancelListener implements DialogInterface.OnCancelListener {

    public final UpdateAadharDetailsActivity activity;

    public AadharDialogCancelListener(UpdateAadharDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {

        dialog.dismiss();
        activity.onBackPressed();
    }
}
