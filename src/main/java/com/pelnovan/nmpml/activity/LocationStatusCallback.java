/*
 * Receives the result of a Play services request for the map screen and marks location updates as
 * not requested, whatever the returned status is.
 */
package com.pelnovan.nmpml.activity;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

public class LocationStatusCallback implements ResultCallback {

    public final FullScreenStopsMapActivity activity;

    public LocationStatusCallback(FullScreenStopsMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Result result) {
        final Status status = (Status) result;
        activity.requestingLocationUpdates = false;
    }
}
