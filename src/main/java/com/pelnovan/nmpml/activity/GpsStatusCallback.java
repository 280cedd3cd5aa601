/*
 * Receives a Google Play services result for the stop-by-route screen and clears its
 * requestingLocationUpdates flag, whatever status the result carries.
 */
package com.pelnovan.nmpml.activity;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

public class GpsStatusCallback implements ResultCallback<Result> {

    public final StopByRoute route;

    public GpsStatusCallback(StopByRoute route) {
        this.route = route;
    }

    @Override
    public void onResult(Result result) {
        Status status = (Status) result;
        route.requestingLocationUpdates = false;
    }
}
