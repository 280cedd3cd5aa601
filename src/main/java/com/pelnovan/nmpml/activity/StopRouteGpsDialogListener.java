/*
 * Closes the GPS dialog on the stop-by-route screen, then finishes that screen if the GPS provider
 * is still off; with GPS on, the screen stays open.
 */
package com.pelnovan.nmpml.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.location.LocationManager;

public class StopRouteGpsDialogListener implements DialogInterface.OnClickListener {

    public final StopByRoute route;

    public StopRouteGpsDialogListener(StopByRoute route) {
        this.route = route;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        final LocationManager manager = (LocationManager) route.getSystemService(Context.LOCATION_SERVICE);
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            route.finish();
        }
    }
}
