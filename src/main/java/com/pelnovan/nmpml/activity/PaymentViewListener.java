/*
 * Custom view listener for the payment screen that only holds the activity it was built with.
 */
package com.pelnovan.nmpml.activity;

import com.pelnovan.nmpml.custom_view.CustomView;

public class PaymentViewListener implements CustomView.CustomViewListener {

    public final PaymentActivity activity;

    public PaymentViewListener(PaymentActivity activity) {
        this.activity = activity;
    }

}
