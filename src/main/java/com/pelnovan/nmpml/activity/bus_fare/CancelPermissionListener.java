/*
 * Dialog button handler that cancels the given fare-list permission request when the user declines
 * the storage rationale.
 */
package com.pelnovan.nmpml.activity.bus_fare;

import android.content.DialogInterface;

import permissions.dispatcher.PermissionRequest;

public class CancelPermissionListener implements DialogInterface.OnClickListener {
    public final BusFareActivity activity;
    public final PermissionRequest request;

    public CancelPermissionListener(BusFareActivity activity, PermissionRequest request) {
        this.activity = activity;
        this.request = request;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The activity is stored but not used; only the request's cancel() is called.
        request.cancel();
    }
}
