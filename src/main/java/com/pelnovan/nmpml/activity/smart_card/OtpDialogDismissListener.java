package com.pelnovan.nmpml.activity.smart_card;

import android.content.DialogInterface;

/**
 * Which screen follows depends on the otpType ordinal. Any ordinal other than 0 or 2 leaves the
 * screen as it is. Reordering the CardFlow constants changes which branch runs.
 */
public class OtpDialogDismissListener implements DialogInterface.OnDismissListener {

    public final SmartCardOtpVerificationActivity activity;
    public OtpDialogDismissListener(SmartCardOtpVerificationActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onDismiss(DialogInterface dialog) {
        // Branches on the position of the current OTP type in its enum
        switch (activity.otpType.ordinal()) {
            case 0:
                activity.onBackPressed();
                break;
            case 2:
                SmartCardOtpVerificationActivity.openReplaceCardDetail(activity);
                break;
        }
    }
}
