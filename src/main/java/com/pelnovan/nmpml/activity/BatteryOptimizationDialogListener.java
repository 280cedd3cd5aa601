/*
 * Handles a dialog button by sending the user to the system screen that asks to exempt this app
 * from battery optimization, then closing the dialog.
 */
package com.pelnovan.nmpml.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public class BatteryOptimizationDialogListener implements DialogInterface.OnClickListener {

    public final TripDetailsActivity activity;

    public BatteryOptimizationDialogListener(TripDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        final Intent intent = new Intent();
        intent.setAction(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
        // The data URI names this app's own package, so the request applies to this app alone.
        intent.setData(Uri.parse("package:" + activity.getPackageName()));
        activity.startActivityForResult(intent, 121);
        dialog.dismiss();
    }
}
