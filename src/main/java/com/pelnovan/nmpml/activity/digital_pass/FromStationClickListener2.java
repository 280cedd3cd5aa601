/*
 * Opens the stop filter screen in "from" mode through a result-receiving dialog fragment. When a
 * station comes back, it is stored as the activity's source station and its name is shown in the
 * from input.
 */
package com.pelnovan.nmpml.activity.digital_pass;

import android.content.Intent;
import android.view.View;

import com.pelnovan.nmpml.activity.bus_between_two_location.FilterStopsFromListActivity;
import com.pelnovan.nmpml.api.bean.StationsList;
import com.pelnovan.nmpml.utils.AppUtils;
import com.pelnovan.nmpml.utils.DialogFragmentForResultReceive;

public class FromStationClickListener2 implements View.OnClickListener{
    public final DigitalPassDetailsNewActivity activity;

    public FromStationClickListener2(DigitalPassDetailsNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The "from" extra tells the filter screen which end is being picked;
        // ToStationClickListener2 passes "to" instead.
        DialogFragmentForResultReceive.Builder filterHelper = new DialogFragmentForResultReceive.Builder(activity, new Intent(activity, FilterStopsFromListActivity.class).putExtra("from", "from"),
                new DialogFragmentForResultReceive.Builder.ResultCallback() {
                    @Override
                    public void onResult(Intent data) {
                        // The extra is assigned before the null check, so a result without a
                        // station clears any earlier source station while the input text stays
                        // unchanged.
                        activity.sourceStation = (StationsList) data.getSerializableExtra("stopsForFilter");
                        if (activity.sourceStation != null) {
                            activity.fromStationInput.setText(AppUtils.zeroIfEmpty(activity.sourceStation.getStationName()));
                        }

                    }
                });
        filterHelper.show(activity.getSupportFragmentManager(), "");
    }
}
