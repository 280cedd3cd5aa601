/*
 * Positive-button handler for the leave-registration dialog: it dismisses the dialog and finishes
 * NewSmartCardRegistrationActivity, which drops the registration in progress.
 */
package com.pelnovan.nmpml.activity.smart_card.register_application;

import android.content.DialogInterface;

public class ExitDialogListener implements DialogInterface.OnClickListener {

    public final NewSmartCardRegistrationActivity activity;

    public ExitDialogListener(NewSmartCardRegistrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        activity.finish();
    }
}
