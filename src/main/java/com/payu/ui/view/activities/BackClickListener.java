/*
 * Handles a click by calling CheckoutActivity's static closeOffersSheet with the activity given at
 * construction; the clicked view itself is not used.
 */
package com.payu.ui.view.activities;

import android.view.View;

public final class BackClickListener implements View.OnClickListener {
    public final CheckoutActivity activity;

    public BackClickListener(CheckoutActivity checkoutActivity) {
        this.activity = checkoutActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CheckoutActivity.closeOffersSheet(this.activity);
    }
}
