/*
 * Shows a smart card's holder name, number, validity and category from a CardDetailsResponse.
 * setCardDetails() stores the card in the base class and sets bit 1, invalidateAll() sets bit 2,
 * and executeBindings() writes all four texts when either bit is set. The chip image and the four
 * guidelines are mapped but never bound.
 */
package com.pelnovan.nmpml.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.pelnovan.nmpml.api.bean.smart_card_recharge.CardDetailsResponse;
import com.nmpml.R;

public class SmartCardDetailsBinding extends SmartCardDetailsBindingBase {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public final ConstraintLayout rootLayout;
    public final TextView cardHolderName;
    /**
     * Starts with every bit set, so the first executeBindings() applies all values. Bit 1 marks a new card and
     * bit 2 a full rebind.
     */
    public long dirtyFlags = -1L;

    static {
        // Slots 5 to 9 are the chip image and the four guidelines, found by id; the text views
        // fill slots 1 to 4.
        VIEW_IDS.put(R.id.iv_card_chip, 5);
        VIEW_IDS.put(R.id.start_guideline, 6);
        VIEW_IDS.put(R.id.top_guideline, 7);
        VIEW_IDS.put(R.id.bottom_guideline, 8);
        VIEW_IDS.put(R.id.end_guideline, 9);
    }

    public SmartCardDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Ten slots and no included layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, VIEW_IDS));
    }

    // Receives the views mapped once from the layout.
    private SmartCardDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts are positional, so each slot must go to the base constructor parameter of its
        // type; slot 4, the holder name, is kept in this class instead.
        super(bindingComponent, root, 0, (Guideline) bindings[8], (Guideline) bindings[9], (ImageView) bindings[5], (Guideline) bindings[6], (Guideline) bindings[7], (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cardHolderName = (TextView) bindings[4];
        this.cardHolderName.setTag(null);
        this.cardNumberText.setTag(null);
        this.validityText.setTag(null);
        this.cardCategoryText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Replaces the -1 start value with 2 and schedules the first pass, which mask 3 still
        // covers.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are read and cleared under the lock, so a setter that runs during executeBindings() leaves
        // its bit for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        CardDetailsResponse cardDetails = this.cardDetails;
        String dteCardSoftValidity = null, strCardCategory = null, strCardHolderName = null;
        // With only a new card dirtyFlags is 1, and 1 & 3 = 1, so all four texts are rewritten;
        // there is no bit per field.
        long dataBindingFlags = dirtyFlags & 3L;
        String strCardNo = null;
        if (dataBindingFlags != 0L) {
            // A null card leaves all four strings null, which blanks the texts.
            if (cardDetails != null) {
                dteCardSoftValidity = cardDetails.getDteCardSoftValidity();
                strCardCategory = cardDetails.getStrCardCategory();
                strCardHolderName = cardDetails.getStrCardHolderName();
                strCardNo = cardDetails.getStrCardNo();
            }
        }
        if (dataBindingFlags != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardHolderName, strCardHolderName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardNumberText, strCardNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.validityText, dteCardSoftValidity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardCategoryText, strCardCategory);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable by id and no observable fields; the card arrives through setCardDetails().
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void setCardDetails(CardDetailsResponse cardDetails) {
        // Stored before bit 1 is set, so the scheduled pass reads the new card.
        this.cardDetails = cardDetails;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

}
