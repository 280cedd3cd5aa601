/*
 * Adapts the generic callback to a ResultCallback for a list of CSP centers, forwarding errors as
 * they come and unwrapping the list from each successful response.
 */
package com.pelnovan.nmpml.api;

import com.pelnovan.nmpml.api.bean.GenericApiResponse;
import com.pelnovan.nmpml.api.bean.smart_card_recharge.CSPCenterResponse;

import java.util.List;

public class CspCenterCallbackAdapter implements ApiClient.GenericResponseCallback<List<CSPCenterResponse>> {
    public final ResultCallback callback;

    public CspCenterCallbackAdapter(ResultCallback<List<CSPCenterResponse>> callback) {
        this.callback = callback;
    }

    @Override
    public void onError(String msg, String responseCode) {
        callback.onError(msg, responseCode);
    }

    @Override
    public void onSuccess(GenericApiResponse<List<CSPCenterResponse>> response, String responseCode) {
        // The response code is not passed on, and the list reaches the callback as getData returns
        // it.
        List<CSPCenterResponse> data = response.getData();
        callback.onSuccess(data);
    }
}
