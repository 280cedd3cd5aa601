/*
 * Issues a Volley string request with the given method, URL and listeners, sending a single
 * CityName form parameter.
 */
package com.pelnovan.nmpml.api;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public class CityRequest extends StringRequest {
    public CityRequest(ActivityApiRequest activityApiRequest, int i, String str, Response.Listener<String> bVar, Response.ErrorListener aVar) {
        super(i, str, bVar, aVar);
    }

    @Override
    public Map<String, String> getParams() throws AuthFailureError {
        Map<String, String> params = new HashMap<>();

        params.put("CityName", "");

        return params;

    }

}
