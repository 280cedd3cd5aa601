/*
 * Closes the GPS dialog on the stops map, then finishes that screen if the GPS provider is still
 * off, so the screen stays open only when GPS has been turned on.
 */
package com.pelnovan.nmpml.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.location.LocationManager;

public class GpsDisabledDialogListener implements DialogInterface.OnClickListener {

    public final FullScreenStopsMapActivity activity;

    public GpsDisabledDialogListener(FullScreenStopsMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        final LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            activity.finish();
        }
    }
}
