/*
 * On click, logs a "No" analytics event under "Checkout L1", then sets the view model's
 * confirmVisible to true.
 */
package com.payu.ui.view.activities;

import android.view.View;

import com.payu.ui.model.utils.AnalyticsTracker;
import com.payu.ui.viewmodel.CheckoutViewModel;

public final class NoClickListener implements View.OnClickListener {
    public final CheckoutActivity activity;

    public NoClickListener(CheckoutActivity checkoutActivity) {
        this.activity = checkoutActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AnalyticsTracker.tracker.trackEvent(this.activity.getApplicationContext(), "No", "Checkout L1");
        CheckoutViewModel checkoutViewModel = this.activity.viewModel;
        // If the view model is missing, only the event is logged.
        if (checkoutViewModel != null) {
            checkoutViewModel.confirmVisible.setValue(Boolean.TRUE);
        }
    }
}
