/*
 * Dialog button handler that continues the held permission request no matter which button was
 * pressed.
 */
package com.pelnovan.nmpml.activity.grievance;

import android.content.DialogInterface;

public class PermissionRetryListener implements DialogInterface.OnClickListener {

    public final RaiseTicketActivity activity;
    public final permissions.dispatcher.PermissionRequest request;

    public PermissionRetryListener(final RaiseTicketActivity activity, final permissions.dispatcher.PermissionRequest request) {
        this.activity = activity;
        this.request = request;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // If the request is a StoragePermissionRequest, this asks the system for
        // READ_EXTERNAL_STORAGE with request code 6, or returns if the activity has been
        // collected.
        request.proceed();
    }
}
