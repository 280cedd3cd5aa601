/*
 * Dialog button handler that only dismisses the dialog it belongs to, whichever button was
 * pressed; nothing on StopActivity is changed.
 */
package com.pelnovan.nmpml.activity.search_bus_stops_near_me;

import android.content.DialogInterface;

public class DismissDialogListener implements DialogInterface.OnClickListener {
    public final StopActivity activity;

    public DismissDialogListener(StopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
