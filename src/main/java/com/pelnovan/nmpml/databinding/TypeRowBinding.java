/*
 * Binds a one-text row for a TypeResponse.TypeData: the constructor finds the text view through
 * the id table, tags the root with this binding and forces a first full bind. setTypeData stores
 * the object and sets bit 0x1. executeBindings then takes and clears the flags under the lock and
 * writes the object's getData() into the text.
 */
package com.pelnovan.nmpml.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.pelnovan.nmpml.api.bean.TypeResponse;

import com.nmpml.R;

public class TypeRowBinding extends ViewDataBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_type, 1);
    }

    public final android.widget.TextView typeText;
    public TypeResponse.TypeData typeData;
    // one bit per variable, bit 1: full rebind
    public long mDirtyFlags = -1L;

    public TypeRowBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private TypeRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Slot 1 comes from sViewsWithIds; the array has the two slots passed to mapBindings.
        this.typeText = (android.widget.TextView) bindings[1];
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
     * Only the reference is kept, and onFieldChange observes nothing, so later changes inside the
     * same TypeData show only after another setter call or invalidateAll.
     */
    public void setTypeData(TypeResponse.TypeData typeData) {
        this.typeData = typeData;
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
        TypeResponse.TypeData typeData = this.typeData;
        // 0x3 covers a new typeData (0x1) and a full rebind (0x2); a null typeData writes null
        // text rather than failing.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.typeText, typeData != null ? typeData.getData() : null);
        }
    }
}
