/*
 * Holds the four card views of the smart-card layout and the click listener a subclass attaches to
 * them. The cards are fixed at construction, while the listener is replaced through
 * setClickListener and applied on the next binding pass.
 */
package com.pelnovan.nmpml.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class BaseSmartCardBinding extends ViewDataBinding {


    public final CardView cardFirst;

    public final CardView cardSecond;

    public final CardView cardThird;

    public final CardView cardFourth;

    /**
     * Written by setClickListener and read in executeBindings; null leaves the cards without a
     * listener.
     */
    public View.OnClickListener onClickListener;

    public BaseSmartCardBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CardView cardFirst, CardView cardSecond, CardView cardThird, CardView cardFourth
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardFirst = cardFirst;
        this.cardSecond = cardSecond;
        this.cardThird = cardThird;
        this.cardFourth = cardFourth;
    }

    public abstract void setClickListener(View.OnClickListener clickListener);
}
