/*
 * Binds the grievance list screen: a recycler view, an empty-state text view and an included
 * toolbar with its own binding. A title and a click listener are stored by their setters with
 * dirty bits 0x1 and 0x2, and a full rebind uses 0x4. Each pass forwards only the flagged values
 * to the toolbar binding and then executes that child binding, so the whole screen updates
 * together.
 */
package com.pelnovan.nmpml.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nmpml.R;

public class ActivityMyGrievanceBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Room for four bindings: the include under the root goes to slot 1 using
        // include_smart_card_toolbar, and the list and empty view occupy slots 2 and 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"include_smart_card_toolbar"}, new int[]{1}, new int[]{R.layout.include_smart_card_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_grievances, 2);
        sViewsWithIds.put(R.id.tv_empty_view, 3);
    }

    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.TextView emptyView;
    public final IncludeSmartCardToolbarBinding toolbar;
    public String title;
    public View.OnClickListener clickListener;
    // one bit per variable, bit 2: full rebind
    public long mDirtyFlags = -1L;

    public ActivityMyGrievanceBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityMyGrievanceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.emptyView = (android.widget.TextView) bindings[3];
        this.toolbar = (IncludeSmartCardToolbarBinding) bindings[1];
        // Makes the toolbar binding a contained child of this binding.
        setContainedBinding(this.toolbar);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        // Full invalidation cascades into the toolbar so its views are rebound too.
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
        // Also reports pending when only the toolbar still has unapplied changes.
        if (toolbar.hasPendingBindings()) {
            return true;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String title = this.title;
        View.OnClickListener clickListener = this.clickListener;
        // The title goes on bit 0x1 or the full-rebind bit 0x4. Example: setTitle then
        // setClickListener before a pass gives 0x3, and both checks pass in one rebind.
        if ((dirtyFlags & 0x5L) != 0) {
            toolbar.setTitle(title);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            toolbar.setClickListener(clickListener);
        }
        // Executes the toolbar's bindings now so the values just forwarded show in this pass.
        executeBindingsOn(toolbar);
    }
}
