/*
 * On click, logs a "Yes" analytics event under "Checkout L1", then lets the view model handle the
 * choice through onYesClicked.
 */
package com.payu.ui.view.activities;

import android.view.View;

import com.payu.ui.model.utils.AnalyticsTracker;
import com.payu.ui.viewmodel.CheckoutViewModel;

public final class YesClickListener implements View.OnClickListener {
    public final CheckoutActivity activity;

    public YesClickListener(CheckoutActivity checkoutActivity) {
        this.activity = checkoutActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AnalyticsTracker.tracker.trackEvent(this.activity.getApplicationContext(), "Yes", "Checkout L1");
        CheckoutViewModel checkoutViewModel = this.activity.viewModel;
        // Without a view model, only the event is logged.
        if (checkoutViewModel != null) {
            checkoutViewModel.onYesClicked();
        }
    }
}
