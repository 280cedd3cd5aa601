/*
 * Receives the ready map for WomenCategoryActivity, stores it on the activity and turns off the
 * map toolbar and zoom buttons.
 */
package com.pelnovan.nmpml.activity.emergency_category;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

public class WomenCategoryMapCallback implements OnMapReadyCallback {

    public final WomenCategoryActivity activity;

    public WomenCategoryMapCallback(WomenCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // The map arrives asynchronously, so the activity's googleMap field is only usable after
        // this assignment.
        activity.googleMap = googleMap;
        // Switch off two of the map's UI settings
        googleMap.getUiSettings().setMapToolbarEnabled(false);
        activity.googleMap.getUiSettings().setZoomControlsEnabled(false);
    }

}
