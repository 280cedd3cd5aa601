/*
 * Binds a recharge screen with an included toolbar, a top-up amount text, a validity text and a
 * proceed button, driven by a title and a click listener. The setters record the value and a dirty
 * bit and request a rebind. executeBindings then applies the title to the toolbar and the listener
 * to the button and toolbar, and finally runs the toolbar binding itself. The two text views are
 * not written here; they are public fields left for the owning screen to fill.
 */
package com.pelnovan.nmpml.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nmpml.R;

public class ActivitySmartCardRechargeBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // The size 5 covers the root at 0, the toolbar include at 1, and the two texts and the
        // button at 2 to 4, matching the casts in the private constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"include_smart_card_toolbar"}, new int[]{1}, new int[]{R.layout.include_smart_card_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_top_up_amount, 2);
        sViewsWithIds.put(R.id.tv_validity, 3);
        sViewsWithIds.put(R.id.btn_proceed, 4);
    }

    public final android.widget.TextView topUpAmountText;
    public final android.widget.TextView validityText;
    public final android.widget.Button btnProceed;
    public final IncludeSmartCardToolbarBinding toolbar;
    public String title;
    public View.OnClickListener clickListener;
    // one bit per variable, bit 2: full rebind
    public long mDirtyFlags = -1L;

    public ActivitySmartCardRechargeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivitySmartCardRechargeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.topUpAmountText = (android.widget.TextView) bindings[2];
        this.validityText = (android.widget.TextView) bindings[3];
        this.btnProceed = (android.widget.Button) bindings[4];
        this.toolbar = (IncludeSmartCardToolbarBinding) bindings[1];
        // Contains the toolbar binding so that invalidateAll, hasPendingBindings and
        // executeBindings can cascade into it.
        setContainedBinding(this.toolbar);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Full rebind bit 0x4 only; the toolbar is then invalidated separately below.
            mDirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending toolbar work makes this binding pending too.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable is taken by id; only the typed setters change state.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The snapshot and reset happen together under the lock, so no setter's bit can slip
            // between them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String title = this.title;
        View.OnClickListener clickListener = this.clickListener;
        // Mask 0x5 is title 0x1 or full rebind 0x4. For example, a call to setClickListener alone
        // leaves 0x2, so this branch is skipped and the title stays as last applied.
        if ((dirtyFlags & 0x5L) != 0) {
            toolbar.setTitle(title);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The proceed button and the toolbar share this listener.
            this.btnProceed.setOnClickListener(clickListener);
            toolbar.setClickListener(clickListener);
        }
        executeBindingsOn(toolbar);
    }
}
