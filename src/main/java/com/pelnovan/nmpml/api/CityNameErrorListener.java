/*
 * Reports any Volley error of the city list request by logging it and calling onFailure; the
 * callback must be a CityNameActivity.CityListCallback, or the cast throws ClassCastException.
 */
package com.pelnovan.nmpml.api;

import android.util.Log;

import com.pelnovan.nmpml.activity.CityNameActivity;

public class CityNameErrorListener implements com.android.volley.Response.ErrorListener{

    public final ActivityApiRequest.Listener callback;
    public CityNameErrorListener(ActivityApiRequest request, ActivityApiRequest.Listener callback) {
        this.callback=callback;
    }
    @Override
    public void onErrorResponse(com.android.volley.VolleyError error){
        Log.d("ERROR","error => "+error.toString());
        ((CityNameActivity.CityListCallback) callback).onFailure();
    }
}
