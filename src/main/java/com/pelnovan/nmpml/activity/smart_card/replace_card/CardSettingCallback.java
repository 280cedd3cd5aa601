/*
 * Receives the card setting result for ReplaceCardActivity. An error message is shown as a toast;
 * on success the setting value is copied into the activity's settingValue field, which
 * SendOtpCallback later reads.
 */
package com.pelnovan.nmpml.activity.smart_card.replace_card;

import com.pelnovan.nmpml.api.bean.smart_card_recharge.CardSettingResponse;
import com.pelnovan.nmpml.api.ResultCallback;
import com.pelnovan.nmpml.utils.ToastUtil;

public class CardSettingCallback implements ResultCallback {

        private final ReplaceCardActivity activity;

        public CardSettingCallback(ReplaceCardActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onError(String ex, String errCode) {
            ToastUtil.showToast(activity,ex);
        }

        @Override
        public void onSuccess(Object object) {
            CardSettingResponse response = (CardSettingResponse) object;
            // A null response leaves settingValue as it was.
            if(response != null)
            {
                activity.settingValue = response.getStrSettingValue();
            }

        }
    }
