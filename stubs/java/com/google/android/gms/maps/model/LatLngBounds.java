// Stand-in for Google Maps SDK's com.google.android.gms.maps.model.LatLngBounds (a lat/lng rectangle).
package com.google.android.gms.maps.model;

/**
 * There is no equals or hashCode here, so two bounds with the same corners are not equal, unlike
 * the Maps SDK's bounds, which compare southwest and northeast.
 */
public final class LatLngBounds {
    public final LatLng southwest;
    public final LatLng northeast;

    public LatLngBounds(LatLng southwest, LatLng northeast) {
        if (northeast.latitude < southwest.latitude) {
            throw new IllegalArgumentException("southern latitude exceeds northern latitude");
        }
        this.southwest = southwest;
        this.northeast = northeast;
    }

    /** Builds the smallest bounds holding every included point; longitude may wrap across 180. */
    public static final class Builder {
        private double south = Double.POSITIVE_INFINITY;
        private double north = Double.NEGATIVE_INFINITY;
        private double west = Double.NaN;
        private double east = Double.NaN;

        public Builder include(LatLng point) {
            south = Math.min(south, point.latitude);
            north = Math.max(north, point.latitude);
            double lng = point.longitude;
            if (Double.isNaN(west)) {
                west = east = lng;
            } else {
                boolean contains = west <= east ? west <= lng && lng <= east : west <= lng || lng <= east;
                if (!contains) {
                    if (((west - lng) + 360.0) % 360.0 < ((lng - east) + 360.0) % 360.0) {
                        west = lng;
                    } else {
                        east = lng;
                    }
                }
            }
            return this;
        }

        public LatLngBounds build() {
            if (Double.isNaN(west)) {
                throw new IllegalStateException("no included points");
            }
            return new LatLngBounds(new LatLng(south, west), new LatLng(north, east));
        }
    }
}
