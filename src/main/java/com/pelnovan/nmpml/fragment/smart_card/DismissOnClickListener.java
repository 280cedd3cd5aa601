/*
 * Handles the No button of the cancel dialog by only dismissing it. The fragment passed in is not
 * kept, so nothing else changes.
 */
package com.pelnovan.nmpml.fragment.smart_card;

import android.content.DialogInterface;

public class DismissOnClickListener implements DialogInterface.OnClickListener {
    public DismissOnClickListener(CardRegistrationStepFourFragment fragment) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
