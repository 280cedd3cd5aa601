/*
 * Closes the offers sheet on click through CheckoutActivity.closeOffersSheet, exactly as
 * BackClickListener does, using the activity given at construction.
 */
package com.payu.ui.view.activities;

import android.view.View;

public final class CloseClickListener implements View.OnClickListener {
    public final CheckoutActivity activity;

    public CloseClickListener(CheckoutActivity checkoutActivity) {
        this.activity = checkoutActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CheckoutActivity.closeOffersSheet(this.activity);
    }
}
