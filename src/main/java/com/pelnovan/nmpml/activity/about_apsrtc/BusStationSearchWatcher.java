/*
 * Passes the bus stations search text to the filter of the activity's current adapter on every
 * change.
 */
package com.pelnovan.nmpml.activity.about_apsrtc;

import android.text.Editable;
import android.text.TextWatcher;

import com.pelnovan.nmpml.adapter.BusStationContactAdapter;

public class BusStationSearchWatcher implements TextWatcher {

    public final CallBusStationsActivity activity;

    public BusStationSearchWatcher(CallBusStationsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Read anew on each change because the reply callback sets the adapter later; while it is
        // still null, typing does nothing.
        BusStationContactAdapter adapter = this.activity.adapter;
        if (adapter != null) {
            adapter.filter.filter(s.toString());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
