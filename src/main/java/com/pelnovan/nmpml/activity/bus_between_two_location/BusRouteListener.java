/*
 * Implements RecentSearchAdapter.RecentSearchListener for BusBetweenTwoLocationActivity, keeping
 * the activity but declaring no methods of its own.
 */
package com.pelnovan.nmpml.activity.bus_between_two_location;

import com.pelnovan.nmpml.activity.bus_between_two_location.adapters.RecentSearchAdapter;

public class BusRouteListener implements RecentSearchAdapter.RecentSearchListener{
    public final BusBetweenTwoLocationActivity activity;

    public BusRouteListener(BusBetweenTwoLocationActivity activity) {
        this.activity = activity;
    }
}
