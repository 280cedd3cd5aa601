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
        // AC is 2 and non-AC is 1. The magical fare is recalculated after each change so it
        // matches the new service type, and other ids change nothing.
        if (checkedId == R.id.acServiceTypeRadio) {
            activity.magicalServiceType = 2;
            DigitalPassDetailsActivity.updateMagicalPassFare(activity);

        } else if (checkedId == R.id.nonAcServiceTypeRadio) {
            activity.magicalServiceType = 1;
            DigitalPassDetailsActivity.updateMagicalPassFare(activity);

        }
    }
}
