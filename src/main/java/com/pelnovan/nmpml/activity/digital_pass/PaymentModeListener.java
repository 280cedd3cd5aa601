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
        // Each payment option stores its own code in fareMode before showing the info. An id
        // that matches none of these changes nothing.
        if (checkedId == R.id.payUsingIciciBhuvRb) {
            activity.fareMode = 9;
            DigitalPassDetailsActivity.showBhuvPassInfo(activity);
        } else if (checkedId == R.id.payUsingWolletBhuvRb) {
            activity.fareMode = 0;
            DigitalPassDetailsActivity.showBhuvPassInfo(activity);
        } else if (checkedId == R.id.payUsingUDBhuvRb) {
            activity.fareMode = 8;
            DigitalPassDetailsActivity.showBhuvPassInfo(activity);
        }
    }
}
