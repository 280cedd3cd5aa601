/*
 * Holds the storage permission request for the time table screen. The request keeps the two
 * download arguments and only a weak reference to the activity: proceed asks for write storage
 * access with request code 8, and grant runs downloadPdf with the saved arguments.
 */
package com.pelnovan.nmpml.activity;

import android.Manifest;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

/**
 * Storage permission request helper for {@link TimeTableActivity}
 */

public final class StoragePermissionHelper {

    public static final String[] storagePermissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * A single static slot, so assigning a new request replaces any earlier one.
     */
    public static permissions.dispatcher.GrantableRequest dispatcherRequest;

    public static final class StoragePermissionRequest implements permissions.dispatcher.GrantableRequest {
        /**
         * A weak reference, so a waiting request does not keep a closed activity in memory; both
         * methods do nothing once it has been collected.
         */
        public final WeakReference<TimeTableActivity> activityRef;
        public final String firstArg;
        public final String secondArg;

        public StoragePermissionRequest(TimeTableActivity activity, String firstArg, String secondArg) {
            this.activityRef = new WeakReference<>(activity);
            this.firstArg = firstArg;
            this.secondArg = secondArg;
        }

        // Asks for the storage permission
        @Override
        public void proceed() {
            TimeTableActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            ActivityCompat.requestPermissions(activity, storagePermissions, 8);
        }

        // Runs the pending action once the permission is granted
        @Override
        public void grant() {
            TimeTableActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            // The two arguments are passed in the same order they were given to the constructor.
            activity.downloadPdf(firstArg, secondArg);
        }

        @Override
        public void cancel() {
            // do nothing
        }
    }
}
