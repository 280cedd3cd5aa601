// Stand-in for Play services' com.google.android.gms.common.ConnectionResult (why a GoogleApiClient connection failed; the stand-in client never fails).
package com.google.android.gms.common;

/**
 * Holds no error code or resolution, unlike the Play services class.
 */
public final class ConnectionResult {
    private ConnectionResult() {
    }
}
