/*
 * Receives the card setting requested when step four's view is created and writes its string value
 * into the issuance fee field. A null response leaves the field as it was, and errors only produce
 * a toast. The apply request and the top-up total both read this field later.
 */
package com.pelnovan.nmpml.fragment.smart_card;

import com.pelnovan.nmpml.api.ResultCallback;
import com.pelnovan.nmpml.api.bean.smart_card_recharge.CardSettingResponse;
import com.pelnovan.nmpml.utils.ToastUtil;

public class CardSettingHandler implements ResultCallback {
    public final CardRegistrationStepFourFragment fragment;

    public CardSettingHandler(CardRegistrationStepFourFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(String error, String errorCode) {
        ToastUtil.showToast(CardRegistrationStepFourFragment.getCardSettingActivity(fragment), error);
    }

    @Override
    public void onSuccess(Object data) {
        CardSettingResponse response = (CardSettingResponse) data;
        if (response != null) {
            fragment.binding4.cardIssuanceFeesInput.setText(response.getStrSettingValue());
        }
    }
}
