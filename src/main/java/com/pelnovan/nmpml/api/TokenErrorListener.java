package com.pelnovan.nmpml.api;

import android.view.View;

/**
 * Error side of a UserTokenRequest. It dismisses the dialog only while it is showing; otherwise it
 * hides the bar.
 */
public class TokenErrorListener implements com.android.volley.q.a {

    public final UserTokenRequest request;

    public TokenErrorListener(UserTokenRequest request) {
        this.request = request;
    }

    @Override
    public void onErrorResponse(com.android.volley.v error) {

        String errorMsg = "";
        if (request.progressDialog!=null&&request.showLoading&&request.progressDialog.isShowing()) {
            request.progressDialog.dismiss();
        }else {
            if (request.progressBar != null) {
                request.progressBar.setVisibility(View.GONE);
            }
        }
        // Same order as AuthErrorListener: u is Timeout, k or m is NetworkError, and other t or a
        // is ServerError. Any other type leaves the message empty.
        if (error instanceof com.android.volley.u) {
            errorMsg = "Timeout";

        } else if (error instanceof com.android.volley.t ||
                error instanceof com.android.volley.a) {
            if (error instanceof com.android.volley.k || error instanceof com.android.volley.m) {
                errorMsg = "NetworkError";
            } else {
                errorMsg = "ServerError";
            }
        } else if (error instanceof com.android.volley.k || error instanceof com.android.volley.m) {
            errorMsg = "NetworkError";
        }
    }
}
