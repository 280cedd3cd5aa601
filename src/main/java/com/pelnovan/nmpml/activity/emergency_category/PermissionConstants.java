/*
 * Holds permission name arrays, coarse plus fine location and contacts read, so each group can be
 * passed around as one array.
 */
package com.pelnovan.nmpml.activity.emergency_category;

public final class PermissionConstants {

    public static final String[] LOCATION_PERMISSIONS = {
            android.Manifest.permission.ACCESS_COARSE_LOCATION,
            android.Manifest.permission.ACCESS_FINE_LOCATION
    };

    public static final String[] CONTACTS_PERMISSIONS = {
            android.Manifest.permission.READ_CONTACTS
    };
}
