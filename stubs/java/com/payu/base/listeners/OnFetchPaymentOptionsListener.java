// Stand-in for PayU's checkout SDK: receives the payment options an API layer offers.
package com.payu.base.listeners;

import com.payu.base.models.PaymentOption;

import java.util.ArrayList;

public interface OnFetchPaymentOptionsListener {
    void onPaymentOptionsFetched(ArrayList<PaymentOption> paymentOptions);
}
