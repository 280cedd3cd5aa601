/*
 * Stores the picked date on the pass details activity as a day-first routeLabel and a month-first
 * routeDate, and shows the label on activateTxtBtn.
 */
package com.pelnovan.nmpml.activity.digital_pass;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

public class ValidityDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final DigitalPassDetailsActivity activity;

    public ValidityDateSetListener(DigitalPassDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // Picker months start at zero. Month 11 and day 1 give a routeLabel starting 1-12- and a
        // routeDate starting 12-1-, with no zero padding.
        activity.routeLabel = dayOfMonth + "-" + (month + 1) + "-" + year;
        activity.routeDate = (month + 1) + "-" + dayOfMonth + "-" + year;
        activity.activateTxtBtn.setText(activity.routeLabel);
    }
}
