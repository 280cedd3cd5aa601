/*
 * Runs after a payment token request and resumes the step chosen by action: 1 requests the fare
 * again, 2 and 3 click continue again, and 4 shows a token-expired toast. The chosen step runs
 * whatever isSuccess is.
 */
package com.pelnovan.nmpml.activity;

import com.pelnovan.nmpml.api.JsonApiRequest;
import com.pelnovan.nmpml.utils.ToastUtil;

public class PaymentTokenCallback implements JsonApiRequest.ApiCallback {

    public final PaymentActivity activity;
    public final int action;

    public PaymentTokenCallback(PaymentActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onInternetConnectivity() {
        // Without connectivity, the no-internet dialog is shown and no step is resumed.
        com.pelnovan.nmpml.utils.ScreenHelpers.showNoInternetDialog(activity);
    }

    @Override
    public void onResult(boolean isSuccess, String message) {
        if (action == 1) {
            PaymentActivity.requestFare(activity);
        } else if (action == 2) {
            activity.continueButton.performClick();
        } else if (action == 3) {
            activity.continueButton.performClick();
        } else if (action == 4) {
            ToastUtil.showToast(activity, "Token Expired");
        }
    }
}
