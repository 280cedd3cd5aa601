/*
 * Gives a reopen-grievance dialog direct access to its remarks input layout and the edit text
 * inside it, built from a three-slot array that mapBindings fills through the id table. With no
 * variables to bind, the dirty flags only carry the full-rebind bit. The remarks text is therefore
 * reached only through these two fields.
 */
package com.pelnovan.nmpml.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nmpml.R;

public class DialogReopenGrievanceBinding extends ViewDataBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.til_remarks, 1);
        sViewsWithIds.put(R.id.tie_remarks, 2);
    }

    public final com.google.android.material.textfield.TextInputLayout remarksLayout;
    public final com.google.android.material.textfield.TextInputEditText remarksEdit;
    // one bit per variable, bit 0: full rebind
    public long mDirtyFlags = -1L;

    public DialogReopenGrievanceBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private DialogReopenGrievanceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The layout and the edit text are separate slots, 1 and 2, so each field is its own view.
        this.remarksLayout = (com.google.android.material.textfield.TextInputLayout) bindings[1];
        this.remarksEdit = (com.google.android.material.textfield.TextInputEditText) bindings[2];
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
        // No variables are declared, so every id is rejected with false.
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
            // Clearing the flags is the whole pass, since no view depends on data.
            mDirtyFlags = 0;
        }
    }
}
