/*
 * Dismisses the about dialog, read from the activity's aboutDialog field at tap time, and then
 * opens RTCContactsActivity.
 */
package com.pelnovan.nmpml.activity.about_apsrtc;

import android.content.Intent;
import android.view.View;

public class OpenRtcContactsClickListener implements View.OnClickListener {

    public final AboutAPSRTCActivity activity;

    public OpenRtcContactsClickListener(AboutAPSRTCActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent (activity, RTCContactsActivity.class);
        activity.aboutDialog.dismiss();
        activity.startActivity(intent);
    }
}
