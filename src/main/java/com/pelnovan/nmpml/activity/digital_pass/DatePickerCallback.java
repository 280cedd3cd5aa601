/*
 * Receives the activation date chosen in DateSelectDialog, stores it on
 * DigitalPassDetailsNewActivity and shows it in the activation date field; choosing a date and
 * cancelling both close the dialog.
 */
package com.pelnovan.nmpml.activity.digital_pass;

import android.app.Dialog;

import com.pelnovan.nmpml.custom_view.DateSelectDialog;
import com.pelnovan.nmpml.utils.DateUtils;

public class DatePickerCallback implements DateSelectDialog.DateSelectionListener {

    public final DigitalPassDetailsNewActivity activity;

    public DatePickerCallback(DigitalPassDetailsNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSelected(Dialog dateSelectDialog, String date) {
        // The string is stored as received, separate from the formatted text shown to the user.
        activity.studentPassActivationDate = date;
        activity.studentPassActivateDate.setText(DateUtils.reformatDate("dd-MM-yyyy", "dd-MM-yyyy", date));
        dateSelectDialog.dismiss();
    }

    @Override
    public void onCancelled(Dialog dateSelectDialog) {
        dateSelectDialog.dismiss();
    }
}
