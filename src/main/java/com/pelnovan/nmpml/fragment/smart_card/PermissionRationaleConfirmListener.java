package com.pelnovan.nmpml.fragment.smart_card;

import android.content.DialogInterface;

import androidx.annotation.NonNull;

import permissions.dispatcher.PermissionRequest;

/**
 * Listener for confirm button clicked in dialog and thus proceeding with permission request.
 */
public final class PermissionRationaleConfirmListener implements DialogInterface.OnClickListener {

    /**
     * The target argument is not kept, only the request. Proceeding asks the system for storage
     * permission if the fragment still exists.
     */
    public final PermissionRequest request;

    public PermissionRationaleConfirmListener(SmartCardStepThreeFragment target, @NonNull PermissionRequest request) {
        this.request = request;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        request.proceed();
    }
}
