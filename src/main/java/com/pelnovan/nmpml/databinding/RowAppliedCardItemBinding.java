/*
 * Renders one applied-card request as five texts: reference number, full name, mobile number,
 * request date and status, all read from an AppliedCardListResponse. setItem is the only input; it
 * stores the item, sets bit 0x1 and requests a rebind. executeBindings reads the five values from
 * one local copy of the item, then writes them in a second step, so a null item yields five nulls
 * and an empty row.
 */
package com.pelnovan.nmpml.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.pelnovan.nmpml.api.bean.smart_card_recharge.AppliedCardListResponse;

import com.nmpml.R;

public class RowAppliedCardItemBinding extends ViewDataBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 5 must match both the casts in the private constructor and the size 6 passed
        // to mapBindings.
        sViewsWithIds.put(R.id.tv_request_ref_no, 1);
        sViewsWithIds.put(R.id.tv_full_name, 2);
        sViewsWithIds.put(R.id.tv_mobile_no, 3);
        sViewsWithIds.put(R.id.tv_requested_on, 4);
        sViewsWithIds.put(R.id.tv_status, 5);
    }

    public final android.widget.TextView refNoText;
    public final android.widget.TextView nameText;
    public final android.widget.TextView mobileText;
    public final android.widget.TextView dateText;
    public final android.widget.TextView statusText;
    public AppliedCardListResponse item;
    // one bit per variable, bit 1: full rebind
    public long mDirtyFlags = -1L;

    public RowAppliedCardItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private RowAppliedCardItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.refNoText = (android.widget.TextView) bindings[1];
        this.nameText = (android.widget.TextView) bindings[2];
        this.mobileText = (android.widget.TextView) bindings[3];
        this.dateText = (android.widget.TextView) bindings[4];
        this.statusText = (android.widget.TextView) bindings[5];
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-rebind bit; the item bit 0x1 is kept separate so that setItem alone
            // can trigger the same writes.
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
        // Ids are refused; the item can be set only with setItem.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setItem(AppliedCardListResponse item) {
        // Replacing the item is the only way to refresh the row, since onFieldChange ignores
        // changes inside it.
        this.item = item;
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
        // Reading the field once keeps all five texts from the same item within this pass.
        AppliedCardListResponse item = this.item;
        if ((dirtyFlags & 0x3L) != 0) {
            String refNo = item != null ? item.getStrRequestRefNo() : null;
            String fullName = item != null ? item.getStrFullName() : null;
            String mobileNo = item != null ? item.getStrMobileNo() : null;
            // The request date is shown as the string getDteRequestedOn returns, with no parsing
            // or formatting.
            String requestedOn = item != null ? item.getDteRequestedOn() : null;
            String status = item != null ? item.getStrComplainStatus() : null;
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.refNoText, refNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, fullName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mobileText, mobileNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, requestedOn);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, status);
        }
    }
}
