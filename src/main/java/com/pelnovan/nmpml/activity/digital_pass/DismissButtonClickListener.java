/*
 * Dismisses whichever dialog reports the button click, whatever index arrives in which. The stored
 * activity is not used.
 */
package com.pelnovan.nmpml.activity.digital_pass;

import android.content.DialogInterface;

public class DismissButtonClickListener implements DialogInterface.OnClickListener {
    public final DigitalPassDetailsNewActivity activity;

    public DismissButtonClickListener(DigitalPassDetailsNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
