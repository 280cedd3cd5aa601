/*
 * Two constant arrays of Android permission names, one for each pass document; each array lists
 * every permission that document's pick needs.
 */
package com.pelnovan.nmpml.activity.digital_pass;

/**
 * Permission name arrays for the student pass documents (before Android 13): the bonafide file
 * is picked from storage, the selfie from the gallery or the camera.
 */
public final class PermissionRequests {

    /**
     * Storage read and write only, because the bonafide file comes from storage.
     */
    public static final String[] BONAFIDE_PERMISSIONS = {
            android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Adds CAMERA to the storage pair, since the selfie may be taken with the camera or picked
     * from the gallery.
     */
    public static final String[] SELFIE_PERMISSIONS = {
            android.Manifest.permission.CAMERA,
            android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
}
