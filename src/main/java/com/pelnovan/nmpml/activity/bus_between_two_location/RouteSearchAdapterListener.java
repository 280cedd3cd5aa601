/*
 * Implements SearchRouteAdapter.SearchRouteListener for SearchRouteBetweenStationsActivity,
 * keeping the activity but declaring no methods of its own.
 */
package com.pelnovan.nmpml.activity.bus_between_two_location;

import com.pelnovan.nmpml.activity.bus_between_two_location.adapters.SearchRouteAdapter;

public class RouteSearchAdapterListener implements SearchRouteAdapter.SearchRouteListener {
    public final SearchRouteBetweenStationsActivity activity;

    public RouteSearchAdapterListener(SearchRouteBetweenStationsActivity activity) {
        this.activity = activity;
    }
}
