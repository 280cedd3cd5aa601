/*
 * Receives the all-vehicles response, saves a copy of its list on the activity, and posts
 * VehicleListUpdater to the UI thread to show it.
 */
package com.pelnovan.nmpml.activity.track_bus_by_vehicle_number;

import com.pelnovan.nmpml.api.ApiClient;
import com.pelnovan.nmpml.api.BaseResponse;
import com.pelnovan.nmpml.api.bean.AllVehicleListResponse;
import com.pelnovan.nmpml.api.bean.VehicleNumberInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Callback for Vehicle List API Response
 */
public class VehicleListCallback implements ApiClient.ObjectCallback {
    public final TrackByVehicleNumber activity;

    public VehicleListCallback(TrackByVehicleNumber activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseResponse response, String rawResponse) {
        if (response != null && response.isIssuccess()) {
            List<VehicleNumberInfo> list = ((AllVehicleListResponse) response).getVehicleList();
            // A null or empty list returns early, so the previous list and screen stay as they
            // were.
            if (list == null || list.isEmpty()) {
                return; // Nothing to update
            }
            // Save Vehicle List
            activity.vehicleList = new ArrayList<>(list);

            // Update UI on Main Thread
            activity.runOnUiThread(new VehicleListUpdater(activity, activity.vehicleList));
        }
    }

    /**
     * Errors are ignored, so whatever list was shown before remains.
     */
    @Override
    public void onError2(String errorMsg, String code) {
    }

}
