package com.pelnovan.nmpml.activity.grievance;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

public final class StoragePermissions {

    public static final String[] storagePermissions =
            new String[]{"android.permission.READ_EXTERNAL_STORAGE"};

    public static final class StoragePermissionRequest implements permissions.dispatcher.PermissionRequest {

        /**
         * A weak reference lets the activity be collected while the request is pending. In that
         * case proceed() returns without asking.
         */
        public final WeakReference<RaiseTicketActivity> activityRef;

        public StoragePermissionRequest(final RaiseTicketActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void cancel() {
            // Do nothing
        }

        @Override
        public void proceed() {
            RaiseTicketActivity activity = activityRef.get();

            if (activity == null) {
                return;
            }

            // The activity's permission result arrives with request code 6.
            ActivityCompat.requestPermissions(activity, storagePermissions,
                    6);
        }
    }
}
