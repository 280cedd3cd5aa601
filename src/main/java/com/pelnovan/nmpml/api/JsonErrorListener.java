/*
 * Handles a Volley failure for requests whose callback is a SearchTokenCallback. A network error
 * opens the service error dialog, and an auth failure starts a new token request. An error body is
 * read as a BaseResponse and its message is shown as a toast. Anything else shows Volley's own
 * message.
 */
package com.pelnovan.nmpml.api;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.pelnovan.nmpml.activity.bus_between_two_location.SearchRouteBetweenStationsActivity.SearchTokenCallback;
import com.pelnovan.nmpml.activity.bus_between_two_location.TokenCallback;
import com.pelnovan.nmpml.constants.ApiConstants;
import com.pelnovan.nmpml.constants.AppUtils;
import com.pelnovan.nmpml.utils.ToastUtil;

public class JsonErrorListener implements Response.ErrorListener {
    public final ApiClient.TypedMarker callback;
    public final String tag;
    public final ApiClient api;

    public JsonErrorListener(ApiClient api, ApiClient.TypedMarker callback, String tag) {
        this.api = api;
        this.callback = callback;
        this.tag = tag;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.d("ERROR", "error => " + error.toString());

        // The dialog is cancelled first on every path, including the auth path that sends a second
        // request.
        if (api.progressDialog != null) {
            api.progressDialog.cancel();
        }

        String json = null;
        if(error.networkResponse != null && error.networkResponse.data != null) {
            // The bytes are decoded with the platform default charset, and json stays null when no
            // body came back.
            json = new String(error.networkResponse.data);
        }
        SearchTokenCallback jsonErrorListener = (SearchTokenCallback)callback;
        // NetworkError is tested first, so its subclasses such as NoConnectionError never reach
        // the body checks.
        if (error instanceof NetworkError) {
            com.pelnovan.nmpml.utils.ScreenHelpers.showServiceErrorDialog(api.activity);
        } else if(error instanceof AuthFailureError) {
            if(callback == null) {
                // throw null raises a NullPointerException, so a null callback stops here before
                // the token request.
                throw null;
            }
            try {
                // TokenCallback wraps the same callback, and any exception from building the
                // request is swallowed without a message.
                new UserTokenRequest(jsonErrorListener.activity, ApiConstants.TOKEN_URL,
                    false, null,new TokenCallback(jsonErrorListener));
            } catch (Exception e) {

            }
        } else if(!TextUtils.isEmpty(json)){
            // An error body is parsed as a BaseResponse and its message is shown. For a body failing
            // isValidJson, Volley's message is shown.
            if (AppUtils.isValidJson(json)) {
                BaseResponse errorDetails=new Gson().fromJson(json, BaseResponse.class);

                String res = errorDetails.getMessage();
                jsonErrorListener.activity.progressBar.setVisibility(View.GONE);
                ToastUtil.showToast(jsonErrorListener.activity, res);
            } else {
                jsonErrorListener.activity.progressBar.setVisibility(View.GONE);
                ToastUtil.showToast(api.activity, error.getMessage());
            }
        } else {
            // With no body and neither a network nor an auth error, only the toast appears and the
            // progress bar is left as it is.
            ToastUtil.showToast(api.activity, error.getMessage());
        }
    }
}
