/*
 * Binds one SearchedRouteData to seven text views of a route row. setRoute stores the object,
 * raises bit 0 of mDirtyFlags and requests a rebind, while invalidateAll raises bit 1.
 * executeBindings takes and clears the flags under the lock and, if either bit is set, writes all
 * seven values from the stored route. The constructor ends with invalidateAll, so the first pass
 * fills the views even if setRoute is never called; with no route set, those values are nulls.
 */
package com.pelnovan.nmpml.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.pelnovan.nmpml.api.bean.SearchedRouteData;

import com.nmpml.R;

public class SearchedRouteRowBinding extends ViewDataBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1–7 are the bindings[] indices read by the private constructor, and mapBindings is
        // sized 8 so that index 7 fits.
        sViewsWithIds.put(R.id.tv_route_no, 1);
        sViewsWithIds.put(R.id.tv_route_name, 2);
        sViewsWithIds.put(R.id.tv_source_name, 3);
        sViewsWithIds.put(R.id.tv_source_time, 4);
        sViewsWithIds.put(R.id.tv_destination_name, 5);
        sViewsWithIds.put(R.id.tv_destination_time, 6);
        sViewsWithIds.put(R.id.tv_vehicle_no, 7);
    }

    public final android.widget.TextView routeNoText;
    public final android.widget.TextView routeNameText;
    public final android.widget.TextView sourceNameText;
    public final android.widget.TextView sourceTimeText;
    public final android.widget.TextView destinationNameText;
    public final android.widget.TextView destinationTimeText;
    public final android.widget.TextView vehicleNoText;
    /**
     * Only executeBindings reads this field. Assigning it directly instead of through setRoute
     * sets no dirty bit, so the views keep their old text until something else triggers a pass.
     */
    public SearchedRouteData route;
    // one bit per variable, bit 1: full rebind
    public long mDirtyFlags = -1L;

    public SearchedRouteRowBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private SearchedRouteRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.routeNoText = (android.widget.TextView) bindings[1];
        this.routeNameText = (android.widget.TextView) bindings[2];
        this.sourceNameText = (android.widget.TextView) bindings[3];
        this.sourceTimeText = (android.widget.TextView) bindings[4];
        this.destinationNameText = (android.widget.TextView) bindings[5];
        this.destinationTimeText = (android.widget.TextView) bindings[6];
        this.vehicleNoText = (android.widget.TextView) bindings[7];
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

    public void setRoute(SearchedRouteData route) {
        this.route = route;
        synchronized (this) {
            // OR keeps a pending full-rebind bit. For example, the flags are 0x2 right after
            // construction, this makes them 0x3, and one pass handles both.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step means a setRoute during the pass raises
        // a fresh bit and schedules another pass instead of being erased.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The route is read after the flags are taken, so the pass uses the latest route even if
        // setRoute ran several times before it.
        SearchedRouteData route = this.route;
        // The 0x3 mask covers both bits, so a changed route and a full rebind take the same path
        // and rewrite every view.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null route passes null to every view, which blanks them rather than leaving
            // earlier text in place.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.routeNoText, route != null ? route.getRouteno() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.routeNameText, route != null ? route.getRoutename() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sourceNameText, route != null ? route.getSourcename() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sourceTimeText, route != null ? route.getSourcetime() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.destinationNameText, route != null ? route.getDestinationname() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.destinationTimeText, route != null ? route.getDestinationtime() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vehicleNoText, route != null ? route.getVehicleno() : null);
        }
    }
}
