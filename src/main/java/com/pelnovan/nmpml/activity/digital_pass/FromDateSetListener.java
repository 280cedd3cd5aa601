/*
 * Stores the picked start date on the pass details activity in two forms and shows the day-first
 * one on activateBhuvBtn.
 */
package com.pelnovan.nmpml.activity.digital_pass;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

public class FromDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final DigitalPassDetailsActivity activity;

    public FromDateSetListener(DigitalPassDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // DatePicker months count from zero, hence month + 1. Month 2 and day 5 give a fromDate
        // starting 3-5- and a fromLabel starting 5-3-, with no zero padding.
        activity.fromDate = (month + 1) + "-" + dayOfMonth + "-" + year;
        activity.fromLabel = dayOfMonth + "-" + (month + 1) + "-" + year;
        activity.activateBhuvBtn.setText(activity.fromLabel);
    }
}
