/*
 * Volley JSON request that sends its body as application/json and builds its headers from scratch
 * on each lookup. The headers are a bearer token read from preferences under "token", plus
 * Device_Type and appVersion. The ApiClient owner supplies the activity used to reach those
 * preferences.
 */
package com.pelnovan.nmpml.api;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.pelnovan.nmpml.utils.PrefsHelper;

public class AuthJsonRequest2 extends JsonObjectRequest {

    public final ApiClient owner;

    public AuthJsonRequest2(ApiClient owner, int method, String url, org.json.JSONObject jsonRequest, Response.Listener<org.json.JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, jsonRequest, listener, errorListener);
        this.owner = owner;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {

        Map<String, String> headers = new HashMap<>();

        // The token is read when Volley asks for headers, not when the request is built, so a
        // token saved in between is still sent. With nothing stored, the literal fallback follows
        // "Bearer ".
        headers.put("Authorization", "Bearer " + PrefsHelper.getInstance(owner.activity).getString("token", "ifTokenNotExist"));
        headers.put("Device_Type", "Android");
        headers.put("appVersion", "");

        return headers;
    }

    @Override
    public String getBodyContentType() {
        return "application/json";
    }
}
