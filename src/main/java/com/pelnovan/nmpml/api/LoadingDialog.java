/*
 * Builds a non-cancelable ProgressDialog that shows the please_wait string for the given activity;
 * the dialog is created here but not shown. Callback declares a listener that receives fare
 * details.
 */
package com.pelnovan.nmpml.api;

import android.app.Activity;

import com.nmpml.R;

public class LoadingDialog extends TimeoutConfig {

    public Activity activity;
    public android.app.ProgressDialog progressDialog;

    public LoadingDialog(Activity activity) {
        this.activity = activity;
        progressDialog = new android.app.ProgressDialog(activity);
        progressDialog.setMessage(activity.getResources().getString(R.string.please_wait));
        progressDialog.setCancelable(false);
    }

    public interface Callback {
        void onFareDetails(com.pelnovan.nmpml.api.bean.FareDetails fareDetails);
    }

}
