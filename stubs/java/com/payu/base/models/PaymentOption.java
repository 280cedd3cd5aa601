// Stand-in for PayU's checkout SDK: one payment option offered in the checkout.
package com.payu.base.models;

public class PaymentOption {
    private final String bankName;
    private final PaymentType paymentType;

    public PaymentOption(String bankName, PaymentType paymentType) {
        this.bankName = bankName;
        this.paymentType = paymentType;
    }

    public String getBankName() {
        return bankName;
    }

    public PaymentType getPaymentType() {
        return paymentType;
    }
}
