/*
 * Click handler that opens DigitalPassDetailsNewActivity from the pass list activity with an
 * intent that carries no extras, so the details page starts without any pass data from this
 * screen.
 */
package com.pelnovan.nmpml.activity.digital_pass;

import android.content.Intent;
import android.view.View;

public class DigitalPassDetailsClickListener implements View.OnClickListener {

    public final DigitalPassActivity activity;

    public DigitalPassDetailsClickListener(DigitalPassActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Go to digital pass details page
        Intent intent2 = new Intent(activity, DigitalPassDetailsNewActivity.class);
        activity.startActivity(intent2);
    }
}
