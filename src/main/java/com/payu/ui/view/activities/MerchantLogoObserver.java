/*
 * Puts each posted drawable into the merchant logo image view, which is looked up on the activity
 * at every change; a null drawable clears the image.
 */
package com.payu.ui.view.activities;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.lifecycle.Observer;

import com.payu.ui.R;

public final class MerchantLogoObserver<T> implements Observer<Drawable> {
    public final CheckoutActivity activity;

    public MerchantLogoObserver(CheckoutActivity checkoutActivity) {
        this.activity = checkoutActivity;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(Drawable drawable) {
        ((ImageView) this.activity.findViewById(R.id.img_merchant_logo)).setImageDrawable(drawable);
    }
}
