// Stand-in for Google Maps SDK's com.google.android.gms.maps.UiSettings (the map's on-screen controls).
package com.google.android.gms.maps;

/**
 * The flags are only stored: no controls are drawn, so none of them has a visible effect.
 */
public final class UiSettings {
    boolean zoomControlsEnabled;
    boolean compassEnabled = true;
    boolean myLocationButtonEnabled = true;
    boolean mapToolbarEnabled = true;

    UiSettings() {
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }

    public void setCompassEnabled(boolean enabled) {
        compassEnabled = enabled;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }

    public void setMapToolbarEnabled(boolean enabled) {
        mapToolbarEnabled = enabled;
    }
}
