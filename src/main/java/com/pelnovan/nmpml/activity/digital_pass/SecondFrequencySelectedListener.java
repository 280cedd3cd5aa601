/*
 * Spinner listener, set up by PassTypeLoadListener, that records the chosen route pass frequency
 * id and duration on the activity without touching the pay button.
 */
package com.pelnovan.nmpml.activity.digital_pass;

import android.view.View;
import android.widget.AdapterView;

public class SecondFrequencySelectedListener implements AdapterView.OnItemSelectedListener {
    public final DigitalPassDetailsNewActivity activity;

    public SecondFrequencySelectedListener(DigitalPassDetailsNewActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onItemSelected(AdapterView<?> adapter, View arg1, int position, long arg3) {
        // Position 0 is the placeholder prompt with id 0, so both fields reset to 0; any other
        // position reads the same index of passFrequencyTypes.
        if (position == 0) {
            activity.routePassFrequencyId = 0;
            activity.routePassDurationDays = 0;
        } else {
            activity.routePassFrequencyId = activity.passFrequencyTypes.get(position).getIntPassFrequencyID();
            activity.routePassDurationDays = activity.passFrequencyTypes.get(position).getIntFrequencyInDays();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapter) {

    }
}
