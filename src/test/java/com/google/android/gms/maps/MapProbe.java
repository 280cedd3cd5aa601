/*
 * Test helper placed in the Maps package so it can read a GoogleMap's package-private marker and
 * polyline lists; it returns those lists themselves.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;

import java.util.List;

/** Reads what the app put on the Maps stand-in (its fields are package-private). */
public final class MapProbe {
    private MapProbe() {
    }

    public static List<Marker> markers(GoogleMap map) {
        return map.markers;
    }

    public static List<Polyline> polylines(GoogleMap map) {
        return map.polylines;
    }
}
