// Stand-in for Play services' com.google.android.gms.location.LocationServices (entry points of the location APIs).
package com.google.android.gms.location;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Status;

/**
 * Play services can return failed results and throws SecurityException when location permission is
 * missing; every call here succeeds at once.
 */
public final class LocationServices {
    public static final Api API = new Api();

    /** Fixes reach the listener on the main thread. */
    public static final FusedLocationProviderApi FusedLocationApi = new FusedLocationProviderApi() {
        @Override
        public PendingResult<Status> requestLocationUpdates(GoogleApiClient client, LocationRequest request, LocationListener listener) {
            // Play services delivers to the looper of the calling thread; this always uses the
            // main looper.
            FusedLocationProviderClient.start(client.getContext(), request, listener, listener::onLocationChanged, Looper.getMainLooper());
            return PendingResults.immediatePendingResult(Status.RESULT_SUCCESS);
        }

        @Override
        public PendingResult<Status> removeLocationUpdates(GoogleApiClient client, LocationListener listener) {
            FusedLocationProviderClient.stop(client.getContext(), listener);
            return PendingResults.immediatePendingResult(Status.RESULT_SUCCESS);
        }
    };

    /** Every settings check is answered satisfied. */
    public static final SettingsApi SettingsApi = (client, request) ->
            PendingResults.immediatePendingResult(new LocationSettingsResult(Status.RESULT_SUCCESS));

    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }

    public static SettingsClient getSettingsClient(Context context) {
        // The context is ignored.
        return new SettingsClient();
    }
}
