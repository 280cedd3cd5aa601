/*
 * Handles the send-OTP response for ReplaceCardActivity. Request errors become a toast. A result
 * whose enum ordinal is 1 opens the OTP verification screen, and any other result shows the
 * response message. The verification intent is built from the activity's card details, selected
 * reason and center, remarks text and settingValue, all read at the moment the response arrives,
 * plus the OTP prefix from the response.
 */
package com.pelnovan.nmpml.activity.smart_card.replace_card;

import com.pelnovan.nmpml.activity.smart_card.SmartCardOtpVerificationActivity;
import com.pelnovan.nmpml.api.bean.smart_card_recharge.SmartCardSendOtpResponse;
import com.pelnovan.nmpml.api.ResultCallback;
import com.pelnovan.nmpml.constants.OtpConstants;
import com.pelnovan.nmpml.utils.ToastUtil;

public class SendOtpCallback implements ResultCallback {

        private final ReplaceCardActivity activity;

        public SendOtpCallback(ReplaceCardActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onError(String ex, String errCode) {
            ToastUtil.showToast(activity, ex);
        }

        @Override
        public void onSuccess(Object object) {
            SmartCardSendOtpResponse response = (SmartCardSendOtpResponse) object;
            // The switch uses the enum constant's declaration position, so reordering the result
            // enum changes which result reaches the verification screen.
            switch (response.getResult().ordinal()) {
                case 1: {
                    // OTP sent: move on to the OTP verification screen
                    String otpPrefix = response.getOtpPrefix();
                    activity.startActivity(SmartCardOtpVerificationActivity.createReplaceCardIntent(activity, activity.cardDetails, OtpConstants.CardFlow.REPLACE_CARD, activity.selectedReason, activity.selectedCspCenter, activity.binding.tieRemarks.getText().toString(), activity.settingValue, otpPrefix));
                    break;
                }

                default: {
                    // Any other result shows the response's message and leaves the user on the
                    // form.
                    ToastUtil.showToast(activity, response.getMessage());
                    break;
                }

            }
        }
    }
