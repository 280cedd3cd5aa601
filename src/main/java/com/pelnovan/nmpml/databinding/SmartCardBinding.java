/*
 * Binds a click listener and a fixed title to a layout of four cards and an included toolbar.
 * setClickListener stores the listener, sets bit 0 and requests a rebind; invalidateAll sets bit 1
 * and also invalidates the toolbar. In executeBindings the four cards share one
 * DelegatingClickListener, whose delegate is switched to the current listener. The toolbar gets
 * the raw listener, and the smart_card string becomes its title only on a full rebind. The pass
 * ends by running the toolbar's own pending bindings.
 */
package com.pelnovan.nmpml.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nmpml.R;

public class SmartCardBinding extends BaseSmartCardBinding {


    public static final ViewDataBinding.IncludedLayouts includeBindings;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Six slots in total; the toolbar include sits under slot 0 and lands in slot 5, inflated
        // from include_smart_card_toolbar.
        includeBindings = new ViewDataBinding.IncludedLayouts(6);
        includeBindings.setIncludes(0
                , new String[]{"include_smart_card_toolbar"}
                , new int[]{5}
                , new int[]{R.layout.include_smart_card_toolbar});
        sViewsWithIds = null;
    }

    /**
     * Created on the first pass that has a non-null listener and reused afterwards, so the cards
     * keep the same listener object while its delegate changes.
     */
    public DelegatingClickListener clickListenerWrapper;
    // bit 0: click listener changed, bit 1: full rebind
    public long mDirtyFlags = -1L;
    public final IncludeSmartCardToolbarBinding toolbar;
    public final LinearLayout rootLayout;

    public SmartCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 6, includeBindings, sViewsWithIds));
    }

    private SmartCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers do not follow card order: cardFirst is slot 4, cardSecond 1, cardThird 3
        // and cardFourth 2.
        super(bindingComponent, root, 0
                , (CardView) bindings[4]
                , (CardView) bindings[1]
                , (CardView) bindings[3]
                , (CardView) bindings[2]
        );
        this.cardFirst.setTag(null);
        this.cardSecond.setTag(null);
        this.cardThird.setTag(null);
        this.cardFourth.setTag(null);
        this.toolbar = (IncludeSmartCardToolbarBinding) bindings[5];
        if (this.toolbar != null) {
            // link the included toolbar binding to this one
            setContainedBinding(this.toolbar);
        }
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        // Invalidating the toolbar too makes it rebuild, because executeBindingsOn at the end of a
        // pass only runs the toolbar's pending work.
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
        // Pending toolbar work counts as this binding's, matching the executeBindingsOn call that
        // finishes each pass.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setClickListener(android.view.View.OnClickListener clickListener) {
        this.onClickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(7);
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

        // With a null listener this block is skipped and the local stays null, so the cards' click
        // listeners are cleared below. The wrapper keeps its old delegate but is detached.
        if ((dirtyFlags & 0x3L) != 0 && clickListenerJavaLangObjectNullCurrentViewModelsClickListener != null) {

            if (clickListenerWrapper == null) {
                clickListenerWrapper = new DelegatingClickListener();
            }
            clickListenerWrapper.delegate = clickListenerJavaLangObjectNullCurrentViewModelsClickListener;
            clickListenerJavaLangObjectNullCurrentViewModelsClickListenerToolbarSetClickListenerAndR = clickListenerWrapper;


        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Loaded only on a full rebind; a listener-only change leaves the snapshot at 1, so 1
            // & 0x2 is 0 and the title is not reloaded.
            roleSupervisor = getRoot().getResources().getString(R.string.smart_card);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.cardFirst.setOnClickListener(clickListenerJavaLangObjectNullCurrentViewModelsClickListenerToolbarSetClickListenerAndR);
            this.cardSecond.setOnClickListener(clickListenerJavaLangObjectNullCurrentViewModelsClickListenerToolbarSetClickListenerAndR);
            this.cardThird.setOnClickListener(clickListenerJavaLangObjectNullCurrentViewModelsClickListenerToolbarSetClickListenerAndR);
            this.cardFourth.setOnClickListener(clickListenerJavaLangObjectNullCurrentViewModelsClickListenerToolbarSetClickListenerAndR);

            // The toolbar receives the listener itself, not the wrapper.
            this.toolbar.setClickListener(clickListenerJavaLangObjectNullCurrentViewModelsClickListener);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.toolbar.setTitle(roleSupervisor);
        }
        // Runs after the toolbar setters above, so their changes take effect in this same pass.
        executeBindingsOn(toolbar);
    }

    // Forwards clicks to the listener currently bound to this layout
    public static class DelegatingClickListener implements android.view.View.OnClickListener {
        public android.view.View.OnClickListener delegate;

        @Override
        public void onClick(View arg0) {
            // Calls whatever delegate was last assigned; the wrapper is attached to views only
            // while that delegate is non-null.
            this.delegate.onClick(arg0);
        }
    }
}
