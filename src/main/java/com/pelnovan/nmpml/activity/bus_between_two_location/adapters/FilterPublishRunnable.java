package com.pelnovan.nmpml.activity.bus_between_two_location.adapters;

import com.pelnovan.nmpml.api.bean.StationsList;

import java.util.ArrayList;

/**
 * Applies a finished filter result on the Handler's thread and redraws the whole list.
 */
public class FilterPublishRunnable implements Runnable {
    public final StopNameFilter filter;
    public final Object results;

    public FilterPublishRunnable(StopNameFilter filter, Object results) {
        this.filter = filter;
        this.results = results;
    }

    @Override
    public void run() {
        // results must be an ArrayList. On an empty query it is adapter.stations itself, so
        // that list must be an ArrayList too.
        filter.adapter.filteredStations = (ArrayList<StationsList>) results;
        filter.adapter.notifyDataSetChanged();
    }
}
