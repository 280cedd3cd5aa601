/*
 * Handles the OK button of a PaymentResponseDialog shown over the pass list activity by closing
 * the dialog and doing nothing else.
 */
package com.pelnovan.nmpml.activity.digital_pass;

import android.app.Dialog;

import com.pelnovan.nmpml.custom_view.PaymentResponseDialog;

public class DialogCancelListener implements PaymentResponseDialog.PaymentResponseListener {

    public final DigitalPassActivity activity;

    public DialogCancelListener(DigitalPassActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOkClicked(Dialog dialog) {
        dialog.dismiss();
    }
}
