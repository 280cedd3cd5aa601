// Stand-in for PayU's checkout SDK: "Pay" on a food card; the stand-in reports the outcome and closes.
package com.payu.ui.view.activities;

import android.view.View;

import com.payu.base.models.BaseApiLayer;
import com.payu.base.models.SodexoCardOption;
import com.payu.ui.SdkUiInitializer;

public final class SodexoPayClickListener implements View.OnClickListener {
    public final CheckoutActivity activity;
    public final SodexoCardOption option;

    public SodexoPayClickListener(CheckoutActivity activity, SodexoCardOption option) {
        this.activity = activity;
        this.option = option;
    }

    @Override
    public void onClick(View view) {
        BaseApiLayer apiLayer = SdkUiInitializer.getApiLayer();
        if (apiLayer != null) {
            apiLayer.makePayment(option);
        }
        activity.finish();
    }
}
