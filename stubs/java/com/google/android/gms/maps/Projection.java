// Stand-in for Google Maps SDK's com.google.android.gms.maps.Projection (screen <-> lat/lng, Web Mercator).
package com.google.android.gms.maps;

import android.graphics.Point;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

/**
 * Tilt and bearing are ignored, so when either is non-zero the points differ from the Maps SDK,
 * which projects through the rotated, tilted view.
 */
public final class Projection {
    /** World width in dp at zoom 0. */
    static final double TILE = 256;

    static final class Size {
        final int width;
        final int height;
        final float density;

        Size(int width, int height, float density) {
            this.width = width;
            this.height = height;
            this.density = density;
        }
    }

    private final CameraPosition camera;
    private final Size size;
    private final double world;

    Projection(CameraPosition camera, Size size) {
        this.camera = camera;
        this.size = size;
        this.world = TILE * size.density * Math.pow(2, camera.zoom);
    }

    /** Mercator y of a latitude as a fraction of the world height, 0 at the top. */
    static double mercatorY(double latitude) {
        double lat = Math.toRadians(Math.max(-85.05112878, Math.min(85.05112878, latitude)));
        return (1 - Math.log(Math.tan(lat) + 1 / Math.cos(lat)) / Math.PI) / 2;
    }

    static double latitudeOf(double mercatorY) {
        return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * mercatorY))));
    }

    public Point toScreenLocation(LatLng location) {
        double dx = (location.longitude - camera.target.longitude) / 360.0;
        dx = dx - Math.floor(dx + 0.5);
        double dy = mercatorY(location.latitude) - mercatorY(camera.target.latitude);
        return new Point((int) Math.round(size.width / 2.0 + dx * world),
                (int) Math.round(size.height / 2.0 + dy * world));
    }

    public LatLng fromScreenLocation(Point point) {
        double lng = camera.target.longitude + (point.x - size.width / 2.0) / world * 360.0;
        double y = mercatorY(camera.target.latitude) + (point.y - size.height / 2.0) / world;
        return new LatLng(latitudeOf(Math.max(0, Math.min(1, y))), lng);
    }

    public VisibleRegion getVisibleRegion() {
        LatLng nearLeft = fromScreenLocation(new Point(0, size.height));
        LatLng nearRight = fromScreenLocation(new Point(size.width, size.height));
        LatLng farLeft = fromScreenLocation(new Point(0, 0));
        LatLng farRight = fromScreenLocation(new Point(size.width, 0));
        return new VisibleRegion(nearLeft, nearRight, farLeft, farRight,
                new LatLngBounds(new LatLng(nearLeft.latitude, farLeft.longitude),
                        new LatLng(farRight.latitude, nearRight.longitude)));
    }
}
