/*
 * Dialog button listener that cancels the pending PermissionsDispatcher request, which then routes
 * to the denied handler if one is declared, so the system prompt never appears.
 */
package com.pelnovan.nmpml.activity;

import android.content.DialogInterface;

import permissions.dispatcher.PermissionRequest;

/**
 * Attached to the timetable storage rationale dialog's cancel option; the download stays undone.
 */
public class PermissionDenyListener implements DialogInterface.OnClickListener {

    public final TimeTableActivity activity;
    public final PermissionRequest request;

    public PermissionDenyListener(TimeTableActivity activity, PermissionRequest request) {
        this.activity = activity;
        this.request = request;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        request.cancel();
    }
}
