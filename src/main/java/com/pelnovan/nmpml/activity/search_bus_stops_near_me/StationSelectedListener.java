/*
 * Copies the chosen destination spinner item into the activity's destinationId by parsing the
 * station id string of the matching destinationList entry.
 */
package com.pelnovan.nmpml.activity.search_bus_stops_near_me;

import android.view.View;
import android.widget.AdapterView;

public class StationSelectedListener implements AdapterView.OnItemSelectedListener {
    public final TotalNoOfBusesActivity activity;

    public StationSelectedListener(TotalNoOfBusesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // The position indexes destinationList directly, so the list must line up with the spinner
        // items; a non-numeric station id throws NumberFormatException.
        if (this.activity.destinationList.size() > 0) {
            this.activity.destinationId = Integer.parseInt(this.activity.destinationList.get(position).getStationId());
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
