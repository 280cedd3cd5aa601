/*
 * Click handler that closes the dialog it was built with; the stored activity is held but onClick
 * never reads it.
 */
package com.pelnovan.nmpml.activity.digital_pass;

import android.app.Dialog;
import android.view.View;

public class DismissClickListener implements View.OnClickListener{
    public final DigitalPassDetailsNewActivity activity;
    public final Dialog dialog;

    public DismissClickListener(DigitalPassDetailsNewActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
