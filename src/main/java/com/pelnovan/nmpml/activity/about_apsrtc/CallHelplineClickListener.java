/*
 * Opens the phone dialer with a fixed helpline number when its view in the about dialog is tapped.
 */
package com.pelnovan.nmpml.activity.about_apsrtc;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public class CallHelplineClickListener implements View.OnClickListener {

    public final AboutAPSRTCActivity activity;

    public CallHelplineClickListener(AboutAPSRTCActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        try {
            // ACTION_DIAL only fills the number into the dialer, and the user still places the
            // call. The about dialog is dismissed first so it is gone on return, and any exception
            // is printed rather than shown.
            Intent intent = new Intent("android.intent.action.DIAL", Uri.fromParts("tel", "05550100001", null));
            activity.aboutDialog.dismiss();
            activity.startActivity(intent);
        } catch (Exception e) {
            System.out.println("ERROR==>" + e);
        }
    }
}
