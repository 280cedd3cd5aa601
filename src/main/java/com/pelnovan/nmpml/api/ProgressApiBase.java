/*
 * Holds an activity and a ProgressDialog built in the constructor with the AppCompat alert style
 * and a wait message. Subclasses and the listeners they create show and cancel this one shared
 * dialog. RouteCallback is an empty marker type that listeners cast to the concrete route
 * callback.
 */
package com.pelnovan.nmpml.api;

import android.app.Activity;
import android.app.ProgressDialog;

import com.nmpml.R;

/**
 * Base class for API calls that show a progress dialog.
 */

public class ProgressApiBase extends TimeoutConfig {

    public Activity activity;
    public ProgressDialog progressDialog;

    public interface RouteCallback {

    }

    public ProgressApiBase(Activity activity) {

        this.activity = activity;

        progressDialog = new ProgressDialog(activity, R.style.AppCompatAlertDialogStyle);
        progressDialog.setMessage("Please wait..");

    }

}
