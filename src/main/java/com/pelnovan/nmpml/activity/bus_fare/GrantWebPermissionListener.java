/*
 * Dialog button handler for the document screen that continues the permission flow by calling
 * proceed(), which asks the system for storage permission.
 */
package com.pelnovan.nmpml.activity.bus_fare;

import android.content.DialogInterface;

import permissions.dispatcher.PermissionRequest;

public class GrantWebPermissionListener implements DialogInterface.OnClickListener {
    public final BusFareDocumentWebViewActivity activity;
    public final PermissionRequest request;

    public GrantWebPermissionListener(BusFareDocumentWebViewActivity activity, PermissionRequest request) {
        this.activity = activity;
        this.request = request;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // For WebPendingDownloadRequest, proceed() asks with REQUEST_WEB_FILE_DOWNLOAD, and the
        // result returns to BusFareDocumentWebViewActivity.
        request.proceed();
    }
}
