/*
 * Binds a click listener and a fixed title to two action views and an included toolbar.
 * setClickListener stores the listener, sets bit 1 and requests a rebind; invalidateAll sets bit 2
 * and also invalidates the toolbar. In executeBindings both actions share one reusable
 * DelegatingClickListener, the toolbar gets the raw listener, and the submit_grievance string
 * becomes the toolbar title only on a full rebind. Each pass finishes with the toolbar's own
 * pending bindings.
 */
package com.pelnovan.nmpml.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nmpml.R;

public class SubmitGrievanceBinding extends BaseSubmitGrievanceBinding {


    public static final ViewDataBinding.IncludedLayouts includeBindings;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Four slots; the toolbar include under slot 0 goes to slot 3, and the two action views
        // take slots 1 and 2.
        includeBindings = new ViewDataBinding.IncludedLayouts(4);
        includeBindings.setIncludes(0
                , new String[]{"include_smart_card_toolbar"}
                , new int[]{3}
                , new int[]{R.layout.include_smart_card_toolbar});
        sViewsWithIds = null;
    }

    public final LinearLayout rootLayout;
    public DelegatingClickListener clickListenerWrapper;
    // bit 1: click listener changed, bit 2: full rebind
    public long mDirtyFlags = -1L;

    public SubmitGrievanceBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 4, includeBindings, sViewsWithIds));
    }

    private SubmitGrievanceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (IncludeSmartCardToolbarBinding) bindings[3]
                , (TextView) bindings[1], (TextView) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.actionOne.setTag(null);
        this.actionTwo.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4;
        }
        // Invalidating the toolbar as well makes executeBindingsOn at the end of the pass rebuild
        // it.
        toolbar.invalidateAll();
        requestRebind();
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
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending toolbar work counts as this binding's, since this binding's pass runs it.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setClickListener(android.view.View.OnClickListener clickListener) {
        this.onClickListener = clickListener;
        synchronized (this) {
            // OR keeps a pending full rebind: 4 becomes 6, and both the listener and title
            // branches run.
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String roleSupervisor = null;
        DelegatingClickListener clickListenerJavaLangObjectNullCurrentViewModelsClickListenerToolbarSetClickListenerAndR = null;
        android.view.View.OnClickListener clickListenerJavaLangObjectNullCurrentViewModelsClickListener = this.onClickListener;

        // 0x6 matches a listener change or a full rebind. After setClickListener alone the
        // snapshot is 2, so listeners are reassigned, but 2 & 0x4 is 0 and the title is not
        // reloaded. A null listener skips this block and clears the actions' listeners.
        if ((dirtyFlags & 0x6L) != 0 && clickListenerJavaLangObjectNullCurrentViewModelsClickListener != null) {

            if (clickListenerWrapper == null) {
                clickListenerWrapper = new DelegatingClickListener();
            }
            clickListenerWrapper.delegate = clickListenerJavaLangObjectNullCurrentViewModelsClickListener;
            clickListenerJavaLangObjectNullCurrentViewModelsClickListenerToolbarSetClickListenerAndR = clickListenerWrapper;


        }
        if ((dirtyFlags & 0x4L) != 0) {

            roleSupervisor = getRoot().getResources().getString(R.string.submit_grievance);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The toolbar receives the listener itself, while the actions receive the shared
            // wrapper or null.
            this.toolbar.setClickListener(clickListenerJavaLangObjectNullCurrentViewModelsClickListener);
            this.actionOne.setOnClickListener(clickListenerJavaLangObjectNullCurrentViewModelsClickListenerToolbarSetClickListenerAndR);
            this.actionTwo.setOnClickListener(clickListenerJavaLangObjectNullCurrentViewModelsClickListenerToolbarSetClickListenerAndR);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.toolbar.setTitle(roleSupervisor);
        }
        // Runs after the toolbar setters so their values are applied in this same pass.
        executeBindingsOn(toolbar);
    }

    // Forwards clicks to the listener currently bound to this layout
    public static class DelegatingClickListener implements android.view.View.OnClickListener {
        public android.view.View.OnClickListener delegate;

        @Override
        public void onClick(View arg0) {
            // Calls whatever delegate was last assigned; the wrapper is attached only while that
            // delegate is non-null.
            this.delegate.onClick(arg0);
        }
    }
}
