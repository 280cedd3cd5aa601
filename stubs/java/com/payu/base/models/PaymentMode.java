// Stand-in for PayU's checkout SDK: one entry of the preferred payment modes order.
package com.payu.base.models;

public class PaymentMode {
    private final PaymentType type;
    private final String name;

    public PaymentMode(PaymentType type, String name) {
        this.type = type;
        this.name = name;
    }

    public PaymentType getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}
