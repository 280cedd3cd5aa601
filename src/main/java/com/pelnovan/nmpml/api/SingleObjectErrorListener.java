/*
 * Handles a Volley failure for callers with an AuthAwareCallback. Network errors open the service
 * error dialog, and auth failures go to onAuthFailure. For a JSON error body, the BaseResponse
 * message goes to onError with the request tag.
 */
package com.pelnovan.nmpml.api;

import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.pelnovan.nmpml.constants.AppUtils;
import com.pelnovan.nmpml.utils.ToastUtil;

public class SingleObjectErrorListener implements Response.ErrorListener {
    public final ApiClient.AuthAwareCallback callback;
    public final String tag;
    public final ApiClient api;

    public SingleObjectErrorListener(ApiClient api, ApiClient.AuthAwareCallback callback, String tag) {
        this.api = api;
        this.callback = callback;
        this.tag = tag;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.d("ERROR", "error => " + error.toString());

        // The shared dialog is cancelled before any branch runs.
        if (api.progressDialog != null) {
            api.progressDialog.cancel();
        }

        // This is checked first, so a NetworkError never reaches the body branch even if it
        // carries a body.
        if (error instanceof NetworkError) {
            com.pelnovan.nmpml.utils.ScreenHelpers.showServiceErrorDialog(api.activity);
        } else if(error instanceof AuthFailureError) {
            callback.onAuthFailure();
        } else if(error.networkResponse != null && error.networkResponse.data != null){
            String json = new String(error.networkResponse.data);
            // A body failing isValidJson produces no callback, only Volley's message as a toast.
            if (AppUtils.isValidJson(json)) {
                BaseResponse errorDetails=new Gson().fromJson(json, BaseResponse.class);
                // The request tag fills the second onError argument.
                callback.onError(errorDetails.getMessage(), tag);
            } else ToastUtil.showToast(api.activity, error.getMessage());
        } else{
            // Without a body, only Volley's message is shown as a toast and the callback is not
            // called.
            ToastUtil.showToast(api.activity, error.getMessage());
        }
    }
}
