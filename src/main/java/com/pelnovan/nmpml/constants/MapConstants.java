/*
 * Re-exports the map fallback location so map code can use it without referring to OtpConstants;
 * both names point to one and the same LatLng object.
 */
package com.pelnovan.nmpml.constants;

import com.google.android.gms.maps.model.LatLng;

public class MapConstants {
    // The same city-centre fallback as OtpConstants.DEFAULT_LOCATION.
    public static final LatLng DEFAULT_LOCATION = OtpConstants.DEFAULT_LOCATION;
}
