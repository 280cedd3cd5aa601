/*
 * Success handler for digital pass JSON calls. It closes the owner's progress dialog if shown,
 * then hands a non-empty response and the request tag to the callback nested inside a
 * DigitalPassErrorListener. A failure inside that callback becomes a toast with the exception
 * message. Any other failure is reported back through the error listener as responseError.
 */
package com.pelnovan.nmpml.api;

import com.android.volley.Response;
import com.pelnovan.nmpml.activity.digital_pass.DigitalPassDetailsNewActivity;
import com.pelnovan.nmpml.constants.AppUtils;
import com.pelnovan.nmpml.utils.ToastUtil;

public class DigitalPassResponseListener implements Response.Listener<org.json.JSONObject> {

    public final ApiClient owner;
    public final ApiClient.RequestMarker callback;
    public final String requestTag;

    public DigitalPassResponseListener(ApiClient owner, ApiClient.RequestMarker callback, String requestTag) {
        this.owner = owner;
        this.callback = callback;
        this.requestTag = requestTag;

    }

    @Override
    public void onResponse(org.json.JSONObject response) {

        // The dialog is closed before any callback work, so it is gone even when the callback
        // throws.
        if (owner.progressDialog != null && owner.progressDialog.isShowing()) {
            owner.progressDialog.cancel();
        }

        try {
            // A null or empty response skips the callback entirely, so the caller gets neither a
            // result nor an error.
            if (response != null && AppUtils.isNotEmpty(response.toString())) {
                // callback must be a DigitalPassErrorListener whose callback is a
                // DigitalPassDetailsNewActivity.PassDetailsCallback. A failed cast lands in the
                // outer catch and reports responseError.
                DigitalPassErrorListener listener = (DigitalPassErrorListener) callback;
                try {
                    listener.callback.onResult(response, requestTag);
                } catch (Exception e) {
                    // The toast needs the inner callback to be a PassDetailsCallback. If that cast
                    // fails here, the exception leaves this catch block and reaches the outer
                    // catch.
                    ToastUtil.showToast(((DigitalPassDetailsNewActivity.PassDetailsCallback) listener.callback).digitalPassActivity, e.getMessage());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();

            ((DigitalPassErrorListener) callback).onError("responseError", e);
        }

    }

}
