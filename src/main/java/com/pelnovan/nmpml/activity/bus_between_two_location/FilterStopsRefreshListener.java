/*
 * On pull-to-refresh, clears the filter text, schedules a new StationsLoader request on the UI
 * thread, and hides the refresh spinner at once instead of waiting for the response.
 */
package com.pelnovan.nmpml.activity.bus_between_two_location;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class FilterStopsRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final FilterStopsFromListActivity activity;

    public FilterStopsRefreshListener(FilterStopsFromListActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onRefresh() {
        activity.filterEditText.setText("");
        activity.runOnUiThread(new StationsLoader(activity));
        activity.swipeRefreshLayout.setRefreshing(false);
    }
}
