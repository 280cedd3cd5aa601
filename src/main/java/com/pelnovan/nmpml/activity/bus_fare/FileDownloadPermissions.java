/*
 * Holds the request code, the permission array and the one pending download for the fare list's
 * storage permission flow. FareCircularAdapter fills pendingRequest when permission is missing.
 * BusFareActivity.onRequestPermissionsResult calls its grant() and then clears it.
 */
package com.pelnovan.nmpml.activity.bus_fare;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.GrantableRequest;

import java.lang.ref.WeakReference;

// Runtime storage permission handling for downloading fare circulars.
public final class FileDownloadPermissions {

    /**
     * Must match the case in BusFareActivity.onRequestPermissionsResult.
     */
    static final int REQUEST_FILE_DOWNLOAD = 0;


    public static final String[] STORAGE_PERMISSIONS = new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * A single static slot: each download tap without permission replaces it, and every permission
     * result clears it.
     */
    public static GrantableRequest pendingRequest;

    public static final class PendingDownloadRequest implements GrantableRequest {
        /**
         * A weak reference, so a waiting request does not keep a destroyed activity in memory.
         */
        public final WeakReference<BusFareActivity> activityRef;
        public final String url;
        public final String title;

        public PendingDownloadRequest(BusFareActivity activity, String url, String title) {
            this.activityRef = new WeakReference<>(activity);
            this.url = url;
            this.title = title;
        }

        @Override
        public void proceed() {
            BusFareActivity activity = activityRef.get();
            // If the activity has already been collected, nothing is asked and nothing is
            // downloaded.
            if (activity == null) return;
            ActivityCompat.requestPermissions(activity, STORAGE_PERMISSIONS, REQUEST_FILE_DOWNLOAD);
        }

        @Override
        public void grant() {
            BusFareActivity activity = activityRef.get();
            if (activity == null) return;
            // Runs the download with the URL and title captured at the time of the tap.
            activity.downloadFile(url, title);
        }

        @Override
        public void cancel() {

        }
    }


}
