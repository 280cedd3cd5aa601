/*
 * Starts an email to the fixed customer care address through
 * AboutAPSRTCActivity.sendCustomerCareEmail on each tap.
 */
package com.pelnovan.nmpml.activity.about_apsrtc;

import android.view.View;

/* This Listener is used in AboutAPSRTCActivity
 */

public class CustomerCareEmailClickListener implements View.OnClickListener {

    public final AboutAPSRTCActivity activity;

    public CustomerCareEmailClickListener(AboutAPSRTCActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AboutAPSRTCActivity.sendCustomerCareEmail(activity, "customercare@transit.example");
    }
}
