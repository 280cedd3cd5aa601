/*
 * Button handler that closes its dialog and starts the activity's transaction step for a new card
 * application. The OTP code and reference captured at construction are combined by
 * AppUtils.buildUrlWithId into the transaction URL, and AppliedCardListActivity is passed as the
 * class argument.
 */
package com.pelnovan.nmpml.activity.smart_card;

import android.app.Dialog;
import android.view.View;

import com.pelnovan.nmpml.activity.smart_card.register_application.AppliedCardListActivity;
import com.pelnovan.nmpml.utils.AppUtils;

public class OpenAppliedCardsClickListener implements View.OnClickListener {

    public final SmartCardOtpVerificationActivity activity;
    public final Dialog dialog;
    public final String otpCode;
    public final String otpReference;

    public OpenAppliedCardsClickListener(SmartCardOtpVerificationActivity activity, Dialog dialog, String otpCode, String otpReference) {
        this.activity = activity;
        this.dialog = dialog;
        this.otpCode = otpCode;
        this.otpReference = otpReference;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // The amount comes from the new-card request's total-to-be-paid string; a null or
        // non-numeric value makes Integer.parseInt throw NumberFormatException before
        // openTransaction runs.
        SmartCardOtpVerificationActivity.openTransaction(
                activity,
                AppUtils.buildUrlWithId(otpCode, otpReference),
                Integer.parseInt(activity.newSmartCardRequest.getIntTotalAmountToBePaid()),
                AppliedCardListActivity.class
        );
    }
}
