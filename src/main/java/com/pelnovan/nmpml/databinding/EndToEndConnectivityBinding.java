/*
 * Binds an end-to-end connectivity screen: two station names go into TextViews, a click listener
 * is handed to an included toolbar layout, and the stops list is exposed as a field. Each setter
 * sets its own bit (listener 0x1, from 0x2, to 0x4) and requests a rebind, with 0x8 as the
 * full-rebind bit. The included toolbar binding is tied to this one, so invalidating, checking for
 * pending work and executing all reach into it. executeBindings hands over the listener before
 * running the toolbar's own pass.
 */
package com.pelnovan.nmpml.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nmpml.R;

public class EndToEndConnectivityBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Declares that the view at index 0, the root, contains the include_contactus_toolbar
        // layout, whose binding lands in slot 1 of the bindings array.
        sIncludes.setIncludes(0, new String[]{"include_contactus_toolbar"}, new int[]{1}, new int[]{R.layout.include_contactus_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_from_station, 2);
        sViewsWithIds.put(R.id.tv_to_station, 3);
        sViewsWithIds.put(R.id.rv_stops, 4);
    }

    public final android.widget.TextView fromStationText;
    public final android.widget.TextView toStationText;
    public final androidx.recyclerview.widget.RecyclerView stopsList;
    public final IncludeContactusToolbarBinding toolbar;
    public View.OnClickListener clickListener;
    public String fromStationName;
    public String toStationName;
    // one bit per variable, bit 3: full rebind
    public long mDirtyFlags = -1L;

    public EndToEndConnectivityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private EndToEndConnectivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.fromStationText = (android.widget.TextView) bindings[2];
        this.toStationText = (android.widget.TextView) bindings[3];
        this.stopsList = (androidx.recyclerview.widget.RecyclerView) bindings[4];
        this.toolbar = (IncludeContactusToolbarBinding) bindings[1];
        // Registers the toolbar as a child, so its rebind requests go through this binding.
        setContainedBinding(this.toolbar);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        // The toolbar is invalidated too, so a full rebind also redoes its own bindings.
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
        // Pending work in the toolbar counts as pending here, even when this binding's own flags
        // are zero.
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

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    public void setFromStationName(String fromStationName) {
        this.fromStationName = fromStationName;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    public void setToStationName(String toStationName) {
        this.toStationName = toStationName;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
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
        String fromStationName = this.fromStationName;
        String toStationName = this.toStationName;
        // 0x9 is the listener bit 0x1 plus the full bit 0x8. The toolbar therefore gets the
        // listener on the first pass and after every setClickListener call, null included.
        if ((dirtyFlags & 0x9L) != 0) {
            toolbar.setClickListener(clickListener);
        }
        // 0xa pairs the from-station bit 0x2 with the full bit. Setting only the to-station name
        // (flags 0x4) skips this block, because 0x4 & 0xa is zero.
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fromStationText, fromStationName);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.toStationText, toStationName);
        }
        // Runs the toolbar's pending bindings last, after this pass has handed it the listener.
        executeBindingsOn(toolbar);
    }
}
