// Stand-in for PayU's checkout SDK: puts a payment option's icon into the option's view.
package com.payu.ui.view.activities;

import android.view.View;
import android.widget.ImageView;

import com.payu.base.listeners.OnFetchImageListener;
import com.payu.ui.R;

public final class PaymentImageCallback implements OnFetchImageListener {
    public final View view;

    public PaymentImageCallback(View view) {
        this.view = view;
    }

    @Override
    public void onImageGenerated(int drawableRes) {
        ImageView icon = view != null ? (ImageView) view.findViewById(R.id.ivPaymentOptionIcon) : null;
        if (icon != null) {
            icon.setImageResource(drawableRes);
        }
    }
}
