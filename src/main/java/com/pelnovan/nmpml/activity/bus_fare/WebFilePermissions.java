/*
 * Holds the request code, the permission array and the one pending download for the document
 * screen's storage permission flow. BusFareDocumentWebViewActivity stores a request here when its
 * download button is tapped without permission. Its onRequestPermissionsResult grants that request
 * and then clears it.
 */
package com.pelnovan.nmpml.activity.bus_fare;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.GrantableRequest;

import java.lang.ref.WeakReference;

// Runtime storage permission handling for downloading the viewed document.
public final class WebFilePermissions {

    /**
     * This code is 1, unlike the fare list's 0, and must match the case in
     * BusFareDocumentWebViewActivity.onRequestPermissionsResult.
     */
    static final int REQUEST_WEB_FILE_DOWNLOAD = 1;


    public static final String[] STORAGE_PERMISSIONS = new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * A single static slot, replaced on each tap without permission and cleared after every
     * permission result.
     */
    public static GrantableRequest pendingRequest;

    public static final class WebPendingDownloadRequest implements GrantableRequest {
        /**
         * A weak reference, so a pending request cannot keep a finished activity alive.
         */
        public final WeakReference<BusFareDocumentWebViewActivity> activityRef;
        public final String url;
        public final String title;

        public WebPendingDownloadRequest(BusFareDocumentWebViewActivity activity, String url, String title) {
            this.activityRef = new WeakReference<>(activity);
            this.url = url;
            this.title = title;
        }

        @Override
        public void proceed() {
            BusFareDocumentWebViewActivity activity = activityRef.get();
            // Returns without asking if the activity is already gone.
            if (activity == null) return;
            ActivityCompat.requestPermissions(activity, STORAGE_PERMISSIONS, REQUEST_WEB_FILE_DOWNLOAD);
        }

        @Override
        public void grant() {
            BusFareDocumentWebViewActivity activity = activityRef.get();
            if (activity == null) return;
            // Downloads through DownloadManager with the URL and title saved when the button was
            // tapped.
            activity.downloadFile(url, title);
        }

        @Override
        public void cancel() {

        }
    }


}
