/*
 * When the payment response dialog's OK is pressed, finishes the activity and then dismisses the
 * dialog, so the screen closes along with the result message.
 */
package com.pelnovan.nmpml.activity.digital_pass;

import android.app.Dialog;

import com.pelnovan.nmpml.custom_view.PaymentResponseDialog;

public class FinishDialogListener implements PaymentResponseDialog.PaymentResponseListener{

    public final DigitalPassDetailsNewActivity activity;

    public FinishDialogListener(DigitalPassDetailsNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOkClicked(Dialog currentDialog) {
        activity.finish();
        currentDialog.dismiss();
    }
}
