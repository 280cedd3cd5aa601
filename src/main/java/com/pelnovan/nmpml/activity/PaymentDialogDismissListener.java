/*
 * Click listener that closes the payment failure dialog given at construction.
 */
package com.pelnovan.nmpml.activity;

import android.app.Dialog;
import android.view.View;

/**
 * On Click Listener In Payment Activity
 */
public class PaymentDialogDismissListener implements View.OnClickListener {
    public final Dialog dialog;
    public final PaymentActivity activity;

    public PaymentDialogDismissListener(PaymentActivity paymentActivity, Dialog paymentFailureDialog) {
        this.activity = paymentActivity;
        this.dialog = paymentFailureDialog;
    }

    @Override
    public void onClick(View view) {
        // Only the dialog is dismissed; the activity stays open.
        dialog.dismiss();
    }
}
