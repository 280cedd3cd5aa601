/*
 * Handles a failed UserTokenRequest by closing its loading indicator and classifying the Volley
 * error into a local message.
 */
package com.pelnovan.nmpml.api;

import android.view.View;

public class TokenErrorListener implements com.android.volley.Response.ErrorListener {

    public final UserTokenRequest request;

    public TokenErrorListener(UserTokenRequest request) {
        this.request = request;
    }

    /**
     * A UserTokenRequest built with showLoading false and a null bar, as DigitalPassErrorListener
     * builds one, leaves nothing to close here.
     */
    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {

        String errorMsg = "";
        // The dialog branch requires the dialog to be on screen; a dialog that exists but is not
        // showing makes the code hide the progress bar instead, and with no bar nothing changes.
        if (request.progressDialog!=null&&request.showLoading&&request.progressDialog.isShowing()) {
            request.progressDialog.dismiss();
        }else {
            if (request.progressBar != null) {
                request.progressBar.setVisibility(View.GONE);
            }
        }
        // Same order as AuthErrorListener: TimeoutError is Timeout, NetworkError or NoConnectionError
        // is NetworkError, and other ServerError or AuthFailureError is ServerError. Any other type leaves the message empty.
        if (error instanceof com.android.volley.TimeoutError) {
            errorMsg = "Timeout";

        } else if (error instanceof com.android.volley.ServerError ||
                error instanceof com.android.volley.AuthFailureError) {
            if (error instanceof com.android.volley.NetworkError || error instanceof com.android.volley.NoConnectionError) {
                errorMsg = "NetworkError";
            } else {
                errorMsg = "ServerError";
            }
        } else if (error instanceof com.android.volley.NetworkError || error instanceof com.android.volley.NoConnectionError) {
            errorMsg = "NetworkError";
        }
    }
}
