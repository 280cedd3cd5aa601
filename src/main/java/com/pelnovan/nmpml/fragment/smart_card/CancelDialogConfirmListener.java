/*
 * Handles the Yes button of the cancel-registration dialog opened by
 * CardRegistrationStepFourFragment. It dismisses the dialog, then finishes the fragment's host
 * activity, which ends the registration flow.
 */
package com.pelnovan.nmpml.fragment.smart_card;

import android.content.DialogInterface;

public class CancelDialogConfirmListener implements DialogInterface.OnClickListener {
    public final CardRegistrationStepFourFragment fragment;

    public CancelDialogConfirmListener(CardRegistrationStepFourFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        CardRegistrationStepFourFragment.getCancelActivity(fragment).finish();
    }
}
