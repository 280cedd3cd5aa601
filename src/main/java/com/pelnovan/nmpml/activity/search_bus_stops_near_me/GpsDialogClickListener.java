/*
 * Dialog button handler for StopActivity that closes the dialog and then asks the location service
 * whether the GPS provider is on, finishing the activity when it is not.
 */
package com.pelnovan.nmpml.activity.search_bus_stops_near_me;

import android.content.Context;
import android.content.DialogInterface;
import android.location.LocationManager;

public class GpsDialogClickListener implements DialogInterface.OnClickListener {
    public final StopActivity activity;

    public GpsDialogClickListener(StopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Leave the screen if the user still has not enabled GPS
        if (!((LocationManager) this.activity.getSystemService(Context.LOCATION_SERVICE)).isProviderEnabled("gps")) {
            this.activity.finish();
        }
    }
}
