// Stand-in for Play services' com.google.android.gms.common.api.ApiException (a failed call's status).
package com.google.android.gms.common.api;

public class ApiException extends Exception {
    protected final Status mStatus;

    public ApiException(Status status) {
        // The message lacks the status message that the library appends.
        super(status.getStatusCode() + ": ");
        mStatus = status;
    }

    public Status getStatus() {
        return mStatus;
    }

    public int getStatusCode() {
        return mStatus.getStatusCode();
    }
}
