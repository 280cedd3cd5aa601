/*
 * Click listener that finishes AlertsActivity, returning to the screen below it in the back stack.
 */
package com.pelnovan.nmpml.activity;

import android.view.View;

/**
 * Click Listener To Handle Back Click of Alerts
 */
public class AlertsCloseListener implements View.OnClickListener {
    public final AlertsActivity activity;

    public AlertsCloseListener(AlertsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
