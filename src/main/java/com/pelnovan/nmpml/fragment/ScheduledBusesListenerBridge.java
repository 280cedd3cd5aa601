/*
 * Opens TripDetailsActivity for a scheduled bus row the user taps, acting as the item listener
 * that ScheduledBusesFragment gives ScheduleArrivalAdapter.
 */
package com.pelnovan.nmpml.fragment;

import android.content.Intent;
import android.view.View;

import com.pelnovan.nmpml.activity.TripDetailsActivity;
import com.pelnovan.nmpml.adapter.ScheduleArrivalAdapter;
import com.pelnovan.nmpml.api.bean.ScheduleArrivalList;

public class ScheduledBusesListenerBridge implements ScheduleArrivalAdapter.ScheduleArrivalItemListener {
    public final ScheduledBusesFragment fragment;

    public ScheduledBusesListenerBridge(ScheduledBusesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position, View v, ScheduleArrivalList item) {
        // Only the item's trip id is passed, under the "tripId" extra that FavouriteTripsFragment
        // also uses when it opens this activity.
        Intent intent = new Intent(fragment.getActivity(), TripDetailsActivity.class);
        intent.putExtra("tripId", item.getTripid());
        fragment.startActivity(intent);
    }
}
