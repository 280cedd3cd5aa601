/*
 * Takes the date picked in a date select dialog and stores it unchanged as openEndedActivationDate
 * on the new pass details activity. The magicalPassActivateDate label shows it after
 * DateUtils.reformatDate, with dd-MM-yyyy as both input and output pattern. Cancel and selection
 * both dismiss the dialog.
 */
package com.pelnovan.nmpml.activity.digital_pass;

import android.app.Dialog;

import com.pelnovan.nmpml.custom_view.DateSelectDialog;
import com.pelnovan.nmpml.utils.DateUtils;

public class DateSelectionDialogCallback implements DateSelectDialog.DateSelectionListener {
    public final DigitalPassDetailsNewActivity activity;

    public DateSelectionDialogCallback(DigitalPassDetailsNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancelled(Dialog dialogFragment) {
        dialogFragment.dismiss();
    }

    @Override
    public void onDateSelected(Dialog dialogFragment, String formatDateTime) {
        activity.openEndedActivationDate = formatDateTime;
        activity.magicalPassActivateDate.setText(DateUtils.reformatDate("dd-MM-yyyy", "dd-MM-yyyy", formatDateTime));
        dialogFragment.dismiss();
    }
}
