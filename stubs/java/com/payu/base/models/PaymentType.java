// Stand-in for PayU's checkout SDK: the payment types the app and the checkout pieces name.
package com.payu.base.models;

public enum PaymentType {
    CARD, WALLET, UPI, SODEXO
}
