/*
 * Wraps a route search screen layout: a home button, a search text field, a clear button, a
 * progress bar, an empty-state text and a list. Only the two image buttons are bound, both to the
 * one listener from setClickListener; the other views are only exposed as fields. Bit 0 of
 * mDirtyFlags marks a new listener and bit 1 a full rebind. executeBindings takes and clears both
 * under the lock before attaching the listener.
 */
package com.pelnovan.nmpml.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nmpml.R;

public class TrackByRouteBinding extends ViewDataBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1–6 match the casts in the private constructor. mapBindings is sized 7 so that
        // slot 6 fits, and slot 0 is left unread.
        sViewsWithIds.put(R.id.iv_FilterStopsFromListActivity_HomeBtn, 1);
        sViewsWithIds.put(R.id.et_search_route, 2);
        sViewsWithIds.put(R.id.iv_FilterStopsFromListActivity_CloseBtn, 3);
        sViewsWithIds.put(R.id.progress_bar, 4);
        sViewsWithIds.put(R.id.tv_empty_view, 5);
        sViewsWithIds.put(R.id.rv_routes, 6);
    }

    public final android.widget.ImageView homeButton;
    public final android.widget.EditText searchEditText;
    public final android.widget.ImageView clearButton;
    public final android.widget.ProgressBar progressBar;
    public final android.widget.TextView emptyView;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    /**
     * Writing this field directly marks nothing dirty; setClickListener is what schedules the pass
     * that attaches the listener.
     */
    public View.OnClickListener clickListener;
    // one bit per variable, bit 1: full rebind
    public long mDirtyFlags = -1L;

    public TrackByRouteBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private TrackByRouteBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.homeButton = (android.widget.ImageView) bindings[1];
        this.searchEditText = (android.widget.EditText) bindings[2];
        this.clearButton = (android.widget.ImageView) bindings[3];
        this.progressBar = (android.widget.ProgressBar) bindings[4];
        this.emptyView = (android.widget.TextView) bindings[5];
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[6];
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets the full-rebind bit, so the first pass attaches whatever listener is stored, which
        // is null if none was set.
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

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            // OR keeps any pending full-rebind bit, so after construction 0x2 becomes 0x3 and one
            // pass serves both.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing under the lock means a listener set during the pass raises a
            // fresh bit and a further pass instead of being erased.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.clickListener;
        // Either bit reattaches the listener. Without a setClickListener call, the first pass
        // attaches null and leaves both buttons without a handler.
        if ((dirtyFlags & 0x3L) != 0) {
            // Both buttons share one handler, which must branch on the clicked view to tell
            // homeButton from clearButton.
            this.homeButton.setOnClickListener(clickListener);
            this.clearButton.setOnClickListener(clickListener);
        }
    }
}
