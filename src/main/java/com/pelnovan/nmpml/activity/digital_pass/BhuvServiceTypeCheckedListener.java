package com.pelnovan.nmpml.activity.digital_pass;

import android.widget.RadioGroup;

import com.nmpml.R;

public class BhuvServiceTypeCheckedListener implements RadioGroup.OnCheckedChangeListener {
    public final DigitalPassDetailsActivity activity;

    public BhuvServiceTypeCheckedListener(DigitalPassDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // AC is 2 and non-AC is 1. After the type is set, the fare is recomputed before the
        // details are refreshed, and other ids change nothing.
        if (checkedId == R.id.acServiceTypeBhuvRadio) {
            activity.bhuvServiceType = 2;
            DigitalPassDetailsActivity.updateBhuvCityPassFare(activity);
            DigitalPassDetailsActivity.updateBhuvCityPassDetails(activity);

        } else if (checkedId == R.id.nonAcServiceTypeBhuvRadio) {
            activity.bhuvServiceType = 1;
            DigitalPassDetailsActivity.updateBhuvCityPassFare(activity);
            DigitalPassDetailsActivity.updateBhuvCityPassDetails(activity);

        }

    }
}
