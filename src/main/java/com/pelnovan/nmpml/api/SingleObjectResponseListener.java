/*
 * Parses a whole Volley JSON reply with Gson into the class given at construction, then hands it
 * to the callback as a BaseResponse together with the request tag.
 */
package com.pelnovan.nmpml.api;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.pelnovan.nmpml.constants.AppUtils;

public class SingleObjectResponseListener implements Response.Listener<org.json.JSONObject> {
    public final ApiClient.AuthAwareCallback callback;
    public final String tag;
    public final Class responseType;
    public final ApiClient api;

    public SingleObjectResponseListener(ApiClient api, ApiClient.AuthAwareCallback callback, Class responseType, String tag) {
        this.api = api;
        this.callback = callback;
        this.responseType = responseType;
        this.tag = tag;
    }

    @Override
    public void onResponse(org.json.JSONObject response) {

        if (api.progressDialog != null && api.progressDialog.isShowing()) {
            api.progressDialog.cancel();
        }
        try {
            if (response != null) {
                // A null or invalid reply returns without calling the callback.
                if (!AppUtils.isValidJson(response.toString())) {
                    return;
                }
                // responseType must produce a BaseResponse. Otherwise the cast throws and the
                // catch reports "responseError".
                BaseResponse wrapper = (BaseResponse) new Gson().fromJson(String.valueOf(response), responseType);
                callback.onSuccess(wrapper, tag);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // An exception thrown inside onSuccess also lands here, so onError can follow
            // onSuccess.
            callback.onError("responseError", tag);
        }
    }

}
