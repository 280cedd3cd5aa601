/*
 * Dialog button handler that continues the fare-list permission flow by calling proceed() on the
 * request, which asks the system for storage permission.
 */
package com.pelnovan.nmpml.activity.bus_fare;

import android.content.DialogInterface;

import permissions.dispatcher.PermissionRequest;

public class GrantPermissionListener implements DialogInterface.OnClickListener {
    public final BusFareActivity activity;
    public final PermissionRequest request;

    public GrantPermissionListener(BusFareActivity activity, PermissionRequest request) {
        this.activity = activity;
        this.request = request;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The activity is stored but not used; proceed() does the work.
        request.proceed();
    }
}
