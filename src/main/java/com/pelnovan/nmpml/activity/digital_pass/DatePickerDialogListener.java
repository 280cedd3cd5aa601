/*
 * Handles the date dialog's two outcomes for the pass details screen: cancel only closes the
 * dialog, while a chosen date is written back to the activity before the dialog closes.
 */
package com.pelnovan.nmpml.activity.digital_pass;

import android.app.Dialog;

import com.pelnovan.nmpml.custom_view.DateSelectDialog;
import com.pelnovan.nmpml.utils.DateUtils;

public class DatePickerDialogListener implements DateSelectDialog.DateSelectionListener {

    public final DigitalPassDetailsNewActivity activity;

    public DatePickerDialogListener(DigitalPassDetailsNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancelled(Dialog currentDialog) {
        currentDialog.dismiss();
    }

    @Override
    public void onDateSelected(Dialog currentDialog, String selectedDate) {
        // The raw string is kept on the activity; the field shows it reformatted with the same
        // pattern on both sides.
        activity.routePassActivationDate = selectedDate;
        activity.routePassActivateDate.setText(DateUtils.reformatDate("dd-MM-yyyy",
                "dd-MM-yyyy", selectedDate));
        currentDialog.dismiss();
    }
}
