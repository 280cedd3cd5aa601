/*
 * Gives callers direct field access to a bottom sheet's title, search row, clear button, divider,
 * list and empty-state views. The public constructor has mapBindings collect the views into an
 * eight-slot array using the id-to-index table. The private constructor then casts each slot into
 * its fields, tags the root with this binding and schedules a first pass. No layout variables
 * exist, so the dirty flags only ever hold the full-rebind bit, which executeBindings takes and
 * clears without touching any view.
 */
package com.pelnovan.nmpml.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nmpml.R;

/**
 * Bottom sheet list used by the grievance and smart card pickers. Its users name the same views
 * differently, so several fields refer to one view.
 */
public class CategoryBottomSheetBinding extends ViewDataBinding {

    /**
     * Maps each view id to its slot in the bindings array. Slots run 1 to 7 and slot 0 is never
     * assigned here, which is why the array size passed to mapBindings is 8.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.ll_search, 2);
        sViewsWithIds.put(R.id.tie_search, 3);
        sViewsWithIds.put(R.id.iv_clear_search, 4);
        sViewsWithIds.put(R.id.view_divider, 5);
        sViewsWithIds.put(R.id.rv_list, 6);
        sViewsWithIds.put(R.id.tv_no_data, 7);
    }

    public final android.widget.TextView tvTitle;
    public final android.widget.TextView titleText;
    public final android.widget.LinearLayout searchLayout;
    public final com.google.android.material.textfield.TextInputEditText searchEdit;
    public final com.google.android.material.textfield.TextInputEditText searchInput;
    public final android.widget.ImageView clearSearchButton;
    public final android.view.View optionalView;
    public final android.view.View dividerView;
    public final android.view.View actionView;
    public final androidx.recyclerview.widget.RecyclerView rvList;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final androidx.recyclerview.widget.RecyclerView typeList;
    public final androidx.recyclerview.widget.RecyclerView rvCategory;
    public final android.widget.TextView tvNoData;
    public final android.widget.TextView emptyView;
    public final android.widget.TextView emptyText;
    public final android.widget.TextView noResultsView;
    // one bit per variable, bit 0: full rebind
    public long mDirtyFlags = -1L;

    public CategoryBottomSheetBinding(DataBindingComponent bindingComponent, View root) {
        // The count of 8 must be one more than the largest index in sViewsWithIds, so a new view
        // needs both a table entry and a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private CategoryBottomSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Aliases read the same slot, so tvTitle and titleText, for example, hold the same
        // TextView and a change made through either shows through both.
        this.tvTitle = (android.widget.TextView) bindings[1];
        this.titleText = (android.widget.TextView) bindings[1];
        this.searchLayout = (android.widget.LinearLayout) bindings[2];
        this.searchEdit = (com.google.android.material.textfield.TextInputEditText) bindings[3];
        this.searchInput = (com.google.android.material.textfield.TextInputEditText) bindings[3];
        this.clearSearchButton = (android.widget.ImageView) bindings[4];
        this.optionalView = (android.view.View) bindings[5];
        this.dividerView = (android.view.View) bindings[5];
        this.actionView = (android.view.View) bindings[5];
        this.rvList = (androidx.recyclerview.widget.RecyclerView) bindings[6];
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[6];
        this.typeList = (androidx.recyclerview.widget.RecyclerView) bindings[6];
        this.rvCategory = (androidx.recyclerview.widget.RecyclerView) bindings[6];
        this.tvNoData = (android.widget.TextView) bindings[7];
        this.emptyView = (android.widget.TextView) bindings[7];
        this.emptyText = (android.widget.TextView) bindings[7];
        this.noResultsView = (android.widget.TextView) bindings[7];
        // Tagging the root lets data binding find this existing binding for the view instead of
        // building another.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment replaces whatever was pending with the full-rebind bit. The lock
            // keeps this from interleaving with executeBindings reading and zeroing the flags.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero value, including the starting -1, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false reports that this binding has no variable with that id, so generic
        // variable setting has no effect here.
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
            // Reading and zeroing under one lock makes hasPendingBindings report false once this
            // pass has taken the flags.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
