/*
 * Bridges the generic callback to a ResultCallback for lists of smart card top-up info. onError
 * forwards the message and code untouched, while onSuccess strips the wrapper.
 */
package com.pelnovan.nmpml.api;

import com.pelnovan.nmpml.api.bean.GenericApiResponse;
import com.pelnovan.nmpml.api.bean.smart_card_recharge.SmartCardTopUpInfo;

import java.util.List;

public class SmartCardTopUpInfoCallbackAdapter implements ApiClient.GenericResponseCallback<List<SmartCardTopUpInfo>> {
    public final ResultCallback callback;

    public SmartCardTopUpInfoCallbackAdapter(ResultCallback<List<SmartCardTopUpInfo>> callback) {
        this.callback = callback;
    }

    @Override
    public void onError(String msg, String responseCode) {
        callback.onError(msg, responseCode);
    }

    @Override
    public void onSuccess(GenericApiResponse<List<SmartCardTopUpInfo>> response, String responseCode) {
        // Only the data leaves the wrapper, and the response code given to onSuccess is dropped.
        List<SmartCardTopUpInfo> data = response.getData();
        callback.onSuccess(data);
    }
}
