/*
 * Binds a replace-card dialog, showing the replacement fee string in a TextView and exposing the
 * cancel and proceed buttons as fields. setReplaceFees stores the value, sets bit 0x1 and requests
 * a rebind. executeBindings takes and clears the flags and writes the fee text when the fee bit or
 * the full-rebind bit 0x2 is set.
 */
package com.pelnovan.nmpml.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nmpml.R;

public class DialogReplaceCardSuccessBinding extends ViewDataBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_replace_fees, 1);
        sViewsWithIds.put(R.id.btn_cancel, 2);
        sViewsWithIds.put(R.id.btn_proceed, 3);
    }

    public final android.widget.TextView feesText;
    public final android.widget.Button btnCancel;
    public final android.widget.Button btnProceed;
    /**
     * Holds the last fee passed to setReplaceFees. executeBindings reads it from here, so
     * assigning this field directly marks nothing dirty and the text changes only on a later pass
     * that some other call triggers.
     */
    public String replaceFees;
    // one bit per variable, bit 1: full rebind
    public long mDirtyFlags = -1L;

    public DialogReplaceCardSuccessBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private DialogReplaceCardSuccessBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.feesText = (android.widget.TextView) bindings[1];
        this.btnCancel = (android.widget.Button) bindings[2];
        this.btnProceed = (android.widget.Button) bindings[3];
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-rebind bit, one above the only variable bit.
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

    public void setReplaceFees(String replaceFees) {
        this.replaceFees = replaceFees;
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
        String replaceFees = this.replaceFees;
        // 0x3 covers both bits. After setReplaceFees alone the flags are 0x1, 0x1 & 0x3 is
        // non-zero, and the fee text is rewritten.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.feesText, replaceFees);
        }
    }
}
