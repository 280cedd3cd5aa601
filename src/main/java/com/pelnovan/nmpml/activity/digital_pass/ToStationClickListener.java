/*
 * Lets the user pick the destination station for the new pass details form, but only once a source
 * station exists. It opens FilterStopsFromListActivity through DialogFragmentForResultReceive with
 * from set to to, and reads the pick from the stopsForFilter extra. The pick is shown in
 * studentToInput unless it matches the source; otherwise a toast explains why.
 */
package com.pelnovan.nmpml.activity.digital_pass;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.pelnovan.nmpml.activity.bus_between_two_location.FilterStopsFromListActivity;
import com.pelnovan.nmpml.api.bean.StationsList;
import com.pelnovan.nmpml.utils.AppUtils;
import com.pelnovan.nmpml.utils.DialogFragmentForResultReceive;
import com.nmpml.R;

public class ToStationClickListener implements View.OnClickListener {
    public final DigitalPassDetailsNewActivity activity;

    public ToStationClickListener(DigitalPassDetailsNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Without a source pick from FromStationClickListener, the picker is not opened and the
        // select_from_station toast shows instead.
        if (activity.sourceStation != null) {
            DialogFragmentForResultReceive.Builder.ResultCallback callback = new DialogFragmentForResultReceive.Builder.ResultCallback() {
                @Override
                public void onResult(Intent data) {
                    // destinationStation takes the pick before any check, so a station rejected
                    // below stays in this field while studentToInput keeps its old text.
                    activity.destinationStation = (StationsList) data.getSerializableExtra("stopsForFilter");
                    String stationId = activity.destinationStation.getStationId();
                    if (activity.destinationStation != null && !TextUtils.isEmpty(stationId)) {
                        // sourceStation is read again when the result arrives, rather than relying
                        // on the check made before the picker opened.
                        if (activity.sourceStation != null) {
                            // A destination whose id equals the source id is rejected with the
                            // from_to_cannot_same toast.
                            if (TextUtils.equals(stationId, activity.sourceStation.getStationId())) {
                                com.pelnovan.nmpml.utils.FormHelpers.showToast(activity, R.string.from_to_cannot_same, activity);
                            } else {
                                activity.studentToInput.setText(AppUtils.zeroIfEmpty(activity.destinationStation.getStationName()));
                            }
                        } else {
                            com.pelnovan.nmpml.utils.FormHelpers.showToast(activity, R.string.select_from_station, activity);
                        }
                    }
                }
            };

            DialogFragmentForResultReceive.Builder btnDialogFragment = new DialogFragmentForResultReceive.Builder(activity, new Intent(activity, FilterStopsFromListActivity.class).putExtra("from", "to")
                    , callback);
            btnDialogFragment.show(activity.getSupportFragmentManager(), "");

        } else {
            com.pelnovan.nmpml.utils.FormHelpers.showToast(activity, R.string.select_from_station, activity);
        }
    }
}
