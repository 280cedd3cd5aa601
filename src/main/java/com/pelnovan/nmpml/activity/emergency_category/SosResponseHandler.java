/*
 * Reports the outcome of an SOS request: an error shows the given message as a toast, and a
 * non-null response flagged as successful shows the sos_control_room_success_msg string.
 */
package com.pelnovan.nmpml.activity.emergency_category;

import com.pelnovan.nmpml.api.ApiClient;
import com.pelnovan.nmpml.api.BaseResponse;
import com.pelnovan.nmpml.utils.ToastUtil;
import com.nmpml.R;

public class SosResponseHandler implements ApiClient.ObjectCallback {

    public final EmergencyActivity activity;

    public SosResponseHandler(EmergencyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError2(String message, String type) {
        ToastUtil.showToast(activity, message);
    }

    @Override
    public void onSuccess(BaseResponse response, String type) {
        // A null or unsuccessful response shows nothing, so the user gets no feedback in that
        // case.
        if (response != null && response.isIssuccess()) {
            ToastUtil.showToast(activity, activity.getString(R.string.sos_control_room_success_msg));
        }
    }
}
