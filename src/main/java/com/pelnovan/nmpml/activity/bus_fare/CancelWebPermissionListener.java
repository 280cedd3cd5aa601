/*
 * Dialog button handler for the document screen that cancels the given permission request when the
 * user declines the storage rationale.
 */
package com.pelnovan.nmpml.activity.bus_fare;

import android.content.DialogInterface;

import permissions.dispatcher.PermissionRequest;

public class CancelWebPermissionListener implements DialogInterface.OnClickListener {
    public final BusFareDocumentWebViewActivity activity;
    public final PermissionRequest request;

    public CancelWebPermissionListener(BusFareDocumentWebViewActivity activity, PermissionRequest request) {
        this.activity = activity;
        this.request = request;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // For WebPendingDownloadRequest, cancel() has an empty body, so this only closes the
        // dialog.
        request.cancel();
    }
}
