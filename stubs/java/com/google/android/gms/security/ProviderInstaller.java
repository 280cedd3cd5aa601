// Stand-in for Play services' com.google.android.gms.security.ProviderInstaller: there is no Play services security provider to install, so the platform's providers stay in use.
package com.google.android.gms.security;

import android.content.Context;

public final class ProviderInstaller {
    private ProviderInstaller() {
    }

    /**
     * Never throws the Play services repairable or not-available exceptions.
     */
    public static void installIfNeeded(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Context must not be null");
        }
    }
}
