/*
 * Dialog button listener that dismisses the dialog whichever button was pressed.
 */
package com.pelnovan.nmpml.activity;

import android.content.DialogInterface;

/**
 * Closes the dialog and leaves the timetable screen as it is.
 */
public class TimeTableDismissListener implements DialogInterface.OnClickListener {

    public final TimeTableActivity activity;

    public TimeTableDismissListener(TimeTableActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
