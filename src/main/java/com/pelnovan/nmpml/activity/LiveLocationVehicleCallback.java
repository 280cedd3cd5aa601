/*
 * Receives live vehicle positions. It drops null or unsuccessful responses, then hands the vehicle
 * list to the static applyLocationResponse of the live location activity, which places it on the
 * screen.
 */
package com.pelnovan.nmpml.activity;

import com.pelnovan.nmpml.api.ApiClient;
import com.pelnovan.nmpml.api.BaseResponse;
import com.pelnovan.nmpml.api.bean.LiveLocationResponse;
import com.pelnovan.nmpml.api.bean.VehicleLiveLocationResponse;
import com.pelnovan.nmpml.utils.ToastUtil;

import java.util.List;

/**
 * Api Callback Implementation For Vehicle Live Location
 */

public class LiveLocationVehicleCallback implements ApiClient.ObjectCallback {

    public final LiveLocationVehicleActivity activity;

    public LiveLocationVehicleCallback(LiveLocationVehicleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError2(String errorMessage, String apiName) {
        ToastUtil.showToast(activity, errorMessage);
    }

    @Override
    public void onSuccess(BaseResponse vehicleLiveLocationResponse, String s) {
        // The null check comes before isIssuccess, so a null response returns quietly instead of
        // failing.
        if (vehicleLiveLocationResponse == null || !vehicleLiveLocationResponse.isIssuccess()) {
            return;
        }
        // The downcast assumes this callback is only used for VehicleLiveLocationResponse results.
        List<LiveLocationResponse> vehicleLiveLocationList = ((VehicleLiveLocationResponse) vehicleLiveLocationResponse).getLiveLocationList();
        LiveLocationVehicleActivity.applyLocationResponse(activity,vehicleLiveLocationList);

    }
}
