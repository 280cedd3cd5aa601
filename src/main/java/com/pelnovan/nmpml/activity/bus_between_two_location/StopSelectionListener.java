/*
 * Implements TimeIntervalAdapter.TimeIntervalListener for SearchRouteBetweenStationsActivity,
 * keeping the activity but declaring no methods of its own.
 */
package com.pelnovan.nmpml.activity.bus_between_two_location;

import com.pelnovan.nmpml.activity.bus_between_two_location.adapters.TimeIntervalAdapter;

public class StopSelectionListener implements TimeIntervalAdapter.TimeIntervalListener {
    public final SearchRouteBetweenStationsActivity activity;

    public StopSelectionListener(SearchRouteBetweenStationsActivity activity) {
        this.activity = activity;
    }
}
