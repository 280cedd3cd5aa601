/*
 * Keeps a DateSelectDialog's selectedDate in step with its DatePicker on every change.
 */
package com.pelnovan.nmpml.custom_view;

import android.widget.DatePicker;

public class DatePickerChangeListener implements DatePicker.OnDateChangedListener {
	
	public final DateSelectDialog dialog;
	
	public DatePickerChangeListener(DateSelectDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		// DatePicker months start at zero, so June (index 5) is written as 6; day and month get no
		// zero padding.
		dialog.selectedDate = dayOfMonth+"-"+(monthOfYear+1)+"-"+year;
	}
}
