/*
 * Binds a registration layout with a step indicator, a scroll view, a fragment container and an
 * included toolbar, and passes a single click listener to the toolbar only. Bit 0 of the flags
 * marks the listener and bit 1 a full rebind; the toolbar is a contained binding, so invalidation,
 * pending checks and execution reach it as well.
 */
package com.pelnovan.nmpml.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nmpml.R;

public class ActivityCardRegistrationBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Five slots: 0 is the root, 1 the toolbar filled from include_smart_card_toolbar at root
        // slot 0, and 2 to 4 the views below.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"include_smart_card_toolbar"}, new int[]{1}, new int[]{R.layout.include_smart_card_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_step_indicator, 2);
        sViewsWithIds.put(R.id.scroll_view, 3);
        sViewsWithIds.put(R.id.fragment_container, 4);
    }

    public final android.widget.LinearLayout stepIndicator;
    public final android.widget.ScrollView scrollView;
    public final android.widget.FrameLayout fragmentContainer;
    public final IncludeSmartCardToolbarBinding toolbar;
    public View.OnClickListener clickListener;
    // one bit per variable, bit 1: full rebind
    public long mDirtyFlags = -1L;

    public ActivityCardRegistrationBinding(DataBindingComponent bindingComponent, View root) {
        // The 5 must match the slot count above, since the next constructor casts by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityCardRegistrationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.stepIndicator = (android.widget.LinearLayout) bindings[2];
        this.scrollView = (android.widget.ScrollView) bindings[3];
        this.fragmentContainer = (android.widget.FrameLayout) bindings[4];
        this.toolbar = (IncludeSmartCardToolbarBinding) bindings[1];
        // Registers the toolbar as a child so its bindings run with this one.
        setContainedBinding(this.toolbar);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Marks everything dirty, so the first pass sets the toolbar's listener even if it is
        // null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the starting -1 with just the full-rebind bit.
            mDirtyFlags = 0x2L;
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
        // A pending change in the toolbar alone is enough to report pending bindings.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable is accepted by id; setClickListener is the only setter.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            // ORed in, so a pending full rebind is not lost.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Read and cleared under one lock, so a concurrent setter's bit waits for the next
            // pass.
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.clickListener;
        // The step indicator, scroll view and fragment container get nothing here; only the
        // toolbar receives the listener.
        if ((dirtyFlags & 0x3L) != 0) {
            toolbar.setClickListener(clickListener);
        }
        // Runs the toolbar's pending bindings in this same pass, right after its listener has been
        // set.
        executeBindingsOn(toolbar);
    }
}
