/*
 * Volley JSON request whose headers always mark the body as JSON and turn caching off. Its header
 * map replaces Volley's default headers, and getBodyContentType matches the Content-Type header.
 */
package com.dradaria.checkappversion.network;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class JsonPostRequest extends JsonObjectRequest {

    public JsonPostRequest(ApiClient apiClient, int method, String url, JSONObject jsonRequest, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, jsonRequest, listener, errorListener);
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // A new map on each call, so headers never carry over between requests.
        Map<String, String> map = new HashMap<String, String>();
        map.put("Content-Type", "application/json");
        map.put("cache-control", "no-cache");
        return map;
    }

    @Override
    public String getBodyContentType() {
        return "application/json";
    }

}
