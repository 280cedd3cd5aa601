/*
 * Dialog button handler that closes the dialog offering the settings screen on the fare list.
 */
package com.pelnovan.nmpml.activity.bus_fare;

import android.content.DialogInterface;

public class DismissListener implements DialogInterface.OnClickListener {
    public final BusFareActivity activity;

    public DismissListener(BusFareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The activity is kept but not used.
        dialog.dismiss();
    }
}
