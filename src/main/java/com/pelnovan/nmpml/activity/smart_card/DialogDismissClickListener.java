/*
 * Handler for a DialogInterface button that only closes the dialog raising the click, whatever
 * button index arrives in which.
 */
package com.pelnovan.nmpml.activity.smart_card;

import android.content.DialogInterface;

public class DialogDismissClickListener implements DialogInterface.OnClickListener {

    public final SmartCardOtpVerificationActivity activity;

    public DialogDismissClickListener(SmartCardOtpVerificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
