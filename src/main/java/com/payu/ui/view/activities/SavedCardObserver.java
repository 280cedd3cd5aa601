/*
 * Shows each non-null saved card option in the activity's content view; null values are ignored.
 */
package com.payu.ui.view.activities;

import androidx.lifecycle.Observer;

import com.payu.base.models.SavedCardOption;

public final class SavedCardObserver<T> implements Observer<SavedCardOption> {
    public final CheckoutActivity activity;

    public SavedCardObserver(CheckoutActivity checkoutActivity) {
        this.activity = checkoutActivity;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(SavedCardOption savedCardOption) {
        if (savedCardOption != null) {
            CheckoutActivity checkoutActivity = this.activity;
            // Unlike PaymentOptionObserver, this does not store the option on the activity.
            checkoutActivity.showSavedCardOption(savedCardOption, checkoutActivity.contentView);
        }
    }
}
