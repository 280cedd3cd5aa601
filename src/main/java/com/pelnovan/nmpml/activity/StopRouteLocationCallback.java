package com.pelnovan.nmpml.activity;

import com.google.android.gms.common.api.Status;

public class StopRouteLocationCallback implements com.google.android.gms.common.api.i {

    public final StopByRoute route;

    public StopRouteLocationCallback(StopByRoute route) {
        this.route = route;
    }

    @Override
    public void n(com.google.android.gms.common.api.h result) {
        final Status status = (Status) result;
        // Location updates are marked as requested, whatever the result.
        route.requestingLocationUpdates = true;
    }
}
