package com.pelnovan.nmpml.api;

import com.pelnovan.nmpml.api.bean.GenericApiResponse;
import com.pelnovan.nmpml.api.bean.smart_card_recharge.ReplaceCardReason;

import java.util.List;

/**
 * Handles API responses for fetching replace card reasons.
 */
public class ReplaceCardReasonResponseHandler implements ApiClient.GenericResponseCallback<List<ReplaceCardReason>> {

    public final ResultCallback delegate;

    public ReplaceCardReasonResponseHandler(ResultCallback delegate) {
        this.delegate = delegate;
    }

    /**
     * Called when a successful response is received.
     *
     * @param response Parsed GenericApiResponse containing list of ReplaceCardReason.
     * @param tag      api endpoint (for identification).
     */
    @Override
    public void onSuccess(GenericApiResponse<List<ReplaceCardReason>> response, String tag) {
        // The list arrives already converted by ApiClient.requestTyped.
        List<ReplaceCardReason> replaceCardReasons = response.getData();
        delegate.onSuccess(replaceCardReasons);
    }

    @Override
    public void onError(String errorType, String tag) {
        // The tag is passed on only for errors; on success it is dropped.
        delegate.onError(errorType, tag);
    }


}
