/*
 * Builds and shows a new about dialog on each tap of the floating button through
 * AboutAPSRTCActivity.showAboutDialog, which also stores it in aboutDialog.
 */
package com.pelnovan.nmpml.activity.about_apsrtc;

import android.view.View;

/* This Listener is used in AboutAPSRTCActivity
 */

public class ShowAboutDialogClickListener implements View.OnClickListener {

    public final AboutAPSRTCActivity activity;

    public ShowAboutDialogClickListener(AboutAPSRTCActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AboutAPSRTCActivity.showAboutDialog(activity);
    }
}
