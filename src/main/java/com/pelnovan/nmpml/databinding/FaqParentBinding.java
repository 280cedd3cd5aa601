/*
 * Binds one FAQ question row. setFaq stores an FaqModel.FaqData item, sets bit 0x1 and requests a
 * rebind, and executeBindings writes the item's question into the question TextView. The
 * full-rebind bit is 0x2. The arrow image has no binding and is reached only through its field.
 */
package com.pelnovan.nmpml.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.pelnovan.nmpml.api.bean.FaqModel;

import com.nmpml.R;

public class FaqParentBinding extends ViewDataBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_question, 1);
        sViewsWithIds.put(R.id.iv_arrow, 2);
    }

    public final android.widget.TextView questionText;
    public final android.widget.ImageView arrowIcon;
    /**
     * This field is public, so assigning it directly skips the dirty bit; only setFaq schedules
     * the question text update.
     */
    public FaqModel.FaqData faq;
    // one bit per variable, bit 1: full rebind
    public long mDirtyFlags = -1L;

    public FaqParentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FaqParentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.questionText = (android.widget.TextView) bindings[1];
        this.arrowIcon = (android.widget.ImageView) bindings[2];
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

    public void setFaq(FaqModel.FaqData faq) {
        this.faq = faq;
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
        FaqModel.FaqData faq = this.faq;
        // 0x3 catches both the faq bit 0x1 and the full bit 0x2. The first pass after construction
        // sees 0x2 while faq is still null.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null faq passes null to setText instead of calling getQuestion, so setFaq(null)
            // never throws here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.questionText, faq != null ? faq.getQuestion() : null);
        }
    }
}
