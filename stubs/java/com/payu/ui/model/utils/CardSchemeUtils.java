// Stand-in for PayU's checkout SDK: card-scheme lookup table used when formatting card numbers.
package com.payu.ui.model.utils;

import com.payu.base.models.CardScheme;

public final class CardSchemeUtils {
    /** 1 for schemes grouped 4-6-rest (AMEX, DINR), 2 for the rest, indexed by ordinal. */
    public static final int[] $SwitchMap$com$payu$base$models$CardScheme$$$$$ = new int[CardScheme.values().length];

    static {
        for (CardScheme scheme : CardScheme.values()) {
            $SwitchMap$com$payu$base$models$CardScheme$$$$$[scheme.ordinal()] =
                    scheme == CardScheme.AMEX || scheme == CardScheme.DINR ? 1 : 2;
        }
    }

    private CardSchemeUtils() {
    }
}
