/*
 * Routes a file picker dialog's two choices to static helpers on the new pass details activity:
 * the image choice calls startImagePicker and the file choice calls openPdfPicker. The dialog is
 * passed in but not dismissed here.
 */
package com.pelnovan.nmpml.activity.digital_pass;

import android.app.Dialog;

import com.pelnovan.nmpml.custom_view.FilePickerDialog;

public class ChoiceDialogCallback implements FilePickerDialog.FilePickerListener {
    public final DigitalPassDetailsNewActivity activity;

    public ChoiceDialogCallback(DigitalPassDetailsNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCameraSelected(Dialog dialog) {
        DigitalPassDetailsNewActivity.startImagePicker(activity);
    }

    @Override
    public void onFileSelected(Dialog dialog) {
        DigitalPassDetailsNewActivity.openPdfPicker(activity);
    }
}
