/*
 * Receives PayU checkout callbacks for the pass list activity. Success and failure both go to the
 * activity's showPayUStatus with the raw response, while cancel and error only show a snackbar on
 * mainLayout. Hash requests from the checkout are relayed to the server, and the reply reaches
 * DigitalPassHashCallback together with the checkout's hash listener.
 */
package com.pelnovan.nmpml.activity.digital_pass;

import android.text.TextUtils;
import android.webkit.WebView;

import com.google.android.material.snackbar.Snackbar;
import com.pelnovan.nmpml.api.ApiRequest;
import com.pelnovan.nmpml.constants.ApiConstants;
import com.payu.base.models.ErrorResponse;
import com.payu.ui.model.listeners.PayUCheckoutProListener;
import com.payu.ui.model.listeners.PayUHashGenerationListener;

import org.json.JSONObject;

import java.util.HashMap;

public class PayUListener implements PayUCheckoutProListener {

    public final DigitalPassActivity activity;

    public PayUListener(DigitalPassActivity activity) {
        this.activity = activity;
    }

    @Override
    public void setWebViewProperties(WebView webView, Object o) {

    }

    @Override
    public void onPaymentSuccess(Object response) {
        // Called when the payment is successful
        DigitalPassActivity.showPayUStatus(activity, response);
    }

    @Override
    public void onPaymentFailure(Object response) {
        // Called when the payment fails
        DigitalPassActivity.showPayUStatus(activity, response);
    }

    @Override
    public void onPaymentCancel(boolean isTxnInitiated) {
        // isTxnInitiated is not consulted, so the same message appears whether or not the
        // transaction had begun.
        Snackbar snackbar = Snackbar.make(activity.mainLayout, "Transaction cancelled by user", Snackbar.LENGTH_LONG);
        snackbar.show();
    }

    @Override
    public void onError(ErrorResponse errorResponse) {
        //Called when some error occurs. Parameters errorResponse holds the type of error occurred.
        String errMessage = errorResponse.getErrorMessage();
        // An empty or null message from the SDK falls back to a generic text, so the snackbar is
        // never blank.
        if (TextUtils.isEmpty(errMessage)) {
            errMessage = "Some error occurred...";
        }

        Snackbar snackbar = Snackbar.make(activity.mainLayout, errMessage, Snackbar.LENGTH_LONG);
        snackbar.show();
    }

    @Override
    public void generateHash(HashMap<String, String> valueMap, PayUHashGenerationListener hashGenerationListener) {
        // Both values are kept on the activity fields before any request is made. If either is
        // empty, no request is sent and hashGenerationListener is not called from here.
        activity.hashName = valueMap.get("hashName");
        activity.hashString = valueMap.get("hashString");
        if (!TextUtils.isEmpty(activity.hashName)
                && !TextUtils.isEmpty(activity.hashString)) {
            try {
                JSONObject jsonParams = new JSONObject();
                jsonParams.put("strCommand", activity.hashString);
                // No progress bar is passed. The hash string goes out as strCommand, and
                // exceptions while building the request are dropped.
                new ApiRequest(activity, jsonParams, ApiConstants.CARD_NO_HASH_URL, "GenerateCardNoHash_Pass", null)
                        .execute(new DigitalPassHashCallback(activity, hashGenerationListener));
            } catch (Exception e) {
            }
        }
    }
}
