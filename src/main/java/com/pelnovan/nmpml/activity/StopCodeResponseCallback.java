/*
 * Shows the outcome of a stop-code request on StopCodeActivity: an error becomes a toast with its
 * message, and a success shows the response's own message in an alert, ignoring its data.
 */
package com.pelnovan.nmpml.activity;

import com.pelnovan.nmpml.api.ApiClient;
import com.pelnovan.nmpml.api.BaseResponse;
import com.pelnovan.nmpml.api.bean.GenericApiResponse;
import com.pelnovan.nmpml.utils.AppUtils;
import com.pelnovan.nmpml.utils.ToastUtil;

public class StopCodeResponseCallback implements ApiClient.GenericResponseCallback<GenericApiResponse<BaseResponse>> {

    public final StopCodeActivity activity;

    public StopCodeResponseCallback(StopCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String message, String cause) {
        ToastUtil.showToast(activity, message);
    }

    @Override
    public void onSuccess(GenericApiResponse<GenericApiResponse<BaseResponse>> response, String requestTag) {
        AppUtils.showAlert(activity, response.getMessage());
    }
}
