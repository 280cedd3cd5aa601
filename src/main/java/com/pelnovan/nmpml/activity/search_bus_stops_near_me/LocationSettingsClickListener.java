/*
 * Handles the dialog button that sends the user to system settings so that StopActivity can get
 * location access.
 */
package com.pelnovan.nmpml.activity.search_bus_stops_near_me;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.widget.Toast;

public class LocationSettingsClickListener implements DialogInterface.OnClickListener {

    public final StopActivity stopActivity;

    public LocationSettingsClickListener(StopActivity stopActivity) {
        this.stopActivity = stopActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        stopActivity.locationListenerActive = true;
        // Above API 22, where location is a runtime permission, the app's own details screen is
        // opened so the permission can be granted there; older versions open the location source
        // settings instead. Both branches use request code 101, so the result reaches
        // StopActivity's onActivityResult with that code.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", stopActivity.getPackageName(), null);
            intent.setData(uri);
            stopActivity.startActivityForResult(intent, 101);
        } else {
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            stopActivity.startActivityForResult(intent, 101);
        }
        Toast.makeText(stopActivity.getBaseContext(),"Go to permissions to grant location",Toast.LENGTH_LONG).show();
    }
}
