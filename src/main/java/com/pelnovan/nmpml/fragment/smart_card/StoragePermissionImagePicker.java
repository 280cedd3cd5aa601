/*
 * Gates image picking in SmartCardStepThreeFragment on read-storage permission. With the
 * permission, the picker opens at once. Without it, an ImagePickPermissionRequest holding the
 * fragment and request code is stored in pendingRequest. Then either a rationale dialog whose
 * buttons call proceed or cancel is shown, or the permission is requested directly under
 * REQUEST_FROM_MISSING_PERMISSION. grant opens the picker with the stored code.
 */
package com.pelnovan.nmpml.fragment.smart_card;

import android.Manifest;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.nmpml.R;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

public final class StoragePermissionImagePicker {
    static final int REQUEST_FROM_MISSING_PERMISSION = 7;
    public static final String[] STORAGE_PERMISSIONS = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Static and overwritten on every call that lacks permission, so only the latest request is
     * kept.
     */
    public static GrantableRequest pendingRequest;

    public static void pickImageWithPermission(SmartCardStepThreeFragment target, int requestCode) {
        if (PermissionUtils.hasSelfPermissions(target.requireActivity(), STORAGE_PERMISSIONS)) {
            target.launchImagePicker(requestCode);
        } else {
            pendingRequest = new ImagePickPermissionRequest(target, requestCode);
            boolean shouldShowRationale = false;

            // A rationale is shown if any listed permission needs one.
            for (String permission : STORAGE_PERMISSIONS) {
                if (target.shouldShowRequestPermissionRationale(permission)) {
                    shouldShowRationale = true;
                    break;
                }
            }

            if (shouldShowRationale) {
                AlertDialog.Builder builder = new AlertDialog.Builder(target.activity);
                builder.setMessage(R.string.permission_storage_rationale);
                builder.setPositiveButton(R.string.grant, new PermissionRationaleConfirmListener(
                        target, pendingRequest));
                builder.setNegativeButton(R.string.cancel, new PermissionRationaleCancelListener(
                        target, pendingRequest));
                builder.show();
            } else {
                target.requestPermissions(STORAGE_PERMISSIONS, StoragePermissionImagePicker.REQUEST_FROM_MISSING_PERMISSION);
            }

        }
    }

    public static final class ImagePickPermissionRequest implements GrantableRequest {
        /**
         * Held weakly so the static stored request does not keep the fragment reachable; proceed
         * and grant do nothing once it has been collected.
         */
        public final WeakReference<SmartCardStepThreeFragment> fragmentRef;
        /**
         * The picker request code kept for grant, telling a passport photo pick apart from an ID
         * slot pick.
         */
        public final int requestCode;

        private ImagePickPermissionRequest(SmartCardStepThreeFragment fragment, int requestImage) {
            this.fragmentRef = new WeakReference<>(fragment);
            this.requestCode = requestImage;
        }

        @Override
        public void proceed() {
            Fragment fragment = fragmentRef.get();
            if (fragment != null) {
                fragment.requestPermissions(STORAGE_PERMISSIONS, StoragePermissionImagePicker.REQUEST_FROM_MISSING_PERMISSION);
            }
        }

        @Override
        public void grant() {
            SmartCardStepThreeFragment fragment = fragmentRef.get();
            if (fragment != null) {
                fragment.launchImagePicker(requestCode);
            }
        }

        /**
         * Cancelling takes no action, so the picker stays closed.
         */
        @Override
        public void cancel() {
        }
    }
}
