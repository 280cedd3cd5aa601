// Stand-in for PayU's checkout SDK: the checkout-pro settings the merchant app sets.
package com.payu.checkoutpro.models;

import com.payu.base.models.BaseConfig;

/**
 * Settings are only stored; nothing reads them, so unlike the SDK's they change no checkout.
 */
public class PayUCheckoutProConfig extends BaseConfig {
    private boolean showCbToolbar = true;
    private boolean autoSelectOtp;
    private boolean autoApprove;
    private int surePayCount;
    private boolean showExitConfirmationOnPaymentScreen = true;

    public void setShowCbToolbar(boolean showCbToolbar) {
        this.showCbToolbar = showCbToolbar;
    }

    public void setAutoSelectOtp(boolean autoSelectOtp) {
        this.autoSelectOtp = autoSelectOtp;
    }

    public void setAutoApprove(boolean autoApprove) {
        this.autoApprove = autoApprove;
    }

    public void setSurePayCount(int surePayCount) {
        this.surePayCount = surePayCount;
    }

    public void setShowExitConfirmationOnPaymentScreen(boolean show) {
        this.showExitConfirmationOnPaymentScreen = show;
    }
}
