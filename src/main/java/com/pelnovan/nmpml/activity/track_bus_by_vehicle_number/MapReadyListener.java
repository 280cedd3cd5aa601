package com.pelnovan.nmpml.activity.track_bus_by_vehicle_number;

/**
 * Listener for Google Map Initialization
 */
public class MapReadyListener implements com.google.android.gms.maps.d {
    public final TrackByVehicleNoDetailsActivity activity;
    public MapReadyListener(TrackByVehicleNoDetailsActivity activity) {
        this.activity = activity;
    }
    @Override
    public void y(com.google.android.gms.maps.b mapView) {


        // Must be set before updateMapMarker, which draws nothing while mapView is null.
        activity.mapView = mapView;
        // Limit Map Functionality
        mapView.f().a(false);
        activity.mapView.f().c(false);

        activity.updateMapMarker();
    }
}
