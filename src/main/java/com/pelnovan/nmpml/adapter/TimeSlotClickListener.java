/*
 * Handles a tap on a time slot. It moves the adapter's selection to the tapped row, refreshes the
 * newly selected and previously selected rows so their styles swap, and writes the slot's ID onto
 * the adapter's listener.
 */
package com.pelnovan.nmpml.adapter;

import android.view.View;

import com.pelnovan.nmpml.activity.search_bus_stops_near_me.TotalNoOfBusesActivity;
import com.pelnovan.nmpml.api.bean.ShowTimeList;

public class TimeSlotClickListener implements View.OnClickListener {

    public final TimeSlotAdapter adapter;
    public final TimeSlotAdapter.TimeSlotViewHolder holder;
    public final ShowTimeList showTime;

    public TimeSlotClickListener(TimeSlotAdapter adapter, TimeSlotAdapter.TimeSlotViewHolder holder, ShowTimeList showTime) {

        this.adapter = adapter;
        this.holder = holder;
        this.showTime = showTime;
    }

    @Override
    public void onClick(View v) {

        int itemposition = adapter.selectedPosition;
        // The old position is saved first so both rows can be redrawn. The new one is read from
        // the holder at click time.
        adapter.selectedPosition = holder.getAdapterPosition();
        adapter.notifyItemChanged(adapter.selectedPosition);
        adapter.notifyItemChanged(itemposition);
        // adapter.listener must be the TotalNoOfBusesActivity. The chosen slot's ID is written
        // into it.
        TotalNoOfBusesActivity handler =
                (TotalNoOfBusesActivity) adapter.listener;
        handler.selectedTimeId = showTime.getID();
    }
}
