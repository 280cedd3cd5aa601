/*
 * Binds a row whose single text view is passed to SingleTextBindingBase, and declares no
 * variables, so binding never writes to it. invalidateAll sets bit 0x1 and executeBindings only
 * clears it, which is all the flag cycle does.
 */
package com.pelnovan.nmpml.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nmpml.R;

public class RowIdProofItemBinding extends SingleTextBindingBase {

    public static final SparseIntArray sViewsWithIds;

    static {
        // Left empty, so mapBindings places no views by id.
        sViewsWithIds = new SparseIntArray();
    }

    // one bit per variable, bit 0: full rebind
    public long mDirtyFlags = -1L;

    public RowIdProofItemBinding(DataBindingComponent bindingComponent, View root) {
        // Size 1 leaves only slot 0, the one read in the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
    }

    private RowIdProofItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] is cast to TextView, so whatever mapBindings puts there must be a TextView.
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[0]);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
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
            dirtyFlags = mDirtyFlags;
            // There is nothing to apply; text must be set on the base's view directly.
            mDirtyFlags = 0;
        }
    }
}
