/*
 * Lets the user pick a destination stop only after a source stop is set, using the stop filter
 * screen in "to" mode. The returned station is stored, and its name is shown only when its id is
 * non-empty and differs from the source station's id; a match shows a toast instead.
 */
package com.pelnovan.nmpml.activity.digital_pass;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.pelnovan.nmpml.activity.bus_between_two_location.FilterStopsFromListActivity;
import com.pelnovan.nmpml.api.bean.StationsList;
import com.pelnovan.nmpml.utils.AppUtils;
import com.pelnovan.nmpml.utils.DialogFragmentForResultReceive;
import com.pelnovan.nmpml.utils.ToastUtil;
import com.nmpml.R;

public class ToStationClickListener2 implements View.OnClickListener{
    public final DigitalPassDetailsNewActivity activity;

    public ToStationClickListener2(DigitalPassDetailsNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Without a source station the picker is not opened at all; the else branch asks the user
        // to choose the source first.
        if (activity.sourceStation != null) {
            DialogFragmentForResultReceive.Builder filterHelper = new DialogFragmentForResultReceive.Builder(activity, new Intent(activity, FilterStopsFromListActivity.class).putExtra("from", "to"),
                    new DialogFragmentForResultReceive.Builder.ResultCallback() {
                        @Override
                        public void onResult(Intent data) {
                            // The destination field is overwritten before any check, so a rejected
                            // pick (same station or empty id) still stays in destinationStation,
                            // though the input text keeps its old value.
                            activity.destinationStation = (StationsList) data.getSerializableExtra("stopsForFilter");
                            String destinationStationId;
                            if (activity.destinationStation != null && !TextUtils.isEmpty(destinationStationId = activity.destinationStation.getStationId()))
                                if(activity.sourceStation != null) {
                                    if (TextUtils.equals(destinationStationId, activity.sourceStation.getStationId())) {
                                        ToastUtil.showToast(activity, activity.getResources().getString(R.string.from_to_cannot_same));
                                    } else {
                                        activity.toStationInput.setText(AppUtils.zeroIfEmpty(activity.destinationStation.getStationName()));
                                    }
                                } else {
                                    ToastUtil.showToast(activity, activity.getResources().getString(R.string.select_from_station));
                                }
                        }
                    });
            filterHelper.show(activity.getSupportFragmentManager(), "");
        } else {
            ToastUtil.showToast(activity, activity.getResources().getString(R.string.select_from_station));
        }
    }
}
