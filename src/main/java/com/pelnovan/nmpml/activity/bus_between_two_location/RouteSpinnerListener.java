/*
 * Writes the route picked in a spinner into the shared BusFilter for the activity's current tab.
 * It uses the list the spinner was built from to turn a position into a route id.
 */
package com.pelnovan.nmpml.activity.bus_between_two_location;

import android.view.View;
import android.widget.AdapterView;

import com.pelnovan.nmpml.api.bean.BusFilter;
import com.pelnovan.nmpml.api.bean.RouteData;

import java.util.ArrayList;

public class RouteSpinnerListener implements android.widget.AdapterView.OnItemSelectedListener{
    public final SearchRouteBetweenStationsActivity activity;
    public final ArrayList routes;

    public RouteSpinnerListener(SearchRouteBetweenStationsActivity activity, ArrayList arrayList) {
        this.activity = activity;
        this.routes = arrayList;
    }

    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long j) {
        BusFilter filter;
        // Tab 0 edits the schedule filter, and any other tab value edits the running-bus filter.
        if (SearchRouteBetweenStationsActivity.selectedTab_NAS == 0) {
            filter = BusFilter.getScheduleBusFilterInstance();
        } else {
            filter = BusFilter.getRunningBusFilterInstance();
        }
        // Position 0 stores route id 0 without reading the list; any other position reads the
        // RouteData at that index.
        if (position == 0) {
            filter.setSelectedRouteIds(0);
        } else {
            filter.setSelectedRouteIds(((RouteData) routes.get(position)).getRouteId());
        }
    }

    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
