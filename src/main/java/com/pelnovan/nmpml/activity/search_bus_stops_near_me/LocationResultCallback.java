/*
 * Receives the result of a StopActivity location settings request and, whatever the returned
 * status, sets the activity's mRequestingLocationUpdates flag to FALSE, so later reads see updates
 * as not requested.
 */
package com.pelnovan.nmpml.activity.search_bus_stops_near_me;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

public class LocationResultCallback implements ResultCallback {
    public final StopActivity activity;

    public LocationResultCallback(StopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Result result) {
        Status status = (Status) result;
        this.activity.mRequestingLocationUpdates = Boolean.FALSE;
    }
}
