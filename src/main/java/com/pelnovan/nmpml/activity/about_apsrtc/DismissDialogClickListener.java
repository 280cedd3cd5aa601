/*
 * Closes whichever dialog is stored in the activity's aboutDialog field when its cancel view is
 * tapped.
 */
package com.pelnovan.nmpml.activity.about_apsrtc;

import android.view.View;

public class DismissDialogClickListener implements View.OnClickListener {

    public final AboutAPSRTCActivity activity;

    public DismissDialogClickListener(AboutAPSRTCActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.aboutDialog.dismiss();
    }
}
