/*
 * Sends a Volley request with a JSON body and a fixed set of headers. The headers are rebuilt on
 * every getHeaders call, reading the stored token and FCM token from PrefsHelper through the
 * ApiClient's activity, so a token saved after construction is still picked up.
 */
package com.pelnovan.nmpml.api;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.pelnovan.nmpml.utils.PrefsHelper;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class AuthJsonRequest extends JsonObjectRequest {
    public final ApiClient api;

    public AuthJsonRequest(ApiClient api, int method, String url, JSONObject requestObject,
                           Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, requestObject, listener, errorListener);
        this.api = api;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        Map<String, String> headers = new HashMap<>();
        // With no stored token, the literal ifTokenNotExist is sent instead.
        headers.put("token", PrefsHelper.getInstance(api.activity).getString("token", "ifTokenNotExist"));
        headers.put("FCMToken", PrefsHelper.getInstance(api.activity).getString("FCM_TOKEN_KEY", ""));
        headers.put("Device_Type", "Android");
        headers.put("appVersion", "");
        headers.put("Content-Type", "application/json");
        headers.put("cache-control", "no-cache");
        return headers;
    }

    /**
     * Matches the Content-Type header set above.
     */
    @Override
    public String getBodyContentType() {
        return "application/json";
    }
}
