/*
 * Stores the date picked in the feedback date dialog as text in the activity's date format, shows
 * it in the date field and clears any earlier validation error there.
 */
package com.pelnovan.nmpml.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

public class FeedbackDateListener implements DatePickerDialog.OnDateSetListener {

    public final FeedbackActivity activity;

    public FeedbackDateListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        // monthOfYear is zero-based, as is Calendar's month, so it is passed through unchanged.
        calendar.set(year, monthOfYear, dayOfMonth);
        activity.selectedDate = activity.dateFormat.format(calendar.getTime());
        activity.dobEditText.setText(activity.selectedDate);
        activity.dobEditText.setError(null);
    }
}
