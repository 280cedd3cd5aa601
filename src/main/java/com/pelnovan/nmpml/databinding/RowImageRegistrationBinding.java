/*
 * Hooks one click listener to an image row's id-proof picture and its delete icon.
 * setClickListener stores the listener and sets bit 0x1 before requesting a rebind;
 * executeBindings clears the flags under the lock and, if bit 0x1 or the full-rebind bit 0x2 was
 * set, gives the same listener to both views.
 */
package com.pelnovan.nmpml.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nmpml.R;

public class RowImageRegistrationBinding extends ViewDataBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Two ids fill slots 1 and 2, which is why the array size passed below is 3.
        sViewsWithIds.put(R.id.iv_id_proof, 1);
        sViewsWithIds.put(R.id.iv_delete, 2);
    }

    public final android.widget.ImageView ivIdProof;
    public final android.widget.ImageView ivPassportPhoto;
    public final android.widget.ImageView ivDelete;
    public View.OnClickListener clickListener;
    // one bit per variable, bit 1: full rebind
    public long mDirtyFlags = -1L;

    public RowImageRegistrationBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private RowImageRegistrationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.ivIdProof = (android.widget.ImageView) bindings[1];
        this.ivPassportPhoto = (android.widget.ImageView) bindings[1];
        this.ivDelete = (android.widget.ImageView) bindings[2];
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so one full rebind replaces whatever bits were pending.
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

    public void setClickListener(View.OnClickListener clickListener) {
        // The field is written outside the lock; only the flag update is synchronized.
        this.clickListener = clickListener;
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
        View.OnClickListener clickListener = this.clickListener;
        if ((dirtyFlags & 0x3L) != 0) {
            // Only ivIdProof and ivDelete get the listener, and both get the same one, so the
            // handler has to look at the View argument to know which was tapped.
            this.ivIdProof.setOnClickListener(clickListener);
            this.ivDelete.setOnClickListener(clickListener);
        }
    }
}
