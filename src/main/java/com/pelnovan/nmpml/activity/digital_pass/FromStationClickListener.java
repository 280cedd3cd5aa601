/*
 * Lets the user pick the source station for the new pass details form. It opens
 * FilterStopsFromListActivity through a DialogFragmentForResultReceive, with the extra from set to
 * from. The pick is read back from the stopsForFilter extra, stored as sourceStation and shown in
 * studentFromInput. ToStationClickListener requires this field before it opens its own picker.
 */
package com.pelnovan.nmpml.activity.digital_pass;

import android.content.Intent;
import android.view.View;

import com.pelnovan.nmpml.activity.bus_between_two_location.FilterStopsFromListActivity;
import com.pelnovan.nmpml.api.bean.StationsList;
import com.pelnovan.nmpml.utils.AppUtils;
import com.pelnovan.nmpml.utils.DialogFragmentForResultReceive;

public class FromStationClickListener implements View.OnClickListener {
    public final DigitalPassDetailsNewActivity activity;

    public FromStationClickListener(DigitalPassDetailsNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DialogFragmentForResultReceive.Builder.ResultCallback callback = new DialogFragmentForResultReceive.Builder.ResultCallback() {
            @Override
            public void onResult(Intent data) {
                // sourceStation is overwritten even when the extra is absent. A null result
                // therefore clears an earlier pick while leaving the text field as it was.
                activity.sourceStation = (StationsList) data.getSerializableExtra("stopsForFilter");
                if (activity.sourceStation != null)
                    activity.studentFromInput.setText(AppUtils.zeroIfEmpty(activity.sourceStation.getStationName()));
            }
        };

        DialogFragmentForResultReceive.Builder btnDialogFragment = new DialogFragmentForResultReceive.Builder(activity, new Intent(activity, FilterStopsFromListActivity.class).putExtra("from", "from")
                , callback);
        btnDialogFragment.show(activity.getSupportFragmentManager(), "");
    }
}
