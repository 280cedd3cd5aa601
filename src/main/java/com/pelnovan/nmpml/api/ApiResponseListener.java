/*
 * Turns a successful Volley JSON reply into a typed BaseResponse for an ApiClient callback. The
 * client's progress dialog is closed first. The body is then deserialised with Gson into
 * responseType and passed to onSuccess with the request tag. Invalid JSON or any exception is
 * reported as "responseError" through onError2.
 */
package com.pelnovan.nmpml.api;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.pelnovan.nmpml.constants.AppUtils;

import org.json.JSONObject;

public class ApiResponseListener implements Response.Listener<JSONObject> {

    public final ApiClient api;
    public final ApiClient.ObjectCallback callback;
    public final Class responseType;
    public final String tag;

    public ApiResponseListener(ApiClient api,
                               ApiClient.ObjectCallback callback,
                               Class responseType,
                               String tag) {
        this.api = api;
        this.callback = callback;
        this.responseType = responseType;
        this.tag = tag;
    }

    @Override
    public void onResponse(JSONObject response) {
        if (api.progressDialog != null && api.progressDialog.isShowing())
            api.progressDialog.cancel();
        try {
            if (response != null) {
                if (AppUtils.isValidJson((response.toString()))) {
                    // responseType must be BaseResponse or a subclass; otherwise the cast throws
                    // and the catch below reports responseError.
                    callback.onSuccess((BaseResponse) new Gson().fromJson(String.valueOf(response), responseType), tag);
                } else callback.onError2("responseError", tag);
            }
        } catch (Exception e) {
            e.printStackTrace();
            callback.onError2("responseError", tag);
        }
    }
}
