/*
 * Button handler that calls the activity's submitReplaceCardRequest on each click. It is attached
 * to the block-card button in SendOtpCallback's dialog.
 */
package com.pelnovan.nmpml.activity.smart_card;

import android.view.View;

public class ResendOtpClickListener implements View.OnClickListener {

    public final SmartCardOtpVerificationActivity activity;

    public ResendOtpClickListener(SmartCardOtpVerificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SmartCardOtpVerificationActivity.submitReplaceCardRequest(activity);
    }
}
