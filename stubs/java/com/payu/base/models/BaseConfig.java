// Stand-in for PayU's checkout SDK: the checkout settings shared by the SDK's layers.
package com.payu.base.models;

import java.util.ArrayList;

public class BaseConfig {
    private String merchantName;
    private int merchantLogo;
    private ArrayList<PaymentMode> paymentModesOrder;
    private boolean showExitConfirmationOnCheckoutScreen = true;
    private ArrayList<CustomNote> customNoteDetails;

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public int getMerchantLogo() {
        return merchantLogo;
    }

    public void setMerchantLogo(int merchantLogo) {
        this.merchantLogo = merchantLogo;
    }

    public ArrayList<PaymentMode> getPaymentModesOrder() {
        return paymentModesOrder;
    }

    public void setPaymentModesOrder(ArrayList<PaymentMode> paymentModesOrder) {
        this.paymentModesOrder = paymentModesOrder;
    }

    public void setShowExitConfirmationOnCheckoutScreen(boolean show) {
        this.showExitConfirmationOnCheckoutScreen = show;
    }

    public ArrayList<CustomNote> getCustomNoteDetails() {
        return customNoteDetails;
    }
}
