package com.pelnovan.nmpml.activity;

import android.content.IntentSender;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Handles the location settings check. When the user can fix the settings, it shows the system
 * resolution dialog on the StopByRoute screen.
 */
public class GpsResolutionListener implements OnCompleteListener<LocationSettingsResponse> {

    public final StopByRoute route;

    public GpsResolutionListener(StopByRoute route) {
        this.route = route;
    }

    @Override
    public void onComplete(Task<LocationSettingsResponse> task) {

        try {
            // getResult throws ApiException when the settings are not met, which leads into the
            // branch below.
            LocationSettingsResponse response = task.getResult(ApiException.class);
        // All location settings are satisfied.
    } catch (ApiException exception) {
            // Any other status code ends here with no dialog or message.
            if (exception.getStatusCode() == LocationSettingsStatusCodes.RESOLUTION_REQUIRED) {
                // Location settings are not satisfied. But could be fixed by showing the
                // user a dialog.
                try {
                    // Cast to a resolvable exception.
                    ResolvableApiException resolvable = (ResolvableApiException) exception;
                    // Show the dialog by calling startResolutionForResult().
                    System.out.println("Call Request fotr GPS ");
                    // Request code 1 comes back to the screen's onActivityResult with the user's
                    // choice.
                    resolvable.startResolutionForResult(route, 1);
                } catch (IntentSender.SendIntentException sendEx) {
                    // Ignore the error.
                } catch (ClassCastException cce) {
                    // Ignore the error.
                }
            }
        }
    }
}
