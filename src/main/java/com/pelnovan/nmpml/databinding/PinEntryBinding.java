/*
 * Binds the PIN entry screen: a button, a link text and an included toolbar, plus a PIN view and
 * an instruction text that are mapped but never bound. Three setters store the button text, button
 * listener and toolbar title in the base class and each set one dirty bit (4, 8 and 2);
 * invalidateAll() sets bit 16, which every mask in executeBindings() includes, so a full rebind
 * refreshes all three. The button and the link text share one OnClickDelegate that forwards to the
 * current listener, while the toolbar receives the listener itself.
 */
package com.pelnovan.nmpml.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.goodiebag.pinview.Pinview;
import com.nmpml.R;

public class PinEntryBinding extends PinEntryBindingBase {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;
    public final ConstraintLayout rootLayout;
    public OnClickDelegate clickDelegate;
    /**
     * The invalidateAll() call in the constructor replaces this -1 with 16 before the first pass.
     */
    public long dirtyFlags = -1L;

    static {
        // Six slots: 0 the root, 1 the link text, 2 the button, 3 the toolbar include, and 4 and 5
        // the instruction text and PIN view found through VIEW_IDS.
        INCLUDES = new ViewDataBinding.IncludedLayouts(6);
        INCLUDES.setIncludes(0, new String[]{"include_smart_card_toolbar"}, new int[]{3}, new int[]{R.layout.include_smart_card_toolbar});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.tv_instruction, 4);
        VIEW_IDS.put(R.id.pin_view, 5);
    }

    public PinEntryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, INCLUDES, VIEW_IDS));
    }

    // Receives the views mapped once from the layout.
    private PinEntryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (Button) bindings[2], (IncludeSmartCardToolbarBinding) bindings[3], (Pinview) bindings[5], (TextView) bindings[4], (TextView) bindings[1]);
        this.button.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.linkText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String toolbarTitle = this.toolbarTitle;
        OnClickDelegate clickDelegateImpl = null;
        String buttonText = this.buttonText;
        View.OnClickListener buttonClickListener = this.buttonClickListener;
        // Each mask pairs one setter's bit with 16: after setButtonText() alone dirtyFlags is 4,
        // so 4 & 20 is non-zero and only the text is set, while 4 & 18 and 4 & 24 are zero.
        long dataBindingFlags6 = dirtyFlags & 18L;
        long dataBindingFlags4 = dirtyFlags & 20L;
        long dataBindingFlags3 = dirtyFlags & 24L;
        if (dataBindingFlags3 != 0L) {
            // A null listener leaves clickDelegateImpl null, so the button and link text get a
            // null listener below and the cached delegate keeps its old listener.
            if (buttonClickListener != null) {
                // Created on first use and reused after that, so later rebinds only swap its
                // listener field.
                if (clickDelegate == null) {
                    clickDelegateImpl = new OnClickDelegate();
                    clickDelegate = clickDelegateImpl;
                } else {
                    clickDelegateImpl = clickDelegate;
                }
                clickDelegateImpl.listener = buttonClickListener;
            }
        }
        if (dataBindingFlags3 != 0L) {
            this.button.setOnClickListener(clickDelegateImpl);
            // The toolbar gets the raw listener rather than the delegate, so a null listener
            // reaches it as null.
            this.toolbar.setClickListener(buttonClickListener);
            this.linkText.setOnClickListener(clickDelegateImpl);
        }
        if (dataBindingFlags4 != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.button, buttonText);
        }
        if (dataBindingFlags6 != 0L) {
            this.toolbar.setTitle(toolbarTitle);
        }
        // Runs the toolbar's pending bindings after the title and listener have been pushed to it.
        executeBindingsOn(this.toolbar);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids are not handled here; callers use the typed setters.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Work waiting in the included toolbar also counts as pending.
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16L;
        }
        // A full rebind here also calls the toolbar's invalidateAll().
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public void setButtonText(String buttonText) {
        // Stored before the bit is set, so the pass that bit 4 triggers reads the new text;
        // notifyPropertyChanged tells registered callbacks the property changed.
        this.buttonText = buttonText;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setButtonClickListener(View.OnClickListener clickListener) {
        this.buttonClickListener = clickListener;
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setToolbarTitle(String toolbarTitle) {
        this.toolbarTitle = toolbarTitle;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    /**
     * Lets the listener be swapped without giving the views a new object. onClick throws
     * NullPointerException on a null listener, but executeBindings() installs the delegate only after setting a
     * non-null one.
     */
    public static class OnClickDelegate implements View.OnClickListener {
        /**
         * Written by executeBindings() before the delegate is handed to any view.
         */
        public View.OnClickListener listener;

        @Override
        public void onClick(View view) {
            this.listener.onClick(view);
        }
    }

}
