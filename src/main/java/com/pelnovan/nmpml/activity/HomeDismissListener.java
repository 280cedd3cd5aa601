/*
 * Dialog button handler for the home screen that only closes the dialog, with no other effect on
 * the activity.
 */
package com.pelnovan.nmpml.activity;

import android.content.DialogInterface;

public class HomeDismissListener implements DialogInterface.OnClickListener {

    public final HomeActivity activity;

    public HomeDismissListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
