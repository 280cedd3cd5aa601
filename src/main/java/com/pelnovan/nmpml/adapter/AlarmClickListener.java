/*
 * Handles taps on a trip stop's alarm icon. When the stop has no alarm set and has an ETA, it
 * reads the stop's minutes-before text and writes the parsed minutes and a zero-based picker index
 * into shared fields of the TripDetailsAdapter. It then reports action 2 to the adapter's
 * listener. The tapped TripInfo and its list position are fixed when the row is bound.
 */
package com.pelnovan.nmpml.adapter;

import android.text.TextUtils;
import android.view.View;

import com.pelnovan.nmpml.activity.TripDetailsActivity;
import com.pelnovan.nmpml.api.bean.TripInfo;

public class AlarmClickListener implements View.OnClickListener {
    public final TripInfo info;

    public final TripDetailsAdapter adapter;

    public final int position;


    public AlarmClickListener(TripDetailsAdapter tripDetailsAdapter, TripInfo tripInfo, int pos) {
        this.adapter = tripDetailsAdapter;
        this.info = tripInfo;
        this.position = pos;


    }

    @Override
    public void onClick(View view) {
        if (!this.info.isAlarmSet() && !TextUtils.isEmpty(adapter.trips.get(position).getETA())) {
            if (!adapter.trips.get(position).getMinBefore().equalsIgnoreCase("")) {
                // Takes the leading number of the text. For example, "10 min" gives minutesBefore
                // 10 and selectedPosition 9. Text without a leading integer makes Integer.parseInt
                // throw NumberFormatException.
                String[] valuel = adapter.trips.get(position).getMinBefore().split(" ");
                int tempvalue = Integer.parseInt(valuel[0]);
                adapter.minutesBefore = tempvalue;
                adapter.selectedPosition = tempvalue;
                adapter.selectedPosition = tempvalue - 1;
                adapter.visibilityFlag = true;
                System.out.println("tempvalue : " + adapter.minutesBefore + " pos : " + adapter.selectedPosition + " visibilityFlag : " + adapter.visibilityFlag);

            } else {
                adapter.selectedPosition = -1;
                adapter.minutesBefore = 0;
                adapter.visibilityFlag = false;

            }

            // Runs after either branch. The flag passed is the one just set, so it is true only
            // when a minutes-before value was parsed.
            adapter.listener.onItemAction(2, adapter.visibilityFlag, info);

        }
    }

}
