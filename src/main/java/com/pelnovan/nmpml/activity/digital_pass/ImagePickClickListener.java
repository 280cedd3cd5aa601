/*
 * Starts picking the profile image for the new pass details form. On Android 13 and later it uses
 * the media permission and an ACTION_PICK image intent with request code 256; on older versions it
 * calls the activity's openImagePicker.
 */
package com.pelnovan.nmpml.activity.digital_pass;

import android.content.Intent;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;

public class ImagePickClickListener implements View.OnClickListener {
    public final DigitalPassDetailsNewActivity activity;

    public ImagePickClickListener(DigitalPassDetailsNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The target is set before either path starts, so it is already in place whenever a pick
        // is launched.
        activity.pickTarget = activity.pickTargetProfile;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            activity.requestMediaPermission();
            // The permission is checked right after it is requested. When it is not held at that
            // moment, this click launches nothing.
            if (activity.hasMediaPermission()) {
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                activity.startActivityForResult(intent, 256);
            }
        } else {
            activity.openImagePicker();
        }
    }
}
