/*
 * Handles a failed JsonApiRequest: shows a fixed "OnError" toast, closes the request's loading
 * indicator, then sorts the Volley error into Timeout, NetworkError or ServerError and shows that
 * text as a second toast.
 */
package com.pelnovan.nmpml.api;

import android.view.View;

import com.pelnovan.nmpml.utils.ToastUtil;

public class AuthErrorListener implements com.android.volley.Response.ErrorListener {

    public final JsonApiRequest request;

    public AuthErrorListener(JsonApiRequest request) {
        this.request = request;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error){
        ToastUtil.showToast(request.context,"OnError");
        // The dialog is dismissed only when it exists, showLoading is set and it is on screen; in
        // any other case the progress bar, if there is one, is hidden instead.
        if (request.progressDialog!=null&&request.showLoading&&request.progressDialog.isShowing()) {
            request.progressDialog.dismiss();
        }else {
            if (request.progressBar != null) {
                request.progressBar.setVisibility(View.GONE);
            }
        }
        // Starts empty, but every branch below assigns it, so the final toast always has text.
        String errorMsg = "";
        // The checks run in this order: TimeoutError gives Timeout, then NetworkError or NoConnectionError gives NetworkError, and any
        // other type gives ServerError.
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
        } else {
            errorMsg = "ServerError";
        }
        ToastUtil.showToast(request.context,errorMsg);
    }
}
