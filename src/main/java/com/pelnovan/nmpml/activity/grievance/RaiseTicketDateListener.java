/*
 * Receives the date chosen in the incident date picker and passes it on to the time-picking step.
 */
package com.pelnovan.nmpml.activity.grievance;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;
import java.util.Locale;

public class RaiseTicketDateListener implements DatePickerDialog.OnDateSetListener {

    public final RaiseTicketActivity activity;

    public RaiseTicketDateListener(final RaiseTicketActivity activity){
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        // The calendar starts at the current instant, so hour, minute, second and millisecond keep
        // current values until later steps overwrite them.
        Calendar calendar = Calendar.getInstance(Locale.ENGLISH);

        calendar.set(Calendar.YEAR, year);
        // DatePicker months are zero-based like Calendar.MONTH, so the value needs no adjustment.
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

        RaiseTicketActivity.showTimePicker(activity, calendar);
    }
}
