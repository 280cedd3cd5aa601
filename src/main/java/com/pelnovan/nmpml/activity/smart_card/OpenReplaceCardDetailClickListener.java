/*
 * Button handler that closes its dialog and starts the activity's transaction step for a card
 * replacement. It combines the stored OTP code and reference into the URL and passes
 * ReplaceCardDetailActivity as the class argument.
 */
package com.pelnovan.nmpml.activity.smart_card;

import android.app.Dialog;
import android.view.View;

import com.pelnovan.nmpml.activity.smart_card.replace_card.ReplaceCardDetailActivity;
import com.pelnovan.nmpml.utils.AppUtils;

public class OpenReplaceCardDetailClickListener implements View.OnClickListener {

    public final SmartCardOtpVerificationActivity activity;
    public final Dialog dialog;
    public final String otpCode;
    public final String otpReference;

    public OpenReplaceCardDetailClickListener(SmartCardOtpVerificationActivity activity, Dialog dialog, String otpCode, String otpReference) {
        this.activity = activity;
        this.dialog = dialog;
        this.otpCode = otpCode;
        this.otpReference = otpReference;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // The amount is the replacement fee read through accessReplaceFees; a null or non-numeric
        // fee string throws NumberFormatException here.
        SmartCardOtpVerificationActivity.openTransaction(
                activity,
                AppUtils.buildUrlWithId(otpCode, otpReference),
                Integer.parseInt(SmartCardOtpVerificationActivity.accessReplaceFees(activity)),
                ReplaceCardDetailActivity.class
        );
    }
}
