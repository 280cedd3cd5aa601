/*
 * Handles a failed Volley request for an ApiClient: it closes the client's progress dialog, then
 * routes the failure by kind. Network failures show a service error dialog on the client's
 * activity. A JSON error body is parsed into a BaseResponse, and its message goes to the
 * callback's onError2 with the request tag. Anything else becomes a toast of Volley's own error
 * message.
 */
package com.pelnovan.nmpml.api;

import android.util.Log;

import com.pelnovan.nmpml.utils.ScreenHelpers;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.pelnovan.nmpml.constants.AppUtils;
import com.pelnovan.nmpml.utils.ToastUtil;

public class ApiErrorListener implements Response.ErrorListener {

    public final ApiClient api;
    public final ApiClient.ObjectCallback callback;
    public final String tag;

    public ApiErrorListener(ApiClient api, ApiClient.ObjectCallback callback, String tag) {
        this.api = api;
        this.callback = callback;
        this.tag = tag;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.d("ERROR", "error => " + error.toString());
        // The dialog is cancelled without checking whether it is showing, so it is closed before
        // any dialog, toast or callback below.
        if (api.progressDialog != null)
            api.progressDialog.cancel();

        // Errors of this type go to ScreenHelpers.showServiceErrorDialog and never reach the callback.
        if (error instanceof com.android.volley.NetworkError) {
            ScreenHelpers.showServiceErrorDialog(api.activity);
        } else {
            if (error.networkResponse != null && error.networkResponse.data != null) {
                String errorStr = new String(error.networkResponse.data);

                // The error body carries a message in the common response format
                if (AppUtils.isValidJson(errorStr)) {
                    BaseResponse baseResponse = new Gson().fromJson(errorStr, BaseResponse.class);

                    callback.onError2(baseResponse.getMessage(), tag);
                } else ToastUtil.showToast(api.activity, error.getMessage());
            } else ToastUtil.showToast(api.activity, error.getMessage());
        }


    }
}
