/*
 * Button handler with the same effect as BlockCardConfirmClickListener: close the held dialog,
 * then open replace-card detail through the activity's static helper.
 */
package com.pelnovan.nmpml.activity.smart_card;

import android.app.Dialog;
import android.view.View;

public class DialogConfirmClickListener implements View.OnClickListener {

    public final SmartCardOtpVerificationActivity activity;
    public final Dialog dialog;


    public DialogConfirmClickListener(SmartCardOtpVerificationActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Dismissed before navigating so the dialog does not remain on screen over the next step.
        dialog.dismiss();
        SmartCardOtpVerificationActivity.openReplaceCardDetail(activity);
    }
}
