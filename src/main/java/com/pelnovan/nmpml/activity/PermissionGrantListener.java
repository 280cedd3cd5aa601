/*
 * Dialog button listener that resumes the PermissionsDispatcher request it was built with; the
 * system permission prompt then decides the outcome.
 */
package com.pelnovan.nmpml.activity;

import android.content.DialogInterface;

import permissions.dispatcher.PermissionRequest;

/**
 * Attached to the timetable storage rationale dialog's grant option. proceed() asks for the storage permission again.
 */
public class PermissionGrantListener implements DialogInterface.OnClickListener {

    public final TimeTableActivity activity;
    public final PermissionRequest request;

    public PermissionGrantListener(TimeTableActivity activity, PermissionRequest request) {
        this.activity = activity;
        this.request = request;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        request.proceed();
    }
}
