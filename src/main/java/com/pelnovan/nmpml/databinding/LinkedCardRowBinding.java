/*
 * Fills one linked-card row with a card's number, holder name and current balance from a
 * CardDetailsResponse; the colour strip view is mapped but not bound. setCardDetails stores the
 * object and flags it, and executeBindings writes all three texts together whenever that flag or
 * the full-rebind flag is set. Passing null, or never setting a card, blanks the three texts
 * rather than failing.
 */
package com.pelnovan.nmpml.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.pelnovan.nmpml.api.bean.smart_card_recharge.CardDetailsResponse;

import com.nmpml.R;

public class LinkedCardRowBinding extends ViewDataBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 4 index the array of size 5 built in the constructor, so a new view needs
        // both a new slot and a larger size.
        sViewsWithIds.put(R.id.view_color_strip, 1);
        sViewsWithIds.put(R.id.tv_card_no, 2);
        sViewsWithIds.put(R.id.tv_card_holder_name, 3);
        sViewsWithIds.put(R.id.tv_card_balance, 4);
    }

    public final android.view.View colorStrip;
    public final android.widget.TextView cardNoText;
    public final android.widget.TextView holderNameText;
    public final android.widget.TextView balanceText;
    public CardDetailsResponse cardDetails;
    // one bit per variable, bit 1: full rebind
    public long mDirtyFlags = -1L;

    public LinkedCardRowBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private LinkedCardRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Casts follow the slots above; a view of another type at one of these ids would fail here
        // with ClassCastException.
        this.colorStrip = (android.view.View) bindings[1];
        this.cardNoText = (android.widget.TextView) bindings[2];
        this.holderNameText = (android.widget.TextView) bindings[3];
        this.balanceText = (android.widget.TextView) bindings[4];
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only the reference is stored; later changes inside the same object show up only after
     * another setCardDetails or invalidateAll.
     */
    public void setCardDetails(CardDetailsResponse cardDetails) {
        this.cardDetails = cardDetails;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CardDetailsResponse cardDetails = this.cardDetails;
        // All three texts share one mask, 0x3: the card bit 0x1 or the full-rebind bit 0x2.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardNoText, cardDetails != null ? cardDetails.getStrCardNo() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.holderNameText, cardDetails != null ? cardDetails.getStrCardHolderName() : null);
            // The balance goes through String.valueOf, so it shows in Java's default text form
            // with no formatting added.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.balanceText, cardDetails != null ? String.valueOf(cardDetails.getCurrentBalance()) : null);
        }
    }
}
