package com.pelnovan.nmpml.activity.digital_pass;

import android.widget.RadioGroup;

import com.nmpml.R;

public class ServiceTypeCheckedListener implements RadioGroup.OnCheckedChangeListener {
    public final DigitalPassDetailsActivity activity;

    public ServiceTypeCheckedListener(DigitalPassDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // AC is 2 and non-AC is 1. The pass info button is re-checked after each change, and
        // other ids change nothing.
        if (checkedId == R.id.acServiceTypeRadio) {
            activity.routeServiceMode = 2;
            DigitalPassDetailsActivity.showRoutePassInfo(activity);

        } else if (checkedId == R.id.nonAcServiceTypeRadio) {
            activity.routeServiceMode = 1;
            DigitalPassDetailsActivity.showRoutePassInfo(activity);

        }
    }
}
