/*
 * Answers the two choices of a file picker dialog for the new pass details screen. The image
 * choice starts a media-store image pick, whose result returns through the activity's
 * onActivityResult with request code 256. The file choice asks for an openable PDF through the
 * activity's pickerLauncher. Neither method dismisses the dialog.
 */
package com.pelnovan.nmpml.activity.digital_pass;

import android.app.Dialog;
import android.content.Intent;
import android.provider.MediaStore;

import com.pelnovan.nmpml.custom_view.FilePickerDialog;

public class AttachmentDialogCallback implements FilePickerDialog.FilePickerListener {
    public final DigitalPassDetailsNewActivity activity;

    public AttachmentDialogCallback(DigitalPassDetailsNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCameraSelected(Dialog dialog) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        activity.startActivityForResult(intent, 256);
    }

    @Override
    public void onFileSelected(Dialog dialog) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("application/pdf");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        activity.pickerLauncher.launch(intent, null);
    }
}
