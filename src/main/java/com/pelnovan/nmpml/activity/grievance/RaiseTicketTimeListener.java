/*
 * Completes the incident timestamp from the chosen time, stores it on the activity and shows it
 * formatted in the date-time field.
 */
package com.pelnovan.nmpml.activity.grievance;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import java.util.Calendar;
import java.util.Date;

public class RaiseTicketTimeListener implements TimePickerDialog.OnTimeSetListener {

    public final RaiseTicketActivity activity;
    public final Calendar calendar;

    public RaiseTicketTimeListener(final RaiseTicketActivity activity, final Calendar calendar) {
        this.activity = activity;
        this.calendar = calendar;
    }

    @Override
    public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
        // Only hour and minute are set here. Seconds and milliseconds keep whatever the passed
        // calendar already held.
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        calendar.set(Calendar.MINUTE, minute);

        // The stored millis are kept as the value, and the field text is formatted from that same
        // number so the two match.
        activity.incidentTimeMillis = calendar.getTimeInMillis();

        activity.binding.incidentDateTimeEdit.setText(activity.displayDateFormat.format(
                new Date(activity.incidentTimeMillis)));
    }
}
