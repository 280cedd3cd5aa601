/*
 * Keeps the chosen pass frequency's id and length in days on DigitalPassDetailsNewActivity as the
 * spinner selection changes.
 */
package com.pelnovan.nmpml.activity.digital_pass;

import android.view.View;
import android.widget.AdapterView;

public class FrequencySelectedListener implements AdapterView.OnItemSelectedListener {

    public final DigitalPassDetailsNewActivity activity;

    public FrequencySelectedListener(DigitalPassDetailsNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is the prompt entry that PassFrequencyCallback puts first, so it resets both
        // values to 0. Other positions index passFrequencyTypes directly because that same list
        // backs the spinner's adapter.
        if (position == 0) {
            activity.studentPassFrequencyId = 0;
            activity.studentPassDurationDays = 0;
        } else {
            activity.studentPassFrequencyId = activity.passFrequencyTypes.get(position).getIntPassFrequencyID();
            activity.studentPassDurationDays = activity.passFrequencyTypes.get(position).getIntFrequencyInDays();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
