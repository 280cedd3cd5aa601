// Stand-in for Play services' com.google.android.gms.location.FusedLocationProviderApi.
package com.google.android.gms.location;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

/**
 * Only two of the library interface's methods; getLastLocation is absent.
 */
public interface FusedLocationProviderApi {
    PendingResult<Status> requestLocationUpdates(GoogleApiClient client, LocationRequest request, LocationListener listener);

    PendingResult<Status> removeLocationUpdates(GoogleApiClient client, LocationListener listener);
}
