/*
 * Dialog button listener that closes the dialog and opens the system app-details screen for this
 * app's package.
 */
package com.pelnovan.nmpml.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Opens this app's settings page, where a permission denied for good can be granted.
 */
public class OpenSettingsListener implements DialogInterface.OnClickListener {

    public final Activity activity;

    public OpenSettingsListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Dismissed before the launch so the dialog is gone when the user comes back from
        // settings.
        dialog.dismiss();
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The "package" scheme URI with this app's package name selects which app's details page
        // opens.
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }
}
