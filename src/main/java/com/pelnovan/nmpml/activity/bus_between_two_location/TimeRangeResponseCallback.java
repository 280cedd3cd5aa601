/*
 * Fills SearchRouteBetweenStationsActivity.timeRanges from a time-range response and shows any
 * error message as a toast.
 */
package com.pelnovan.nmpml.activity.bus_between_two_location;

import com.pelnovan.nmpml.api.ApiClient;
import com.pelnovan.nmpml.api.BaseResponse;
import com.pelnovan.nmpml.api.bean.TimeRangeModelResponse;
import com.pelnovan.nmpml.utils.ToastUtil;

public class TimeRangeResponseCallback implements ApiClient.ObjectCallback {
    public final SearchRouteBetweenStationsActivity activity;

    public TimeRangeResponseCallback(SearchRouteBetweenStationsActivity activity) {
        this.activity = activity;
    }

    public void onError2(String errorMessage, String code) {
        ToastUtil.showToast(this.activity, errorMessage);
    }

    public void onSuccess(BaseResponse response, String endPoint) {
        if (response != null && response.isIssuccess()) {
            TimeRangeModelResponse timRangeResponse = (TimeRangeModelResponse) response;
            // The old ranges are replaced only when the new list is non-empty. A failed, null or
            // empty response leaves timeRanges as it was, so earlier ranges remain instead of an
            // empty list.
            if (timRangeResponse.getTimeRangeModelList() != null && !timRangeResponse.getTimeRangeModelList().isEmpty()) {
                this.activity.timeRanges.clear();
                this.activity.timeRanges.addAll(timRangeResponse.getTimeRangeModelList());
            }
        }
    }
}
