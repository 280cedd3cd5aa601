/*
 * Adapts the generic callback to a ResultCallback for card settings: errors pass through
 * unchanged, and a success hands on only the unwrapped data.
 */
package com.pelnovan.nmpml.api;

import com.pelnovan.nmpml.api.bean.GenericApiResponse;
import com.pelnovan.nmpml.api.bean.smart_card_recharge.CardSettingResponse;

public class CardSettingCallbackAdapter implements ApiClient.GenericResponseCallback<CardSettingResponse> {
    public final ResultCallback callback;

    public CardSettingCallbackAdapter(ResultCallback<CardSettingResponse> callback) {
        this.callback = callback;
    }

    @Override
    public void onError(String msg, String responseCode) {
        callback.onError(msg, responseCode);
    }

    @Override
    public void onSuccess(GenericApiResponse<CardSettingResponse> response, String responseCode) {
        // The response code is dropped here, and the data goes on as getData returns it.
        CardSettingResponse data = response.getData();
        callback.onSuccess(data);
    }
}
