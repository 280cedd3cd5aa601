/*
 * Dialog button handler that dismisses the dialog and then finishes the TransactionWebActivity it
 * was built with, which closes that screen.
 */
package com.pelnovan.nmpml.activity.smart_card.recharge;

import android.content.DialogInterface;

public class FinishDialogListener implements DialogInterface.OnClickListener {

    public final TransactionWebActivity activity;

    public FinishDialogListener(TransactionWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }

}
