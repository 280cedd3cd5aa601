/*
 * Binds a smart-card list layout: it looks up the header, the list, the empty view, two buttons
 * and an included toolbar once, then passes one click listener to both buttons and the toolbar.
 * Setters set a dirty bit and request a rebind, and executeBindings later reads and clears the
 * bits under the object lock and applies only what changed. The toolbar is a contained binding, so
 * invalidation, pending checks and execution all pass on to it.
 */
package com.pelnovan.nmpml.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nmpml.R;

public class ActivityAppliedSmartCardListBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Seven slots: index 0 is the root, 1 the included toolbar, and 2 to 6 the views mapped
        // below; the include at root slot 0 fills slot 1 from include_smart_card_toolbar.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"include_smart_card_toolbar"}, new int[]{1}, new int[]{R.layout.include_smart_card_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_list_header, 2);
        sViewsWithIds.put(R.id.rv_applied_card, 3);
        sViewsWithIds.put(R.id.tv_empty_view, 4);
        sViewsWithIds.put(R.id.btn_new_application, 5);
        sViewsWithIds.put(R.id.btn_fresh_application, 6);
    }

    public final android.widget.LinearLayout listHeader;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.TextView emptyView;
    public final android.widget.Button btnNewApplication;
    public final android.widget.Button btnFreshApplication;
    public final IncludeSmartCardToolbarBinding toolbar;
    public View.OnClickListener clickListener;
    // one bit per variable, bit 1: full rebind
    public long mDirtyFlags = -1L;

    public ActivityAppliedSmartCardListBinding(DataBindingComponent bindingComponent, View root) {
        // The 7 here must match sIncludes' slot count and be one more than the highest index
        // below, otherwise the casts in the next constructor read the wrong slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityAppliedSmartCardListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.listHeader = (android.widget.LinearLayout) bindings[2];
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[3];
        this.emptyView = (android.widget.TextView) bindings[4];
        this.btnNewApplication = (android.widget.Button) bindings[5];
        this.btnFreshApplication = (android.widget.Button) bindings[6];
        this.toolbar = (IncludeSmartCardToolbarBinding) bindings[1];
        // Registers the toolbar as a child binding so its bindings are driven along with this one.
        setContainedBinding(this.toolbar);
        // Tags the root view with this binding under the library's dataBinding id, so the binding
        // can be found from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Marks everything dirty, so the first pass sets the listener even if setClickListener is
        // never called, in which case null is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the starting -1 with the full-rebind bit alone.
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
        // A pending change in the included toolbar also counts as pending here.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts no variable by id, so callers must go through setClickListener.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            // Bit 0 marks the listener; it is ORed in so a pending full rebind is kept.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing happen in one locked step, so a setter that runs during this
            // pass sets its bit again for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.clickListener;
        // 0x3 combines the listener bit and the full-rebind bit: after setClickListener the flags
        // are 0x1, and 0x1 & 0x3 is non-zero.
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnNewApplication.setOnClickListener(clickListener);
            this.btnFreshApplication.setOnClickListener(clickListener);
            toolbar.setClickListener(clickListener);
        }
        // Runs the toolbar's pending bindings in this same pass, after its listener has been set
        // above.
        executeBindingsOn(toolbar);
    }
}
