/*
 * Binds a recharge-success layout and shows a single string variable in its message TextView.
 * setMessage stores the text, sets bit 0x1 and requests a rebind, while invalidateAll sets the
 * full-rebind bit 0x2 instead. executeBindings clears the flags and rewrites the text when either
 * bit is set. The OK button has no binding and is reached only through its field.
 */
package com.pelnovan.nmpml.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nmpml.R;

public class DialogRechargeSuccessfulBinding extends ViewDataBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_message, 1);
        sViewsWithIds.put(R.id.btn_ok, 2);
    }

    public final android.widget.TextView messageText;
    public final android.widget.Button btnOk;
    public String message;
    // one bit per variable, bit 1: full rebind
    public long mDirtyFlags = -1L;

    public DialogRechargeSuccessfulBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: index 0 is not assigned here, 1 holds the message and 2 the button,
        // matching sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private DialogRechargeSuccessfulBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.messageText = (android.widget.TextView) bindings[1];
        this.btnOk = (android.widget.Button) bindings[2];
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

    public void setMessage(String message) {
        this.message = message;
        synchronized (this) {
            // OR rather than assignment keeps a pending full rebind from being dropped.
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
        String message = this.message;
        // 0x3 is the message bit 0x1 plus the full bit 0x2. The first pass after construction sees
        // 0x2 and sets the text, which is still null until setMessage runs.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, message);
        }
    }
}
