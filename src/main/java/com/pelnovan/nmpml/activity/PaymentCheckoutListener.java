/*
 * Receives the results of the payment checkout SDK and turns them into screen actions. Success and
 * failure both go to the activity's result display. Cancel and errors show a snackbar and close
 * the activity. Hash requests are forwarded to the activity together with the SDK's listener.
 */
package com.pelnovan.nmpml.activity;

import android.text.TextUtils;
import android.webkit.WebView;

import com.google.android.material.snackbar.Snackbar;
import com.payu.base.models.ErrorResponse;
import com.payu.ui.model.listeners.PayUCheckoutProListener;
import com.payu.ui.model.listeners.PayUHashGenerationListener;

import java.util.HashMap;

/**
 * Payment Checkout Listener Implementation
 */

public class PaymentCheckoutListener implements PayUCheckoutProListener {
    public final PaymentActivity activity;

    public PaymentCheckoutListener(PaymentActivity paymentActivity) {
        this.activity = paymentActivity;
    }

    @Override
    public void onPaymentSuccess(Object response) {
        // Success and failure share one handler; the response object is passed on unchanged.
        PaymentActivity.showPaymentResult(activity, response);
    }

    @Override
    public void onPaymentFailure(Object response) {
        PaymentActivity.showPaymentResult(activity, response);
    }

    @Override
    public void onPaymentCancel(boolean isTxnInitiated) {
        // The snackbar is shown and then finish is called at once, so the message belongs to a
        // closing screen.
        Snackbar.make(activity.mainLayout, "Transaction cancelled by user", Snackbar.LENGTH_LONG).show();
        activity.finish();
    }

    @Override
    public void onError(ErrorResponse errorResponse) {

        String errorMessage = errorResponse.getErrorMessage();
        // A null or empty SDK message falls back to a fixed text.
        if (TextUtils.isEmpty(errorMessage))
            errorMessage = "Some error occurred...";
        Snackbar.make(activity.mainLayout, errorMessage, Snackbar.LENGTH_LONG).show();
        activity.finish();
    }

    @Override
    public void generateHash(HashMap<String, String> map, PayUHashGenerationListener payUHashGenerationListener) {
        // The SDK puts the hash type under "hashName" and the data to hash under "hashString".
        String hashName = map.get("hashName");
        String hashData = map.get("hashString");
        System.out.println("hashName : "+hashName + " hashData : "+hashData);
        // The hash listener is handed on only when both values are non-empty; otherwise it is
        // never called here.
        if (!TextUtils.isEmpty(hashName) && !TextUtils.isEmpty(hashData)) {
            PaymentActivity.requestHash(activity, hashData, hashName, payUHashGenerationListener);
        }
    }

    @Override
    public void setWebViewProperties(WebView webView, Object o) {

    }
}
