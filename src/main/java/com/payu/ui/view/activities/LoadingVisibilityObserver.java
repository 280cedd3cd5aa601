/*
 * Switches the activity's loading and status views from a boolean: false ends loading, and any
 * other value hides the status text.
 */
package com.payu.ui.view.activities;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

public final class LoadingVisibilityObserver<T> implements Observer<Boolean> {
    public final CheckoutActivity activity;

    public LoadingVisibilityObserver(CheckoutActivity checkoutActivity) {
        this.activity = checkoutActivity;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(Boolean value) {
        // Only an explicit false takes this branch; true and null both fall through to the else
        // branch.
        if (value != null && !value.booleanValue()) {
            LinearLayout linearLayout = this.activity.loadingLayout;
            if (linearLayout != null) {
                // 8 is View.GONE and 0 is View.VISIBLE. The loading layout is hidden here but
                // never shown again by this observer.
                linearLayout.setVisibility(8);
            }
            TextView statusTextView = this.activity.statusTextView;
            if (statusTextView != null) {
                statusTextView.setVisibility(0);
            }
            TextView infoTextView = this.activity.infoTextView;
            if (infoTextView != null) {
                infoTextView.setVisibility(0);
            }
        } else {
            // The info text is made visible in both branches, so only the status text differs
            // between them.
            TextView statusTextView = this.activity.statusTextView;
            if (statusTextView != null) {
                statusTextView.setVisibility(8);
            }
            TextView infoTextView = this.activity.infoTextView;
            if (infoTextView != null) {
                infoTextView.setVisibility(0);
            }
        }
    }
}
