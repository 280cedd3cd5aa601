/*
 * Sends the user from the map screen's permission dialog to system settings to grant location,
 * using request code 101, and shows a hint toast. The isResolving flag is set before the settings
 * screen is opened.
 */
package com.pelnovan.nmpml.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.widget.Toast;

public class LocationPermissionDialogListener implements DialogInterface.OnClickListener {

    public final FullScreenStopsMapActivity activity;

    public LocationPermissionDialogListener(FullScreenStopsMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.isResolving = true;
        // From API 23 on, location is a runtime permission, so the app's own details page is
        // opened; older versions open the location source settings instead.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
            intent.setData(uri);
            activity.startActivityForResult(intent, 101);
        } else {
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            activity.startActivityForResult(intent, 101);
        }
        Toast.makeText(activity.getBaseContext(), "Go to permissions to grant location", Toast.LENGTH_LONG).show();
    }
}
