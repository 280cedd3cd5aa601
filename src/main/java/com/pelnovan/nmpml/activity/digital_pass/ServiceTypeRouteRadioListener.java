/*
 * Records the route pass service type when its radio changes: 2 for the AC radio and 1 for the
 * non-AC radio. Other ids leave routePassMode unchanged, and no fare or pass info is refreshed
 * here.
 */
package com.pelnovan.nmpml.activity.digital_pass;

import android.widget.RadioGroup;

import com.nmpml.R;

public class ServiceTypeRouteRadioListener implements RadioGroup.OnCheckedChangeListener {
    public final DigitalPassDetailsActivity activity;

    public ServiceTypeRouteRadioListener(DigitalPassDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.acServiceTypeRouteRadio) {
            activity.routePassMode = 2;

        } else if (checkedId == R.id.nonAcServiceTypeRouteRadio) {
            activity.routePassMode = 1;

        }
    }
}
