/*
 * Holds direct references to the toolbar, progress bar, empty-state text and list of a layout that
 * binds no variables, so the full-rebind bit is its only dirty bit. The public constructor has
 * mapBindings collect the views into a five-slot array keyed by the numbers in sViewsWithIds, and
 * the private constructor casts each slot into its typed field. Construction ends by tagging the
 * root and calling invalidateAll. hasPendingBindings therefore reports true until the first
 * executeBindings pass clears the flag.
 */
package com.pelnovan.nmpml.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nmpml.R;

public class SearchedRouteListBinding extends ViewDataBinding {

    /**
     * Maps each view id to its slot in the array mapBindings returns. The constructor never reads
     * slot 0, so the numbers start at 1. Each number must match the bindings[] index cast below,
     * or the wrong view is cast and the cast throws.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.progress_bar, 2);
        sViewsWithIds.put(R.id.tv_empty_view, 3);
        sViewsWithIds.put(R.id.rv_searched_routes, 4);
    }

    public final android.widget.LinearLayout toolbar;
    public final android.widget.ProgressBar progressBar;
    public final android.widget.TextView emptyView;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    // one bit per variable, bit 0: full rebind
    public long mDirtyFlags = -1L;

    public SearchedRouteListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private SearchedRouteListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of zero means no observable object is watched, which is consistent
        // with onFieldChange always returning false.
        super(bindingComponent, root, 0);
        this.toolbar = (android.widget.LinearLayout) bindings[1];
        this.progressBar = (android.widget.ProgressBar) bindings[2];
        this.emptyView = (android.widget.TextView) bindings[3];
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[4];
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
