/*
 * Sends a JSON body through Volley with a fixed header set, reading the bearer token from
 * preferences on the owning ApiClient's activity each time Volley asks for headers.
 */
package com.pelnovan.nmpml.api;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.pelnovan.nmpml.utils.PrefsHelper;

import java.util.HashMap;
import java.util.Map;

public class AuthenticatedJsonRequest extends JsonObjectRequest {
    public final ApiClient api;

    public AuthenticatedJsonRequest(ApiClient api, int method, String url, org.json.JSONObject jsonRequest, Response.Listener<org.json.JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, jsonRequest, listener, errorListener);
        this.api = api;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        Map<String, String> headers = new HashMap<>();
        // With no stored "token" preference, the literal fallback text follows "Bearer ", so the
        // Authorization header is never left out.
        headers.put("Authorization", "Bearer " + PrefsHelper.getInstance(api.activity).getString("token","ifTokenNotExist"));
        headers.put("Content-Type", "application/json");
        headers.put("cache-control", "no-cache");
        headers.put("Device_Type", "Android");
        headers.put("appVersion", "");
        return headers;
    }

    @Override
    public String getBodyContentType() {
        // Matches the Content-Type header put above.
        return "application/json";
    }
}
