// Stand-in for Play services' com.google.android.gms.location.LocationSettingsResponse (a settings check that passed).
package com.google.android.gms.location;

/**
 * It has no getLocationSettingsStates(), unlike Play services' class.
 */
public final class LocationSettingsResponse {
    private final LocationSettingsResult result;

    public LocationSettingsResponse(LocationSettingsResult result) {
        this.result = result;
    }
}
