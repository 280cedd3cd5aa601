/*
 * Puts a newly loaded station list into the stops list of FilterStopsFromListActivity, creating
 * the adapter on first use.
 */
package com.pelnovan.nmpml.activity.bus_between_two_location;

import com.pelnovan.nmpml.activity.bus_between_two_location.adapters.FilterStopsAdapter;

import java.util.ArrayList;

public class StopsListUpdater implements Runnable{
    public final FilterStopsFromListActivity activity;
    public final ArrayList stations;

    public StopsListUpdater(FilterStopsFromListActivity activity, ArrayList arrayList) {
        this.activity = activity;
        this.stations = arrayList;
    }

    public void run() {
        if (activity.stopsAdapter == null) {
            activity.stopsAdapter = new FilterStopsAdapter(activity, this.stations, activity.stopsAdapterListener);
            activity.stopsList.setAdapter(activity.stopsAdapter);
            return;
        }
        FilterStopsAdapter adapter = activity.stopsAdapter;
        // Later loads assign the same list as both the filtered and the full list, so the
        // adapter's filtered view is reset to the whole new list.
        adapter.filteredStations = this.stations;
        adapter.stations = this.stations;
        adapter.notifyDataSetChanged();
    }
}
