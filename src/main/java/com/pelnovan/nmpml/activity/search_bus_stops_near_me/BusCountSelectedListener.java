package com.pelnovan.nmpml.activity.search_bus_stops_near_me;

import android.view.View;
import android.widget.AdapterView;

public class BusCountSelectedListener implements AdapterView.OnItemSelectedListener {
    public final TotalNoOfBusesActivity activity;

    public BusCountSelectedListener(TotalNoOfBusesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // Position 0 always maps to type id 0; other positions index busTypes directly, so that
        // list must stay aligned with the spinner items.
        if (position == 0) {
            this.activity.busTypeId = 0;
        } else {
            this.activity.busTypeId = this.activity.busTypes.get(position).intValue();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
