// Stand-in for PayU's checkout SDK: a food (meal) card with its number and balance.
package com.payu.base.models;

public class SodexoCardOption extends PaymentOption {
    private final String cardNumber;
    private final String balance;
    private final CardBinInfo cardBinInfo;

    public SodexoCardOption(String bankName, String cardNumber, String balance, CardBinInfo cardBinInfo) {
        super(bankName, PaymentType.SODEXO);
        this.cardNumber = cardNumber;
        this.balance = balance;
        this.cardBinInfo = cardBinInfo;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getBalance() {
        return balance;
    }

    public CardBinInfo getCardBinInfo() {
        return cardBinInfo;
    }
}
