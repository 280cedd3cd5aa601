/*
 * Closes the dialog whose button was clicked; the button index is ignored, so every button it is
 * attached to behaves the same.
 */
package com.pelnovan.nmpml.activity.emergency_category;

import android.content.DialogInterface;

public class DismissDialogListener implements DialogInterface.OnClickListener {

    public final EmergencyActivity activity;

    public DismissDialogListener(EmergencyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
