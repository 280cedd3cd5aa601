// Stand-in for PayU's checkout SDK: what a card's first digits tell about it.
package com.payu.base.models;

public class CardBinInfo {
    private final CardScheme cardScheme;

    public CardBinInfo(CardScheme cardScheme) {
        this.cardScheme = cardScheme;
    }

    public CardScheme getCardScheme() {
        return cardScheme;
    }
}
