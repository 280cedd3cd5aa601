// Stand-in for Google Maps SDK's com.google.android.gms.maps.CameraUpdateFactory.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLng(final LatLng latLng) {
        return new CameraUpdate((current, size) -> new CameraPosition(latLng, current.zoom, current.tilt, current.bearing));
    }

    public static CameraUpdate newLatLngZoom(final LatLng latLng, final float zoom) {
        return new CameraUpdate((current, size) -> new CameraPosition(latLng, zoom, current.tilt, current.bearing));
    }

    /** Centres on the bounds at the largest zoom that shows them inside the map less padding on each side. */
    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int padding) {
        // The fit uses the map's size at the moment the move is applied, so before layout it fits
        // the screen instead. The Maps SDK throws IllegalStateException for this factory when the
        // map has not been laid out.
        return new CameraUpdate((current, size) -> {
            double west = bounds.southwest.longitude;
            double east = bounds.northeast.longitude;
            double lngSpan = (east - west + 360.0) % 360.0;
            if (lngSpan == 0 && east != west) lngSpan = 360.0;
            double north = Projection.mercatorY(bounds.northeast.latitude);
            double south = Projection.mercatorY(bounds.southwest.latitude);
            double fitX = Math.max(1, size.width - 2 * padding) / (Projection.TILE * size.density * Math.max(lngSpan / 360.0, 1e-9));
            double fitY = Math.max(1, size.height - 2 * padding) / (Projection.TILE * size.density * Math.max(south - north, 1e-9));
            float zoom = (float) (Math.log(Math.min(fitX, fitY)) / Math.log(2));
            zoom = Math.max(GoogleMap.MIN_ZOOM, Math.min(GoogleMap.MAX_ZOOM, zoom));
            LatLng center = new LatLng(Projection.latitudeOf((north + south) / 2), west + lngSpan / 2);
            return new CameraPosition(center, zoom, current.tilt, current.bearing);
        });
    }
}
