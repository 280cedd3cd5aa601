/*
 * Handles a successful Volley JSON response: it cancels the shared progress dialog if showing,
 * parses the JSON with Gson into responseType and passes the result, tagged with url, to
 * UpdateCheckCallback.handleResponse. A null or invalid response is dropped silently, and any
 * exception from parsing or the callback is caught and printed.
 */
package com.dradaria.checkappversion.network;

import com.dradaria.checkappversion.UpdateCheckCallback;
import com.dradaria.checkappversion.AppUpdateConfig;
import com.dradaria.checkappversion.util.JsonUtils;
import com.android.volley.Response;
import com.google.gson.Gson;
import com.pelnovan.nmpml.activity.account.LoginActivity;

import org.json.JSONObject;

public class JsonResponseListener implements Response.Listener<JSONObject> {
    private final String url;
    private final ApiClient apiClient;
    private final ApiClient.ResultCallback callback;
    private final Class responseType;

    public JsonResponseListener(ApiClient apiClient, ApiClient.ResultCallback callback, Class responseType, String url) {
        this.apiClient = apiClient;
        this.callback = callback;
        this.responseType = responseType;
        this.url = url;
    }

    @Override
    public void onResponse(JSONObject response) {
        // cancel dialog
        if (apiClient.progressDialog != null && apiClient.progressDialog.isShowing())
            apiClient.progressDialog.cancel();

        try {
            // The JSONObject is turned back into text and parsed again by Gson; responseType must
            // yield a VersionResponse, since handleResponse casts its argument to that type, and a
            // failed cast lands in the catch below.
            if (response != null && JsonUtils.isValid(response.toString())) {
                ((UpdateCheckCallback) callback).handleResponse(
                        new Gson().fromJson(String.valueOf(response), responseType),
                        url
                );
            }

        } catch (Exception e) {
            e.printStackTrace();
            AppUpdateConfig.UpdateListener listener = ((UpdateCheckCallback) callback).listener;
            if (listener != null) {
                LoginActivity activity = (LoginActivity) listener;
            }
        }

    }
}
