// Stand-in for PayU's checkout SDK: asks an API layer for a payment option's icon.
package com.payu.base.models;

public class ImageParam {
    private final PaymentOption paymentOption;
    private final boolean isSmall;
    private final int defaultDrawable;

    public ImageParam(PaymentOption paymentOption, boolean isSmall, int defaultDrawable) {
        this.paymentOption = paymentOption;
        this.isSmall = isSmall;
        this.defaultDrawable = defaultDrawable;
    }

    public PaymentOption getPaymentOption() {
        return paymentOption;
    }

    public int getDefaultDrawable() {
        return defaultDrawable;
    }
}
