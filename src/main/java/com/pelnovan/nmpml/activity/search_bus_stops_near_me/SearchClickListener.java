/*
 * Click handler for the search control that reruns loadScheduleBuses on TotalNoOfBusesActivity
 * with whatever filter ids are currently set.
 */
package com.pelnovan.nmpml.activity.search_bus_stops_near_me;

import android.view.View;

public class SearchClickListener implements View.OnClickListener {
    public final TotalNoOfBusesActivity activity;

    public SearchClickListener(TotalNoOfBusesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        TotalNoOfBusesActivity.loadScheduleBuses(this.activity);
    }
}
