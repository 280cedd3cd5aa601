/*
 * Volley error handler for the new smart card request: it cancels the progress dialog if it is
 * still showing and prints the error, so the user stays on the OTP screen with no message shown.
 */
package com.pelnovan.nmpml.activity.smart_card;

import android.app.ProgressDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class NewSmartCardErrorListener implements Response.ErrorListener {
    public final SmartCardOtpVerificationActivity activity;
    public final ProgressDialog progressDialog;

    public NewSmartCardErrorListener(SmartCardOtpVerificationActivity activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ProgressDialog dialog = this.progressDialog;
        if (dialog != null && dialog.isShowing()) {
            this.progressDialog.cancel();
        }
        error.printStackTrace();
    }
}
