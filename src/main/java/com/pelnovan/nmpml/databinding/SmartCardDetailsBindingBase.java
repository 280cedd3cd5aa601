/*
 * Declares the views of a smart card summary as final fields, plus the cardDetails slot, and
 * leaves setCardDetails to a subclass that also supplies the views. The constructor only forwards
 * the binding component, root and local field count to ViewDataBinding and stores each view
 * reference.
 */
package com.pelnovan.nmpml.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import com.pelnovan.nmpml.api.bean.smart_card_recharge.CardDetailsResponse;

import androidx.databinding.ViewDataBinding;

/**
 * Views of the smart card summary; the card is applied by the subclass.
 */
public abstract class SmartCardDetailsBindingBase extends ViewDataBinding {

    /**
     * The four guidelines only position other views, and nothing in this class writes data to
     * them.
     */
    public final Guideline bottomGuideline;
    public final Guideline endGuideline;
    public final ImageView cardChipImage;
    public final Guideline startGuideline;
    public final Guideline topGuideline;
    public final TextView cardNumberText;
    public final TextView validityText;
    public final TextView cardCategoryText;

    /**
     * Nothing in this class assigns this field, so it stays null until a subclass sets it.
     */
    public CardDetailsResponse cardDetails;

    /**
     * Arguments are taken by position, and four of them share the Guideline type. Passing two
     * guidelines in swapped order compiles but stores each in the other's field.
     */
    public SmartCardDetailsBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , Guideline bottomGuideline
            , Guideline endGuideline
            , ImageView cardChipImage
            , Guideline startGuideline
            , Guideline topGuideline
            , TextView cardNumberText
            , TextView validityText
            , TextView cardCategoryText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomGuideline = bottomGuideline;
        this.endGuideline = endGuideline;
        this.cardChipImage = cardChipImage;
        this.startGuideline = startGuideline;
        this.topGuideline = topGuideline;
        this.cardNumberText = cardNumberText;
        this.validityText = validityText;
        this.cardCategoryText = cardCategoryText;
    }

    /**
     * The method is abstract, so null handling and any rebind request belong to the implementing
     * subclass.
     */
    public abstract void setCardDetails(CardDetailsResponse cardDetails);
}
