// Stand-in for PayU's checkout SDK: standing-instruction (subscription) details of a payment.
package com.payu.base.models;

/**
 * With no builder or setters here, every getter gives its default: false, null or 0.
 */
public class PayUSIParams {
    private boolean isFreeTrial;
    private String billingAmount;
    private PayUBillingCycle billingCycle;
    private int billingInterval;
    private String paymentStartDate;
    private String paymentEndDate;

    public boolean isFreeTrial() {
        return isFreeTrial;
    }

    public String getBillingAmount() {
        return billingAmount;
    }

    public PayUBillingCycle getBillingCycle() {
        return billingCycle;
    }

    public int getBillingInterval() {
        return billingInterval;
    }

    public String getPaymentStartDate() {
        return paymentStartDate;
    }

    public String getPaymentEndDate() {
        return paymentEndDate;
    }
}
