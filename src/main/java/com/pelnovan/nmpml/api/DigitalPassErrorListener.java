/*
 * Handles errors of the digital pass requests for DigitalPassDetailsNewActivity. An
 * AuthFailureError starts a new UserTokenRequest with no dialog or bar, whose TokenCallback wraps
 * the same PassDetailsCallback. Any other error is shown as a toast of the message. The callback
 * must be a PassDetailsCallback, because both branches cast it.
 */
package com.pelnovan.nmpml.api;

import com.pelnovan.nmpml.activity.digital_pass.DigitalPassDetailsNewActivity;
import com.pelnovan.nmpml.activity.digital_pass.TokenCallback;
import com.pelnovan.nmpml.constants.ApiConstants;
import com.pelnovan.nmpml.utils.ToastUtil;

public class DigitalPassErrorListener implements ApiClient.RequestMarker {

    public final DigitalPassCallback callback;
    public final String apiName;

    public DigitalPassErrorListener(DigitalPassCallback callback, String apiName) {
        this.callback = callback;
        this.apiName = apiName;
    }

    @Override public void onError(String message, Exception e) {
        if (e instanceof com.android.volley.AuthFailureError){
            // Authentication failed: request a fresh token
            DigitalPassDetailsNewActivity.PassDetailsCallback passCallback = (DigitalPassDetailsNewActivity.PassDetailsCallback) callback;
            DigitalPassDetailsNewActivity activity = passCallback.digitalPassActivity;
            try {
                // Exceptions thrown while starting the token request are dropped, so the screen
                // gets no error in that case.
                new UserTokenRequest(activity, ApiConstants.AVLS_TOKEN_URL, false, null, new TokenCallback(passCallback));
            } catch (Exception unused) {
                // Token generation failed
            }

        }else {
            //show apiError
            ToastUtil.showToast(((DigitalPassDetailsNewActivity.PassDetailsCallback) callback).digitalPassActivity,message);
        }


    }
}
