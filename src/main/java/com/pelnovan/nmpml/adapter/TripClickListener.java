/*
 * Opens the trip details screen for one row of the last-week punctuality list, starting it from
 * the adapter's listener activity.
 */
package com.pelnovan.nmpml.adapter;

import android.content.Intent;
import android.view.View;

import com.pelnovan.nmpml.activity.LastWeekArrivalPunctuality;
import com.pelnovan.nmpml.activity.TripDetailsActivity;
import com.pelnovan.nmpml.api.bean.LastWeekPunctualityInfo;

public class TripClickListener implements View.OnClickListener {

    public final LastWeekPunctualityAdapter adapter;
    /**
     * The item opened is whatever sits at this index in adapter.items when the tap happens, even
     * if the list has changed since the listener was created.
     */
    public final int position;

    public TripClickListener(LastWeekPunctualityAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        // position is fixed at bind time. adapter.listener must be the
        // LastWeekArrivalPunctuality. The trip's ID is passed as the "tripId"
        // extra.
        LastWeekPunctualityInfo info = adapter.items.get(position);
        LastWeekArrivalPunctuality handler =
                (LastWeekArrivalPunctuality) adapter.listener;
        Intent intent = new Intent(handler, TripDetailsActivity.class);
        intent.putExtra("tripId", info.getTripId());
        handler.startActivity(intent);
    }
}
