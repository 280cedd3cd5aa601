// Stand-in for PayU's checkout SDK: a card saved earlier, offered as a payment option.
package com.payu.base.models;

public class SavedCardOption extends PaymentOption {
    public SavedCardOption(String bankName) {
        super(bankName, PaymentType.CARD);
    }
}
