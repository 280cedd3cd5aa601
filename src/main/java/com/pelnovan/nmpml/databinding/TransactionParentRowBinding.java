/*
 * Binds a transaction parent row: the constructor finds five child views through the id-to-slot
 * table, tags the root with this binding and forces a first full bind. setDate and setAmount store
 * a value, set that value's dirty bit and ask for a rebind. executeBindings later takes and clears
 * the bits under the lock and writes only the text views whose bits are set. colorStrip, divider
 * and arrowIcon are only looked up here, never written.
 */
package com.pelnovan.nmpml.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nmpml.R;

public class TransactionParentRowBinding extends ViewDataBinding {

    /**
     * Maps each child view id to its index in the array that mapBindings returns; the constructor
     * reads indices 1 to 5, and the 6 passed to mapBindings is the array's size.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_color_strip, 1);
        sViewsWithIds.put(R.id.tv_transaction_date, 2);
        sViewsWithIds.put(R.id.tv_transaction_amount, 3);
        sViewsWithIds.put(R.id.view_divider, 4);
        sViewsWithIds.put(R.id.iv_arrow, 5);
    }

    public final android.view.View colorStrip;
    public final android.widget.TextView dateText;
    public final android.widget.TextView amountText;
    public final android.view.View divider;
    public final android.widget.ImageView arrowIcon;
    public String date;
    public String amount;
    // one bit per variable, bit 2: full rebind
    public long mDirtyFlags = -1L;

    public TransactionParentRowBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private TransactionParentRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.colorStrip = (android.view.View) bindings[1];
        this.dateText = (android.widget.TextView) bindings[2];
        this.amountText = (android.widget.TextView) bindings[3];
        this.divider = (android.view.View) bindings[4];
        this.arrowIcon = (android.widget.ImageView) bindings[5];
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Replaces the all-set starting flags with the full-rebind bit, so the first
        // executeBindings writes both texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // No variable can be set by id; date and amount reach the row only through setDate and
        // setAmount.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setDate(String date) {
        this.date = date;
        synchronized (this) {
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
        // Flags are taken and cleared in one locked step, so a setter called while this pass runs
        // sets its bit again and gets its own later pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String date = this.date;
        String amount = this.amount;
        // 0x5 is the date bit or the full-rebind bit: after only setAmount (flags 0x2) the date
        // text is left as it is, and after invalidateAll (0x4) both texts are written.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, date);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, amount);
        }
    }
}
