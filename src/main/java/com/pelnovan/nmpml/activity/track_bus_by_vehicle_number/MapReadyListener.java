/*
 * Receives the Google map once it is ready, stores it on the details activity, turns off the map
 * toolbar and zoom buttons, and then draws the bus marker.
 */
package com.pelnovan.nmpml.activity.track_bus_by_vehicle_number;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

/**
 * Listener for Google Map Initialization
 */
public class MapReadyListener implements OnMapReadyCallback {
    public final TrackByVehicleNoDetailsActivity activity;
    public MapReadyListener(TrackByVehicleNoDetailsActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onMapReady(GoogleMap mapView) {


        activity.mapView = mapView;
        // Limit Map Functionality
        mapView.getUiSettings().setMapToolbarEnabled(false);
        activity.mapView.getUiSettings().setZoomControlsEnabled(false);

        // The response that requested the map has already filled vehicleList, so the marker can be
        // drawn right away.
        activity.updateMapMarker();
    }
}
