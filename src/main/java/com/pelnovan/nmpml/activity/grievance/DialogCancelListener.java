/*
 * Dismisses whichever dialog sent the button click, whatever button was pressed; the activity is
 * only held as a field.
 */
package com.pelnovan.nmpml.activity.grievance;

import android.content.DialogInterface;

public class DialogCancelListener implements DialogInterface.OnClickListener {
    public final MyGrievanceActivity activity;

    public DialogCancelListener(MyGrievanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
