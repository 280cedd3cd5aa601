// Stand-in for PayU's checkout SDK: amount text for the checkout header.
package com.payu.ui.model.utils;

import android.content.Context;

import java.util.Locale;

public final class AmountUtils {
    /** Text of the last custom note read from the config. */
    public static String customNote;

    private AmountUtils() {
    }

    /** "₹" and two decimals; null gives null. */
    public static String formatAmount(Double amount, Context context) {
        return amount == null ? null : "\u20b9" + String.format(Locale.US, "%.2f", amount);
    }
}
