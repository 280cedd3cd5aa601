/*
 * Spinner listener that copies the chosen pass frequency's id and day count into the activity,
 * then relabels the pay button.
 */
package com.pelnovan.nmpml.activity.digital_pass;

import android.view.View;
import android.widget.AdapterView;

public class FrequencySelectedListener2 implements AdapterView.OnItemSelectedListener {
    public final DigitalPassDetailsNewActivity activity;

    public FrequencySelectedListener2(DigitalPassDetailsNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapter, View arg1, int position, long arg3) {
        // Position 0 is the prompt placeholder, so both values reset to 0 instead of reading the
        // list; other positions index passFrequencyTypes directly, which must match the spinner
        // adapter's order.
        if (position == 0) {
            activity.magicalPassFrequencyId = 0;
            activity.magicalPassDurationDays = 0;
        } else {
            activity.magicalPassFrequencyId = activity.passFrequencyTypes.get(position).getIntPassFrequencyID();
            activity.magicalPassDurationDays = activity.passFrequencyTypes.get(position).getIntFrequencyInDays();
        }

        activity.payButton.setText(activity.getFareLabel);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapter) {

    }
}
