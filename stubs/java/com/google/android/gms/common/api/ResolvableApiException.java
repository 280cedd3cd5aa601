// Stand-in for Play services' com.google.android.gms.common.api.ResolvableApiException (a failure the user can fix).
package com.google.android.gms.common.api;

import android.app.Activity;
import android.content.IntentSender;

/**
 * Has no getResolution, which the library's class offers.
 */
public class ResolvableApiException extends ApiException {
    public ResolvableApiException(Status status) {
        super(status);
    }

    public void startResolutionForResult(Activity activity, int requestCode) throws IntentSender.SendIntentException {
        getStatus().startResolutionForResult(activity, requestCode);
    }
}
