/*
 * Negative-button listener for the logout dialog: a click only dismisses the dialog, so no
 * sign-out step runs.
 */
package com.pelnovan.nmpml.activity.search_bus_stops_near_me;

import android.content.DialogInterface;

/**
 * Closes the logout confirmation and keeps the user signed in.
 */
public class LogoutCancelListener implements DialogInterface.OnClickListener {
    public final StopActivity activity;

    public LogoutCancelListener(StopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
