/*
 * Handles a tap on a filtered stop row. It takes the stop at the holder's current position in the
 * adapter's filtered list and hands it back to the hosting activity before leaving the screen. The
 * adapter's listener must be that FilterStopsFromListActivity.
 */
package com.pelnovan.nmpml.activity.bus_between_two_location.adapters;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.pelnovan.nmpml.activity.bus_between_two_location.FilterStopsFromListActivity;
import com.pelnovan.nmpml.api.bean.StationsList;

/**
 * On tap, hands the chosen stop back to the caller as the "stopsForFilter" extra with
 * Activity.RESULT_OK, then closes the screen.
 */
public class FilterStopClickListener implements View.OnClickListener {
    public final FilterStopsAdapter adapter;
    public final FilterStopsAdapter.FilterStopViewHolder holder;

    public FilterStopClickListener(FilterStopsAdapter adapter, FilterStopsAdapter.FilterStopViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // A negative position (RecyclerView.NO_POSITION) means the row is no longer tied to an
        // item, so the tap is dropped.
        int position = holder.getAdapterPosition();
        if (position < 0) {
            return;
        }
        // Indexes filteredStations rather than stations, so the stop returned is the one the user
        // saw after filtering.
        StationsList stopSelected = adapter.filteredStations.get(position);
        FilterStopsFromListActivity listener = (FilterStopsFromListActivity) adapter.listener;
        if (TextUtils.equals(listener.fromLocation, "from")) {
            stopSelected.getStationName();
        } else {
            stopSelected.getStationName();
        }
        // The result is set before onBackPressed finishes the activity, so the caller receives it.
        Intent intent = new Intent();
        intent.putExtra("stopsForFilter", stopSelected);
        listener.setResult(Activity.RESULT_OK, intent);
        listener.onBackPressed();
    }

}
