/*
 * Remembers and displays each non-null payment option posted by the view model, using the
 * activity's content view.
 */
package com.payu.ui.view.activities;

import androidx.lifecycle.Observer;

import com.payu.base.models.PaymentOption;

public final class PaymentOptionObserver<T> implements Observer<PaymentOption> {
    public final CheckoutActivity activity;

    public PaymentOptionObserver(CheckoutActivity checkoutActivity) {
        this.activity = checkoutActivity;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(PaymentOption paymentOption) {
        if (paymentOption != null) {
            CheckoutActivity checkoutActivity = this.activity;
            // The option is stored on the activity before it is shown, so the activity holds the
            // option that is on screen.
            checkoutActivity.selectedPaymentOption = paymentOption;
            checkoutActivity.showPaymentOption(paymentOption, checkoutActivity.contentView);
        }
    }
}
