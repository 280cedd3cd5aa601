/*
 * Narrows the adapter's stops to those whose name contains the query, ignoring case. The result is
 * handed to FilterPublishRunnable, which swaps it into the adapter. Every search runs over the
 * full stations list.
 */
package com.pelnovan.nmpml.activity.bus_between_two_location.adapters;

import android.os.Handler;
import android.widget.Filter;

import com.pelnovan.nmpml.api.bean.StationsList;

import java.util.ArrayList;
import java.util.List;

public class StopNameFilter extends Filter {
    public final FilterStopsAdapter adapter;

    public StopNameFilter(FilterStopsAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public Filter.FilterResults performFiltering(CharSequence charSequence) {
        String charString = charSequence.toString();
        List<StationsList> filteredList;
        // An empty query returns the full list itself, not a copy, so after publishing,
        // filteredStations and stations are the same list.
        if (charString.isEmpty()) {
            filteredList = adapter.stations;
        } else {
            filteredList = new ArrayList<>();
            for (StationsList stop : adapter.stations) {
                // Both sides are lowercased with the default locale; for example, "cent" matches
                // "Central".
                String stopName = stop.getStationName().toLowerCase();
                if (stopName.contains(charString.toLowerCase())) {
                    filteredList.add(stop);
                }
            }
        }
        Filter.FilterResults filterResults = new Filter.FilterResults();
        filterResults.values = filteredList;
        return filterResults;
    }

    @Override
    public void publishResults(CharSequence charSequence, Filter.FilterResults results) {
        // publishResults runs on the UI thread. Posting through a Handler on that thread delays
        // the swap and refresh until a later message.
        new Handler().post(new FilterPublishRunnable(this, results.values));
    }
}
