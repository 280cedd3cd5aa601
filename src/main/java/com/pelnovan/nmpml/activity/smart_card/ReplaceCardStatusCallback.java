/*
 * API callback that toasts failures. On success it may open the blocked-card dialog, and it gives
 * no feedback at all for an empty list.
 */
package com.pelnovan.nmpml.activity.smart_card;

import com.pelnovan.nmpml.api.ApiClient;
import com.pelnovan.nmpml.api.bean.GenericApiResponse;
import com.pelnovan.nmpml.api.bean.ReplaceCardResponse;
import com.pelnovan.nmpml.utils.ToastUtil;

import java.util.List;

/**
 * Shows the block success dialog when the first result has {@code intResult == 1}.
 */
public class ReplaceCardStatusCallback implements ApiClient.GenericResponseCallback<List<ReplaceCardResponse>> {

    public final SmartCardOtpVerificationActivity activity;

    public ReplaceCardStatusCallback(SmartCardOtpVerificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String errorMessage, String errorCode) {
        ToastUtil.showToast(activity, errorMessage);
    }

    @Override
    public void onSuccess(GenericApiResponse<List<ReplaceCardResponse>> response, String readData) {
        List<ReplaceCardResponse> data = response.getData();
        // The emptiness check guards get(0) against IndexOutOfBoundsException.
        if (!data.isEmpty()) {
            // For example, intResult 0 or 2 falls through silently and leaves the screen
            // unchanged.
            if (data.get(0).getIntResult() == 1) {
                SmartCardOtpVerificationActivity.showCardBlockedDialog(activity);
            }
        }
    }
}
