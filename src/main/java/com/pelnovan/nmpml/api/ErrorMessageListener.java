/*
 * Error handler that closes the owner's progress dialog and maps a Volley error to a short type
 * label. It then passes the label and the original error to the callback, which must be a
 * DigitalPassErrorListener. Timeouts, auth failures and network failures get fixed English labels,
 * while server errors and any other type use the routesnotfound string resource.
 */
package com.pelnovan.nmpml.api;

import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.nmpml.R;

public class ErrorMessageListener implements Response.ErrorListener {

    public final ApiClient owner;
    public final ApiClient.RequestMarker callback;

    public ErrorMessageListener(ApiClient owner, ApiClient.RequestMarker callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.d("ERROR", "error => " + error.toString());

        if (owner.progressDialog != null && owner.progressDialog.isShowing()) {
            owner.progressDialog.cancel();
        }

        String errorsType = null;

        // The checks run top to bottom and the first match wins. For example, a NoConnectionError,
        // being a NetworkError subclass in Volley, reaches the NetworkError branch.
        if (error instanceof TimeoutError) {
            errorsType = "Timeout";
        }
        else if (error instanceof ServerError) {
            errorsType = owner.activity.getResources().getString(R.string.routesnotfound);
        }
        else if (error instanceof AuthFailureError) {
            errorsType = "AuthFailure";
        }
        else if (error instanceof NetworkError || error instanceof NoConnectionError) {
            errorsType = "NetworkError";
        }
        else {
            errorsType = owner.activity.getResources().getString(R.string.routesnotfound);
        }

        ((DigitalPassErrorListener) callback).onError(errorsType, error);
    }

}
