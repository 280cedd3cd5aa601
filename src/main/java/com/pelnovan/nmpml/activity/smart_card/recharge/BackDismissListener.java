/*
 * Dialog button handler that only dismisses the dialog it was clicked on and leaves the
 * TransactionWebActivity it holds open.
 */
package com.pelnovan.nmpml.activity.smart_card.recharge;

import android.content.DialogInterface;

public class BackDismissListener implements DialogInterface.OnClickListener {

    public final TransactionWebActivity activity;

    public BackDismissListener(TransactionWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
