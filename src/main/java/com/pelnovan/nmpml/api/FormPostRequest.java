/*
 * String request that supplies a caller-provided map as its form parameters and falls back to
 * StringRequest's own params when the map is null.
 */
package com.pelnovan.nmpml.api;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public class FormPostRequest extends StringRequest {

    public final HashMap params;

    public FormPostRequest(ProgressApiBase owner, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, HashMap params) {
        super(method, url, listener, errorListener);

        this.params = params;
    }

    @Override
    public Map<String, String> getParams() throws AuthFailureError {
        // The map is returned unchanged, so its entries must all be Strings when Volley encodes
        // them.
        if (params != null)
            return params;
        else
            return super.getParams();
    }


}
