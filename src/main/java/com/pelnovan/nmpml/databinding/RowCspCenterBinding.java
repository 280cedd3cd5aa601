/*
 * Puts the name of one CSP centre, read from a CSPCenterResponse, into the row's single text view.
 * setCspCenter records the object and raises bit 0x1; executeBindings, under the same lock, copies
 * and zeroes the flags and writes getStrCSPCenterName if bit 0x1 or the full-rebind bit 0x2 is
 * present.
 */
package com.pelnovan.nmpml.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.pelnovan.nmpml.api.bean.smart_card_recharge.CSPCenterResponse;

import com.nmpml.R;

public class RowCspCenterBinding extends ViewDataBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // tv_csp_center_name takes slot 1, matching the cast in the private constructor.
        sViewsWithIds.put(R.id.tv_csp_center_name, 1);
    }

    public final android.widget.TextView centerNameText;
    public CSPCenterResponse cspCenter;
    // one bit per variable, bit 1: full rebind
    public long mDirtyFlags = -1L;

    public RowCspCenterBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private RowCspCenterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.centerNameText = (android.widget.TextView) bindings[1];
        // Storing this binding as the root's tag lets it be recovered from the row view.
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

    public void setCspCenter(CSPCenterResponse cspCenter) {
        this.cspCenter = cspCenter;
        // ORing keeps the full-rebind bit if the first pass has not yet run.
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
        // One read of the field feeds both the null check and the getter.
        CSPCenterResponse cspCenter = this.cspCenter;
        if ((dirtyFlags & 0x3L) != 0) {
            // With no centre set yet the view gets null and stays empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.centerNameText, cspCenter != null ? cspCenter.getStrCSPCenterName() : null);
        }
    }
}
