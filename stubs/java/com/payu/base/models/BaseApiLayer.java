// Stand-in for PayU's checkout SDK: the layer holding one checkout's payment and settings.
package com.payu.base.models;

import com.payu.base.listeners.OnFetchImageListener;
import com.payu.base.listeners.OnFetchPaymentOptionsListener;

import java.util.ArrayList;

public class BaseApiLayer {
    private final PayUPaymentParams payUPaymentParams;
    private final BaseConfig config;

    private final Runnable paymentAnswer;

    /** paymentAnswer is run when the user pays with an option; it reports the outcome. */
    public BaseApiLayer(PayUPaymentParams payUPaymentParams, BaseConfig config, Runnable paymentAnswer) {
        this.payUPaymentParams = payUPaymentParams;
        this.config = config;
        this.paymentAnswer = paymentAnswer;
    }

    public PayUPaymentParams getPayUPaymentParams() {
        return payUPaymentParams;
    }

    public BaseConfig getConfig() {
        return config;
    }

    /** Offers the modes the merchant ordered, in that order; no gateway is asked. */
    public void fetchPaymentOptions(OnFetchPaymentOptionsListener listener) {
        ArrayList<PaymentOption> options = new ArrayList<>();
        ArrayList<PaymentMode> paymentModes = config != null ? config.getPaymentModesOrder() : null;
        if (paymentModes != null) {
            for (PaymentMode mode : paymentModes) {
                options.add(new PaymentOption(mode.getName(), mode.getType()));
            }
        }
        listener.onPaymentOptionsFetched(options);
    }

    /** No icons are downloaded: the option's default icon is handed back. */
    public void getImageForPaymentOption(ImageParam imageParam, OnFetchImageListener listener) {
        listener.onImageGenerated(imageParam.getDefaultDrawable());
    }

    /** No gateway is reached: the checkout's outcome is reported as it stands. */
    public void makePayment(PaymentOption paymentOption) {
        if (paymentAnswer != null) {
            paymentAnswer.run();
        }
    }
}
