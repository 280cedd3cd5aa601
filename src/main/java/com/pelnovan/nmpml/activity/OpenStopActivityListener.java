/*
 * Opens the nearby bus stops screen from the service number search, then finishes the search
 * screen so back navigation skips it. The new screen is started before finish is called.
 */
package com.pelnovan.nmpml.activity;

import android.content.Intent;
import android.view.View;

import com.pelnovan.nmpml.activity.search_bus_stops_near_me.StopActivity;

public class OpenStopActivityListener implements View.OnClickListener {

    public final SearchByServiceNumber activity;

    public OpenStopActivityListener(SearchByServiceNumber activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent stopsNearMe = new Intent(activity, StopActivity.class);
        activity.startActivity(stopsNearMe);
        activity.finish();
    }
}
