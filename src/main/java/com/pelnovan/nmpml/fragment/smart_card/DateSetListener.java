/*
 * Writes the date picked in the dialog into SmartCardStepOneFragment's date-of-birth field as
 * day/month/year, with no zero padding.
 */
package com.pelnovan.nmpml.fragment.smart_card;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

public class DateSetListener implements DatePickerDialog.OnDateSetListener {
    public final SmartCardStepOneFragment owner;

    public DateSetListener(SmartCardStepOneFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        // DatePicker months run from 0 to 11, so month 0 is written as 1.
        owner.binding5.tieDob.setText(dayOfMonth + "/"
                + (month + 1) + "/" + year);
    }
}
