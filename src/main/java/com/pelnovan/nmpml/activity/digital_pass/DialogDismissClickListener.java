/*
 * Closes the dialog given at construction when a view is clicked. The clicked view is ignored, and
 * the stored activity is never used.
 */
package com.pelnovan.nmpml.activity.digital_pass;

import android.app.Dialog;
import android.view.View;

public class DialogDismissClickListener implements View.OnClickListener {
    public final DigitalPassDetailsActivity activity;
    public final Dialog dialog;

    public DialogDismissClickListener(DigitalPassDetailsActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
