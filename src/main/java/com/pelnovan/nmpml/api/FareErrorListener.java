/*
 * Error handler for fare requests driven by a LoadingDialog. It cancels the dialog, then, when the
 * server sent a body, tries to read it as FareDetails and toasts its exception text. Without a
 * body it picks a toast by error type: connectivity, session timeout or a generic processing
 * message. An error with no body that matches none of the listed types shows nothing.
 */
package com.pelnovan.nmpml.api;

import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.pelnovan.nmpml.activity.FareDetailsCallback;
import com.pelnovan.nmpml.api.bean.FareDetails;

public class FareErrorListener implements Response.ErrorListener {

    public final LoadingDialog owner;
    public final LoadingDialog.Callback callback;

    public FareErrorListener(LoadingDialog owner, LoadingDialog.Callback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.d("ERROR", "error => " + error.toString());

        // The dialog is cancelled with no null or isShowing check, so owner.progressDialog must
        // already exist.
        owner.progressDialog.cancel();

        String errorMsg = "Error occured while processing your request";

        // A response body takes priority over the error type. For example, a ServerError with a
        // 500 status and a JSON body shows the server's exception text rather than the generic
        // message.
        if (error.networkResponse != null && error.networkResponse.data != null) {

            VolleyError volleyError = new VolleyError(new String(error.networkResponse.data));

            System.out.println("VolleyError1 : " + volleyError.getMessage());

            String errorBody = new String(error.networkResponse.data);

            System.out.println("VolleyError1 data : " + volleyError.getMessage());

            int statusCode = error.networkResponse.statusCode;

            System.out.println("VolleyError1 data : " + errorBody + " : " + volleyError.getMessage() + " code : " + statusCode);

            try {

                FareDetails fareDetails = null;

                if (!TextUtils.isEmpty(errorBody)) {
                    fareDetails = new Gson().fromJson(errorBody, FareDetails.class);
                }

                // When the body is empty or Gson returns null, errorMsg keeps the default
                // processing message.
                if (fareDetails != null) {
                    errorMsg = fareDetails.getException();
                }

                // This toast goes to the callback's activity, which requires callback to be a
                // FareDetailsCallback. The type-based toasts below use the owner's activity
                // instead.
                Toast.makeText(((FareDetailsCallback) callback).activity, errorMsg, Toast.LENGTH_SHORT).show();

            } catch (Exception e) {
                // A body that is not valid FareDetails JSON, or a failed cast, ends here with only
                // a log line and no toast.
                e.printStackTrace();
                System.out.println("Json Error");
            }
        } else if (error instanceof NoConnectionError) {
            // NoConnectionError is checked ahead of the broader network branch, but both show the
            // same connectivity text.
            Toast.makeText(owner.activity, "No internet connectivity.Please check your internet connectivity", Toast.LENGTH_SHORT).show();
        } else if (error instanceof TimeoutError) {
            Toast.makeText(owner.activity, "Session timeout.Please try again", Toast.LENGTH_SHORT).show();
        } else if (error instanceof NetworkError || error instanceof NoConnectionError) {
            Toast.makeText(owner.activity, "No internet connectivity.Please check your internet connectivity", Toast.LENGTH_SHORT).show();
        } else if (error instanceof ServerError || error instanceof AuthFailureError) {
            Toast.makeText(owner.activity, "Error occured while processing your request", Toast.LENGTH_SHORT).show();
        }

    }

}
