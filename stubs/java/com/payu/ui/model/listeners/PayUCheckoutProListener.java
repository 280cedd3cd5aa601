// Stand-in for PayU's checkout SDK: the merchant app's callbacks for one checkout.
package com.payu.ui.model.listeners;

import android.webkit.WebView;

import com.payu.base.models.ErrorResponse;

import java.util.HashMap;

public interface PayUCheckoutProListener {
    void onPaymentSuccess(Object response);

    void onPaymentFailure(Object response);

    void onPaymentCancel(boolean isTxnInitiated);

    void onError(ErrorResponse errorResponse);

    void generateHash(HashMap<String, String> map, PayUHashGenerationListener hashGenerationListener);

    void setWebViewProperties(WebView webView, Object bank);
}
