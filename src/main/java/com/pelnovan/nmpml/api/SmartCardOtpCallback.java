/*
 * Adapts the generic API callback for a smart card send-OTP call to a ResultCallback view. Errors
 * are forwarded with their tag unchanged, and successful responses are unwrapped to their data.
 */
package com.pelnovan.nmpml.api;

import com.pelnovan.nmpml.api.bean.GenericApiResponse;
import com.pelnovan.nmpml.api.bean.smart_card_recharge.SmartCardSendOtpResponse;

public class SmartCardOtpCallback implements ApiClient.GenericResponseCallback<SmartCardSendOtpResponse> {

    public final ResultCallback view;

    public SmartCardOtpCallback(ResultCallback view) {
        this.view = view;
    }

    @Override
    public void onError(String errorMessage, String tag) {
        view.onError(errorMessage, tag);
    }

    @Override
    public void onSuccess(GenericApiResponse<SmartCardSendOtpResponse> response, String tag) {
        SmartCardSendOtpResponse data = response.getData();
        // The tag is dropped on success.
        view.onSuccess(data);
    }
}
