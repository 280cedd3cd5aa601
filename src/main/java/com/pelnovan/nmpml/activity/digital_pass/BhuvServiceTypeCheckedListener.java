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
        // AC is 2 and non-AC is 1. After the type is set, the pass info button is re-checked and
        // the fare layout hidden, and other ids change nothing.
        if (checkedId == R.id.acServiceTypeBhuvRadio) {
            activity.bhuvPassMode = 2;
            DigitalPassDetailsActivity.showBhuvPassInfo(activity);
            DigitalPassDetailsActivity.hideFareLayout(activity);

        } else if (checkedId == R.id.nonAcServiceTypeBhuvRadio) {
            activity.bhuvPassMode = 1;
            DigitalPassDetailsActivity.showBhuvPassInfo(activity);
            DigitalPassDetailsActivity.hideFareLayout(activity);

        }

    }
}
