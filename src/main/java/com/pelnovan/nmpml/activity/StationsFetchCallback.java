/*
 * Receives the stops of a trip for LastWeekArrivalPunctuality and, only when the reply succeeded
 * and carries data, hands them to the activity's static populateStationSpinner. Errors are shown
 * as a toast with the message unchanged.
 */
package com.pelnovan.nmpml.activity;

import com.pelnovan.nmpml.api.ApiClient;
import com.pelnovan.nmpml.api.BaseResponse;
import com.pelnovan.nmpml.api.bean.GetAllStationsFromScheduleNoResponse;
import com.pelnovan.nmpml.utils.ToastUtil;

/**
 * Api Callback For The Stops Of The Trip Shown On The Punctuality Screen
 */
public class StationsFetchCallback implements ApiClient.ObjectCallback {

    public final LastWeekArrivalPunctuality activity;

    public StationsFetchCallback(LastWeekArrivalPunctuality activity) {
        this.activity = activity;
    }

    @Override
    public void onError2(String errorMessage, String apiName) {
        ToastUtil.showToast(activity, errorMessage);
    }

    /**
     * A null or unsuccessful response, or one without data, leaves the spinner empty.
     */
    @Override
    public void onSuccess(BaseResponse response, String apiName) {
        if (response == null || !response.isIssuccess()) {
            return;
        }
        // The cast assumes the request was made with GetAllStationsFromScheduleNoResponse as its
        // response class; any other successful response type throws ClassCastException.
        GetAllStationsFromScheduleNoResponse stationsResponse = (GetAllStationsFromScheduleNoResponse) response;
        if (stationsResponse.getData() != null) {
            LastWeekArrivalPunctuality.populateStationSpinner(activity, stationsResponse.getData());
        }
    }
}
