/*
 * Shows each posted title on the collapsing toolbar and keeps a copy on the activity.
 */
package com.payu.ui.view.activities;

import androidx.lifecycle.Observer;

import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class ToolbarTitleObserver<T> implements Observer<String> {
    public final CheckoutActivity activity;

    public ToolbarTitleObserver(CheckoutActivity checkoutActivity) {
        this.activity = checkoutActivity;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(String title) {
        CollapsingToolbarLayout collapsingToolbarLayout = this.activity.toolbarLayout;
        if (collapsingToolbarLayout != null) {
            collapsingToolbarLayout.setTitle(title);
        }
        // The title is stored even when the toolbar layout is null, so the activity always keeps
        // the latest title.
        this.activity.toolbarTitle = title;
    }
}
