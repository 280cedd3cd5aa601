/*
 * Makes the tapped time range the adapter's single selection and records it in the BusFilter for
 * the tab currently shown on SearchRouteBetweenStationsActivity. The range is stored twice: by its
 * id and as a start and end time string.
 */
package com.pelnovan.nmpml.activity.bus_between_two_location.adapters;

import android.view.View;

import com.pelnovan.nmpml.activity.bus_between_two_location.SearchRouteBetweenStationsActivity;
import com.pelnovan.nmpml.api.bean.BusFilter;
import com.pelnovan.nmpml.api.bean.TimeRangeModel;

public class TimeRangeClickListener implements View.OnClickListener {
    public final TimeIntervalAdapter adapter;
    public final TimeIntervalAdapter.TimeIntervalViewHolder holder;
    public final TimeRangeModel timeRange;

    public TimeRangeClickListener(TimeIntervalAdapter adapter, TimeIntervalAdapter.TimeIntervalViewHolder holder, TimeRangeModel timeRange) {
        this.adapter = adapter;
        this.holder = holder;
        this.timeRange = timeRange;
    }

    @Override
    public void onClick(View view) {
        // The old and new positions are both refreshed, so the previous row drops its highlight
        // and the tapped row gains it.
        int previousSelectedPosition = adapter.selectedPosition;
        adapter.selectedPosition = holder.getAdapterPosition();
        adapter.notifyItemChanged(adapter.selectedPosition);
        adapter.notifyItemChanged(previousSelectedPosition);
        BusFilter busFilter;
        // Tab 0 uses the schedule filter. Any other tab uses the running-bus filter.
        if (SearchRouteBetweenStationsActivity.selectedTab_NAS == 0) {
            busFilter = BusFilter.getScheduleBusFilterInstance();
        } else {
            busFilter = BusFilter.getRunningBusFilterInstance();
        }
        busFilter.setSelectedTimeRangeId(timeRange.getID());
        // Range is "start-end" in hours; stored as "start:00:00,end:00:00"
        String[] hours = timeRange.getRange().split("-");
        // For example, "6 - 9" becomes "6:00:00,9:00:00". Spaces are trimmed, but hours are not
        // zero-padded.
        busFilter.setSelectedTimeRange(hours[0].trim() + ":00:00," + hours[1].trim() + ":00:00");
    }

}
