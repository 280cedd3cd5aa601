/*
 * Builds the same JSON request and header set as the authenticated request, but each header lookup
 * also prints the headers to standard output with the Authorization entry stripped.
 */
package com.pelnovan.nmpml.api;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.pelnovan.nmpml.utils.PrefsHelper;

import java.util.HashMap;
import java.util.Map;

public class HeaderLoggingJsonRequest extends JsonObjectRequest {
    public final ApiClient api;

    public HeaderLoggingJsonRequest(ApiClient api, int method, String url, org.json.JSONObject jsonRequest, Response.Listener<org.json.JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, jsonRequest, listener, errorListener);
        this.api = api;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        Map<String, String> headers = new HashMap<>();
        // The token is read from the "token" preference on each call, and without it the fallback
        // literal follows "Bearer ".
        headers.put("Authorization", "Bearer " + PrefsHelper.getInstance(api.activity).getString("token","ifTokenNotExist"));
        headers.put("Content-Type", "application/json");
        headers.put("cache-control", "no-cache");
        headers.put("Device_Type", "Android");
        headers.put("appVersion", "");

        // the bearer token is left out of the log
        Map<String, String> loggedHeaders = new HashMap<>(headers);
        // Removing the entry from the copy keeps Authorization in the map Volley actually sends.
        loggedHeaders.remove("Authorization");
        System.out.println("HeaderRequest : " + loggedHeaders.toString());
        return headers;
    }

    @Override
    public String getBodyContentType() {
        // Agrees with the Content-Type header set above.
        return "application/json";
    }
}
