/*
 * Binds a new-card success layout and pushes two string variables, the reference number and the
 * amount, into their TextViews. Each setter stores its value, ORs in its own dirty bit and
 * requests a rebind. executeBindings copies the flags out, clears them and updates only the
 * TextViews whose own bit or the full-rebind bit is set. Setting both values before the frame runs
 * therefore costs one pass.
 */
package com.pelnovan.nmpml.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nmpml.R;

public class DialogNewCardApplySucceedBinding extends ViewDataBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_reference_no, 1);
        sViewsWithIds.put(R.id.tv_amount, 2);
        sViewsWithIds.put(R.id.btn_ok, 3);
    }

    public final android.widget.TextView referenceNoText;
    public final android.widget.TextView amountText;
    public final android.widget.Button btnOk;
    public String referenceNo;
    public String amount;
    // one bit per variable, bit 2: full rebind
    public long mDirtyFlags = -1L;

    public DialogNewCardApplySucceedBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private DialogNewCardApplySucceedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.referenceNoText = (android.widget.TextView) bindings[1];
        this.amountText = (android.widget.TextView) bindings[2];
        this.btnOk = (android.widget.Button) bindings[3];
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-rebind bit. It sits above the two variable bits so that both mask
            // tests in executeBindings pass and both texts are refreshed.
            mDirtyFlags = 0x4L;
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

    public void setReferenceNo(String referenceNo) {
        this.referenceNo = referenceNo;
        synchronized (this) {
            // OR keeps bits already pending, so calling setAmount and then this method still
            // rebinds both texts.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    public void setAmount(String amount) {
        this.amount = amount;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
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
        String referenceNo = this.referenceNo;
        String amount = this.amount;
        // 0x5 is referenceNo's 0x1 plus the full bit 0x4. After setReferenceNo alone the flags are
        // 0x1, so this test passes, while 0x1 & 0x6 is zero and amountText is left untouched.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.referenceNoText, referenceNo);
        }
        // 0x6 combines amount's 0x2 with the full bit. The value, null included, goes to setText
        // unchanged.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, amount);
        }
    }
}
