package com.pelnovan.nmpml.activity.digital_pass;

import android.widget.RadioGroup;

import com.nmpml.R;

public class PaymentModeListener implements RadioGroup.OnCheckedChangeListener{
    public final DigitalPassDetailsActivity activity;

    public PaymentModeListener(DigitalPassDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each payment option stores its own code in unusedCounter before showing the info. An id
        // that matches none of these changes nothing.
        if (checkedId == R.id.payUsingIciciBhuvRb) {
            activity.unusedCounter = 9;
            DigitalPassDetailsActivity.showBhuvPassInfo(activity);
        } else if (checkedId == R.id.payUsingWolletBhuvRb) {
            activity.unusedCounter = 0;
            DigitalPassDetailsActivity.showBhuvPassInfo(activity);
        } else if (checkedId == R.id.payUsingUDBhuvRb) {
            activity.unusedCounter = 8;
            DigitalPassDetailsActivity.showBhuvPassInfo(activity);
        }
    }
}
