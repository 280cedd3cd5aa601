/*
 * Puts the bus filter screen back to its defaults and reruns the query: clears the time-slot
 * highlight, returns both spinners to position 0, zeroes the three filter ids and calls
 * loadScheduleBuses.
 */
package com.pelnovan.nmpml.activity.search_bus_stops_near_me;

import android.view.View;

import com.pelnovan.nmpml.adapter.TimeSlotAdapter;

public class ResetFiltersClickListener implements View.OnClickListener {
    public final TotalNoOfBusesActivity activity;

    public ResetFiltersClickListener(TotalNoOfBusesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        TimeSlotAdapter timeSlotAdapter = this.activity.showTimeAdapter;
        // The time-slot adapter may not exist yet; -1 matches no row, so no slot stays highlighted
        // after the redraw.
        if (timeSlotAdapter != null) {
            timeSlotAdapter.selectedPosition = -1;
            timeSlotAdapter.notifyDataSetChanged();
        }
        this.activity.sp_busType.setSelection(0);
        this.activity.sp_destinationType.setSelection(0);
        this.activity.busTypeId = 0;
        this.activity.selectedTimeId = 0;
        this.activity.destinationId = 0;
        TotalNoOfBusesActivity.loadScheduleBuses(this.activity);
    }
}
