/*
 * Closes the about screen when the back image is tapped, returning to the previous screen on the
 * back stack.
 */
package com.pelnovan.nmpml.activity.about_apsrtc;

import android.view.View;

/* This Listener is used in AboutAPSRTCActivity
 */

public class FinishActivityClickListener implements View.OnClickListener {

    public final AboutAPSRTCActivity activity;

    public FinishActivityClickListener(AboutAPSRTCActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
