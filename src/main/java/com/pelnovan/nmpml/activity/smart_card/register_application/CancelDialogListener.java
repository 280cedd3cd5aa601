/*
 * Negative-button handler for the leave-registration dialog: it only dismisses the dialog, so the
 * user stays on the current step.
 */
package com.pelnovan.nmpml.activity.smart_card.register_application;

import android.content.DialogInterface;

public class CancelDialogListener implements DialogInterface.OnClickListener {

    public final NewSmartCardRegistrationActivity activity;

    public CancelDialogListener(NewSmartCardRegistrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
