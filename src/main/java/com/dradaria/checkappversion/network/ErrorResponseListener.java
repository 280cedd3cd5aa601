/*
 * Handles a failed Volley request: it logs the error, cancels the ApiClient's shared progress
 * dialog, then branches on the error kind. A non-network error with no response body is shown as a
 * Toast of its message; one with a body has that body checked by JsonUtils.isValid.
 */
package com.dradaria.checkappversion.network;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.dradaria.checkappversion.UpdateCheckCallback;
import com.dradaria.checkappversion.AppUpdateConfig;
import com.dradaria.checkappversion.util.JsonUtils;
import com.android.volley.NetworkError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.pelnovan.nmpml.activity.account.LoginActivity;

public class ErrorResponseListener implements Response.ErrorListener {
    private final String requestTag;
    private final ApiClient.ResultCallback callback;
    private final ApiClient apiClient;
    private final Context context;

    public ErrorResponseListener(ApiClient apiClient, ApiClient.ResultCallback callback, String requestTag, Context context) {
        this.apiClient = apiClient;
        this.callback = callback;
        this.requestTag = requestTag;
        this.context = context;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.d("ERROR", "error => " + error.toString());
        if (apiClient.progressDialog != null)
            apiClient.progressDialog.cancel();
        // Errors of type NetworkError produce no Toast.
        if (error instanceof NetworkError) {
            // callback must be an UpdateCheckCallback here, or this cast throws ClassCastException
            // inside the error handler.
            AppUpdateConfig.UpdateListener listener = ((UpdateCheckCallback) callback).listener;
            if (listener != null) {
                LoginActivity activity = (LoginActivity) listener;
            }

        } else {
            if (error.networkResponse == null || error.networkResponse.data == null) {

                // Reached only when the server sent no body, so the error's own message is all
                // there is to show.
                Toast.makeText(context, error.getMessage(), Toast.LENGTH_SHORT).show();

            } else {
                // The body bytes become a String in the platform default charset.
                JsonUtils.isValid(new String(error.networkResponse.data));
            }
        }

    }
}
