/*
 * Handles the pull-to-refresh gesture on the vehicle list by sending the all-vehicles request
 * again, along the same path the list screen uses at startup.
 */
package com.pelnovan.nmpml.activity.track_bus_by_vehicle_number;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Swipe Refresh Listener to Reload Vehicle List
 */
public class SwipeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final TrackByVehicleNumber activity;

    public SwipeRefreshListener(TrackByVehicleNumber activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        TrackByVehicleNumber.fetchVehicleList(activity);
        // The spinner is cleared right after the request is issued, not in VehicleListCallback.
        activity.swipeRefreshLayout.setRefreshing(false);
    }
}
