/*
 * Displays the name of one country, state or city entry in a list row. setItem keeps the entry and
 * marks bit 0x1; on the next pass executeBindings clears the flags and writes getStrName to the
 * row's only mapped view if that bit or the full-rebind bit 0x2 was set.
 */
package com.pelnovan.nmpml.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.pelnovan.nmpml.api.bean.smart_card_recharge.CountryStateCityResponse;

import com.nmpml.R;

public class RowCountryStateCityListBinding extends ViewDataBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_name, 1);
    }

    public final android.widget.TextView nameText;
    public CountryStateCityResponse.CountryStateCityData item;
    // one bit per variable, bit 1: full rebind
    public long mDirtyFlags = -1L;

    public RowCountryStateCityListBinding(DataBindingComponent bindingComponent, View root) {
        // Size 2 fits the single slot 1 given to tv_name.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private RowCountryStateCityListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.nameText = (android.widget.TextView) bindings[1];
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Starts with the full-rebind bit, so the name view is written on the first pass even
        // before an item arrives.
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
                // True from construction until the first executeBindings, and again after each
                // setItem.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so the item must come through setItem.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setItem(CountryStateCityResponse.CountryStateCityData item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Each call schedules a rebind; the text changes on that pass, not here.
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CountryStateCityResponse.CountryStateCityData item = this.item;
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, item != null ? item.getStrName() : null);
        }
    }
}
