package com.pelnovan.nmpml.activity;

import com.google.android.gms.common.api.Status;

public class LocationStatusCallback implements com.google.android.gms.common.api.i {

    public final FullScreenStopsMapActivity activity;

    public LocationStatusCallback(FullScreenStopsMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void n(com.google.android.gms.common.api.h result) {
        final Status status = (Status) result;
        // Location updates are marked as not requested, whatever the result.
        activity.requestingLocationUpdates = false;
    }
}
