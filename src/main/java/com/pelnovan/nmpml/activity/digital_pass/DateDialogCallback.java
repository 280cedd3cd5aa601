/*
 * Receives the bonafide valid-from date from a date select dialog and writes it into the new pass
 * details activity. A yyyy-MM-dd value is kept for use and the dialog's dd-MM-yyyy text is kept
 * for display. Both cancel and selection close the dialog.
 */
package com.pelnovan.nmpml.activity.digital_pass;

import android.app.Dialog;

import com.pelnovan.nmpml.custom_view.DateSelectDialog;
import com.pelnovan.nmpml.utils.DateUtils;

public class DateDialogCallback implements DateSelectDialog.DateSelectionListener {
    public final DigitalPassDetailsNewActivity activity;

    public DateDialogCallback(DigitalPassDetailsNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancelled(Dialog dialog) {
        dialog.dismiss();
    }

    @Override
    public void onDateSelected(Dialog dialog, String formatDateTime) {
        // bonafideValidFromDateValue is stored as yyyy-MM-dd. The label keeps the dd-MM-yyyy string exactly as
        // the dialog returned it.
        activity.bonafideValidFromDateValue = DateUtils.reformatDateEnglish("dd-MM-yyyy", "yyyy-MM-dd", formatDateTime);
        activity.bonafideValidFromDate.setText(formatDateTime);
        // Dismissal comes last, after both the stored value and the label are set.
        dialog.dismiss();
    }
}
