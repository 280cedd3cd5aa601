// Stand-in for PayU's checkout SDK: card networks told apart by a card's first digits.
package com.payu.base.models;

public enum CardScheme {
    VISA, MAST, MAES, AMEX, DINR, RUPAY, JCB, DISCOVER, SODEXO, UNKNOWN
}
