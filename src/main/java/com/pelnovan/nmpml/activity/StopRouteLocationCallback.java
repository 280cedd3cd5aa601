/*
 * Receives a Play services result for the stop-by-route screen and sets its location-updates flag
 * to true, whatever the returned status is.
 */
package com.pelnovan.nmpml.activity;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

public class StopRouteLocationCallback implements ResultCallback {

    public final StopByRoute route;

    public StopRouteLocationCallback(StopByRoute route) {
        this.route = route;
    }

    @Override
    public void onResult(Result result) {
        final Status status = (Status) result;
        route.requestingLocationUpdates = true;
    }
}
