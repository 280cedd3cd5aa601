/*
 * Stores the picked end date on the pass details activity as a month-first toDate and a day-first
 * toLabel, and shows the label on activateRouteBtn.
 */
package com.pelnovan.nmpml.activity.digital_pass;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

public class ToDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final DigitalPassDetailsActivity activity;

    public ToDateSetListener(DigitalPassDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // month + 1 turns the zero-based picker month into the calendar month. No zero padding is
        // added.
        activity.toDate = (month + 1) + "-" + dayOfMonth + "-" + year;
        activity.toLabel = dayOfMonth + "-" + (month + 1) + "-" + year;
        activity.activateRouteBtn.setText(activity.toLabel);
    }
}
