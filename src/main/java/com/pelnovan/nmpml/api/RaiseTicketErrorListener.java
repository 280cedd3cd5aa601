/*
 * Error handler for raise-ticket calls. It closes the owner's progress dialog if shown. On an auth
 * failure it requests a fresh user token for the RaiseTicketActivity behind the callback, and any
 * other error is only printed.
 */
package com.pelnovan.nmpml.api;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.pelnovan.nmpml.activity.grievance.RaiseTicketActivity;
import com.pelnovan.nmpml.activity.grievance.TokenResultListener;
import com.pelnovan.nmpml.constants.ApiConstants;

public class RaiseTicketErrorListener implements Response.ErrorListener {

    public final ApiClient owner;
    public final ApiClient.ResponseMarker callback ;

    public RaiseTicketErrorListener(ApiClient owner, ApiClient.ResponseMarker callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

        if (owner.progressDialog != null && owner.progressDialog.isShowing())
            owner.progressDialog.cancel();

        if (error instanceof AuthFailureError) {

            // The callback must be a RaiseTicketActivity.RaiseTicketCallback; the token result
            // returns to it through TokenResultListener.
            RaiseTicketActivity.RaiseTicketCallback listener = (RaiseTicketActivity.RaiseTicketCallback) callback;
            RaiseTicketActivity raiseTicketActivity = listener.activity;

            try {
                // The new UserTokenRequest is not kept in any variable, and its result goes to a
                // TokenResultListener wrapping the same callback. Any exception thrown while
                // building it is swallowed, so the screen gets no feedback in that case.
                new UserTokenRequest(raiseTicketActivity, ApiConstants.USER_TOKEN_URL, false, null, new TokenResultListener(listener));
            } catch (Exception e) {
                // do nothing
            }

        } else {
            error.printStackTrace();
        }

    }

}
