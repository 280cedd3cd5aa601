// Stand-in for Play services' com.google.android.gms.common.api.Status (a status code, itself a Result).
package com.google.android.gms.common.api;

import android.app.Activity;
import android.content.IntentSender;

/**
 * Lacks isSuccess, hasResolution and a status message, which the library's Status has.
 */
public final class Status implements Result {
    public static final Status RESULT_SUCCESS = new Status(0);

    private final int statusCode;

    public Status(int statusCode) {
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }

    /** No status made here carries a resolution, so there is no dialog to start. */
    public void startResolutionForResult(Activity activity, int requestCode) throws IntentSender.SendIntentException {
    }

    @Override
    public Status getStatus() {
        return this;
    }
}
