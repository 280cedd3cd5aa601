/*
 * Binds an image viewer layout holding a network image, a progress bar and a cancel image, whose
 * only input is a click listener. setClickListener stores the listener, marks it dirty and
 * requests a rebind, and executeBindings then attaches it to the cancel image. The image and
 * progress views are only exposed as fields for the caller to drive. The layout has no included
 * layouts, which is why mapBindings receives null in place of include data.
 */
package com.pelnovan.nmpml.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nmpml.R;

public class ActivityShowImageBinding extends ViewDataBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.niv_image, 1);
        sViewsWithIds.put(R.id.progress_bar, 2);
        sViewsWithIds.put(R.id.iv_cancel_image, 3);
    }

    public final com.android.volley.toolbox.NetworkImageView networkImage;
    public final android.widget.ProgressBar progressBar;
    public final android.widget.ImageView cancelImage;
    public View.OnClickListener clickListener;
    // one bit per variable, bit 1: full rebind
    public long mDirtyFlags = -1L;

    public ActivityShowImageBinding(DataBindingComponent bindingComponent, View root) {
        // There are four slots: the root at 0 and the three views with ids at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ActivityShowImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.networkImage = (com.android.volley.toolbox.NetworkImageView) bindings[1];
        this.progressBar = (android.widget.ProgressBar) bindings[2];
        this.cancelImage = (android.widget.ImageView) bindings[3];
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the full-rebind bit is set, so the next pass applies the listener even while it
            // is still null.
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
        // Always false; the listener can be set only through setClickListener.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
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
        View.OnClickListener clickListener = this.clickListener;
        // The mask 0x3 is the listener bit 0x1 or full rebind 0x2, so either a new listener or
        // invalidateAll reapplies it to the cancel image.
        if ((dirtyFlags & 0x3L) != 0) {
            this.cancelImage.setOnClickListener(clickListener);
        }
    }
}
