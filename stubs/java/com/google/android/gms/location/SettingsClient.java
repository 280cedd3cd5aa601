// Stand-in for Play services' com.google.android.gms.location.SettingsClient: every settings check is answered satisfied.
package com.google.android.gms.location;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class SettingsClient {
    SettingsClient() {
    }

    public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
        // The request is ignored; Play services' task can instead fail with
        // ResolvableApiException.
        return Tasks.forResult(new LocationSettingsResponse(new LocationSettingsResult(Status.RESULT_SUCCESS)));
    }
}
