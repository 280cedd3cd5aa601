package com.pelnovan.nmpml.api;

import android.view.View;

import com.pelnovan.nmpml.utils.ToastUtil;

/**
 * Error side of a JsonApiRequest. It hides the loader and shows a toast naming the kind of error.
 */
public class AuthErrorListener implements com.android.volley.q.a {

    public final JsonApiRequest request;

    public AuthErrorListener(JsonApiRequest request) {
        this.request = request;
    }

    @Override
    public void onErrorResponse(com.android.volley.v error){
        // This fixed toast always appears first, followed by a second toast with the classified
        // message.
        ToastUtil.showToast(request.context,"OnError");
        if (request.progressDialog!=null&&request.showLoading&&request.progressDialog.isShowing()) {
            request.progressDialog.dismiss();
        }else {
            if (request.progressBar != null) {
                request.progressBar.setVisibility(View.GONE);
            }
        }
        String errorMsg = "";
        // The checks run in this order: u gives Timeout, then k or m gives NetworkError, and any
        // other type gives ServerError.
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
        } else {
            errorMsg = "ServerError";
        }
        ToastUtil.showToast(request.context,errorMsg);
    }
}
