package com.pelnovan.nmpml.activity.track_bus_by_vehicle_number;

/**
 * Runnable Task to Fetch Vehicle List on UI Thread
 */
public class FetchVehicleListRunnable implements Runnable {
    public final TrackByVehicleNumber activity;

    public FetchVehicleListRunnable(TrackByVehicleNumber activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Runs on the main thread through runOnUiThread.
        TrackByVehicleNumber.fetchVehicleList(activity);
    }
}
