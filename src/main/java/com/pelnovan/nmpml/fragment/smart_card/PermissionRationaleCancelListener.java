/*
 * Negative-button handler for the storage rationale dialog built in StoragePermissionImagePicker:
 * clicking calls cancel() on the pending request passed in. The target fragment argument is not
 * kept.
 */
package com.pelnovan.nmpml.fragment.smart_card;

import android.content.DialogInterface;

import androidx.annotation.NonNull;

import permissions.dispatcher.PermissionRequest;

/**
 * Listener for cancel button clicked in dialog and thus cancelling permission request.
 */
public final class PermissionRationaleCancelListener implements DialogInterface.OnClickListener {

    public final PermissionRequest request;

    public PermissionRationaleCancelListener(SmartCardStepThreeFragment target, @NonNull PermissionRequest request) {
        this.request = request;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        request.cancel();
    }
}
