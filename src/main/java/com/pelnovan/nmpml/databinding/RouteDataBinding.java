/*
 * Shows a route's number and name, taken from an AllRouteData, in two text views. setRouteData
 * stores the route and sets dirty bit 0x1 under the lock before requesting a rebind;
 * executeBindings copies and clears the flags, then writes both texts if that bit or the
 * full-rebind bit 0x2 is set.
 */
package com.pelnovan.nmpml.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.pelnovan.nmpml.api.bean.AllRouteData;

import com.nmpml.R;

public class RouteDataBinding extends ViewDataBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_route_no, 1);
        sViewsWithIds.put(R.id.tv_route_name, 2);
    }

    public final android.widget.TextView routeNoText;
    public final android.widget.TextView routeNameText;
    public AllRouteData routeData;
    // one bit per variable, bit 1: full rebind
    public long mDirtyFlags = -1L;

    public RouteDataBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills slots 1 and 2 from sViewsWithIds in an array of size 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private RouteDataBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.routeNoText = (android.widget.TextView) bindings[1];
        this.routeNameText = (android.widget.TextView) bindings[2];
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The first rebind shows empty texts until a route is set, because routeData is still
        // null.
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
        // Unknown to the generic path: routes are supplied only through setRouteData.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setRouteData(AllRouteData routeData) {
        this.routeData = routeData;
        synchronized (this) {
            // OR keeps a full-rebind bit that is still pending from construction.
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
        AllRouteData routeData = this.routeData;
        if ((dirtyFlags & 0x3L) != 0) {
            // Both texts read getRno and getRouteName from the same local snapshot, so a null
            // route blanks both together.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.routeNoText, routeData != null ? routeData.getRno() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.routeNameText, routeData != null ? routeData.getRouteName() : null);
        }
    }
}
