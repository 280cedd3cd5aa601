package com.pelnovan.nmpml.activity.grievance;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

public final class StoragePermissions {

    public static final String[] storagePermissions =
            new String[]{"android.permission.READ_EXTERNAL_STORAGE"};

    public static final class StoragePermissionRequest implements permissions.dispatcher.b {

        /**
         * A weak reference lets the activity be collected while the request is pending. In that
         * case a() returns without asking.
         */
        public final WeakReference<RaiseTicketActivity> activityRef;

        private StoragePermissionRequest(final RaiseTicketActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void cancel() {
            // Do nothing
        }

        @Override
        public void a() {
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
