/*
 * Runnable that posts a request to the STATIONS_LIST endpoint with StationName set to an empty
 * string. The StationsListResponse is delivered to the activity as its ObjectCallback, and each
 * run builds a new ApiClient.
 */
package com.pelnovan.nmpml.activity.bus_between_two_location;

import com.pelnovan.nmpml.api.ApiClient;
import com.pelnovan.nmpml.api.bean.StationsListResponse;
import com.pelnovan.nmpml.constants.ApiConstants;

import java.util.HashMap;

public class StationsLoader implements Runnable{
    public final FilterStopsFromListActivity activity;

    public StationsLoader(FilterStopsFromListActivity activity) {
        this.activity = activity;
    }
    public void run()
    {
        HashMap<String, Object> params = new HashMap<>();
        params.put("StationName", "");
        new ApiClient(activity, true).postJsonRequest(1, params, ApiConstants.STATIONS_LIST, activity, StationsListResponse.class);
    }
}
