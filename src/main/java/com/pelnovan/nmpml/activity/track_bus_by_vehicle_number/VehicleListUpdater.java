/*
 * Puts a newly received vehicle list into the RecyclerView on the UI thread, or shows the no-data
 * text instead when there is no list.
 */
package com.pelnovan.nmpml.activity.track_bus_by_vehicle_number;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelnovan.nmpml.activity.track_bus_by_vehicle_number.searcgByVehicleNiAdapters.VehicleNumberAdapter;

import java.util.ArrayList;

/**
 * Runnable Task to Update Vehicle List on UI Thread
 */
public class VehicleListUpdater implements Runnable {
    public final TrackByVehicleNumber activity;
    public final ArrayList vehicles;

    public VehicleListUpdater(TrackByVehicleNumber activity, ArrayList vehicles) {
        this.activity = activity;
        this.vehicles = vehicles;
    }

    @Override
    public void run() {
        if (vehicles != null) {
            // A new adapter replaces any earlier one on the activity, so SearchTextWatcher filters
            // this list from now on.
            activity.vehicleAdapter = new VehicleNumberAdapter(activity, vehicles, activity.itemClickListener);
            activity.vehicleRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
            activity.vehicleRecyclerView.setAdapter(activity.vehicleAdapter);
            TrackByVehicleNumber.setListVisible(activity, true);
        } else {
            TrackByVehicleNumber.setListVisible(activity, false);
        }
    }
}
