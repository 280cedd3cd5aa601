/*
 * Maps the two text views of a merge layout, a balance label and a balance value, and declares no
 * variables, so binding never writes to them. The dirty-flag cycle still runs: invalidateAll sets
 * bit 0x1 and executeBindings only takes and clears it, after which hasPendingBindings returns
 * false.
 */
package com.pelnovan.nmpml.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nmpml.R;

public class MergeAvailableBalanceBinding extends ViewDataBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_available_balance_label, 1);
        sViewsWithIds.put(R.id.tv_available_balance, 2);
    }

    public final android.widget.TextView balanceLabel;
    public final android.widget.TextView balanceText;
    // one bit per variable, bit 0: full rebind
    public long mDirtyFlags = -1L;

    /**
     * Takes the array of top-level views that a merge layout inflates into, rather than a single
     * root.
     */
    public MergeAvailableBalanceBinding(DataBindingComponent bindingComponent, View[] root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    // A merge layout has several top-level views; the first one stands as the root.
    private MergeAvailableBalanceBinding(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        super(bindingComponent, root[0], 0);
        this.balanceLabel = (android.widget.TextView) bindings[1];
        this.balanceText = (android.widget.TextView) bindings[2];
        // Tags every top-level view, not just root[0], so the binding can be found from any of
        // them.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
        // With no variables declared, every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // No expression reads a field, so clearing the bits is all a rebind does; values must
            // be written to balanceLabel and balanceText directly.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
