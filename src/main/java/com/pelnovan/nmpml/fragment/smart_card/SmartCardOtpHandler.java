/*
 * Handles the send-OTP result for step four's apply. An error, or a response whose result enum has
 * an ordinal other than 1, is shown as a toast. Only ordinal 1 moves on to startOtpVerification,
 * which passes the returned OTP prefix along with the host's request.
 */
package com.pelnovan.nmpml.fragment.smart_card;

import com.pelnovan.nmpml.api.ResultCallback;
import com.pelnovan.nmpml.api.bean.smart_card_recharge.SmartCardSendOtpResponse;
import com.pelnovan.nmpml.utils.ToastUtil;

public class SmartCardOtpHandler implements ResultCallback {
    public final CardRegistrationStepFourFragment fragment;

    public SmartCardOtpHandler(CardRegistrationStepFourFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(String error, String errorCode) {
        ToastUtil.showToast(CardRegistrationStepFourFragment.getOtpErrorActivity(fragment), error);
    }

    @Override
    public void onSuccess(Object data) {
        SmartCardSendOtpResponse response = (SmartCardSendOtpResponse) data;
        if (response.getResult().ordinal() != 1) {
            ToastUtil.showToast(CardRegistrationStepFourFragment.getOtpActivity(fragment), response.getMessage());
        } else {
            CardRegistrationStepFourFragment.startOtpVerification(fragment, response.getOtpPrefix());
        }
    }
}
