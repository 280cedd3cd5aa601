/*
 * Carries the Activity given at construction, alongside whatever TimeoutConfig supplies.
 */
package com.pelnovan.nmpml.api;

import android.app.Activity;

public class ActivityApiRequest extends TimeoutConfig {

    public interface Listener {

    }

    public Activity activity;

    public ActivityApiRequest(Activity activity) {
        this.activity = activity;
    }
}
