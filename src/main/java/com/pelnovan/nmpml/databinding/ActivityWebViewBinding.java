/*
 * Binds a web page screen with a back image, a title text, a web view, a progress bar, an action
 * button and a floating download button. Four of these views are handed to WebViewBindingBase,
 * which also declares the clickListener, url and fabButton members used here. The overridden
 * setters write those inherited members, set a dirty bit and request a rebind. executeBindings
 * then attaches the listener to the floating button and back image and writes url into the title
 * text.
 */
package com.pelnovan.nmpml.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nmpml.R;

public class ActivityWebViewBinding extends WebViewBindingBase {

    public static final SparseIntArray sViewsWithIds;

    static {
        // There are six ids in slots 1 to 6, with the root at 0. There are no includes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_back, 1);
        sViewsWithIds.put(R.id.tv_toolbar_title, 2);
        sViewsWithIds.put(R.id.web_view, 3);
        sViewsWithIds.put(R.id.progress_bar, 4);
        sViewsWithIds.put(R.id.btn_action, 5);
        sViewsWithIds.put(R.id.fb_file_download, 6);
    }

    public final android.widget.ImageView imgBack;
    public final android.widget.TextView titleText;
    // one bit per variable, bit 2: full rebind
    public long mDirtyFlags = -1L;

    public ActivityWebViewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ActivityWebViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go to the superclass constructor by slot: button 5, floating button 6, progress
        // bar 4, web view 3. Each index must match its cast.
        super(bindingComponent, root, 0, (android.widget.Button) bindings[5], (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[6], (android.widget.ProgressBar) bindings[4], (android.webkit.WebView) bindings[3]);
        this.imgBack = (android.widget.ImageView) bindings[1];
        this.titleText = (android.widget.TextView) bindings[2];
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 is the full-rebind bit, which makes both branches of executeBindings run.
            mDirtyFlags = 0x4L;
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

    @Override
    public void setFabClickListener(View.OnClickListener clickListener) {
        // Writes the inherited clickListener and marks bit 0x1.
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setUrl(String url) {
        // Writes the inherited url and marks bit 0x2.
        this.url = url;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flags are taken and zeroed in one locked step.
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.clickListener;
        String url = this.url;
        // Mask 0x5 is listener 0x1 or full rebind 0x4. Setting a new url alone leaves 0x2, so
        // listeners are not reattached.
        if ((dirtyFlags & 0x5L) != 0) {
            this.fabButton.setOnClickListener(clickListener);
            // The back image shares the floating button's listener, so one handler receives both.
            this.imgBack.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The title text displays the url value. Mask 0x6 covers the url bit 0x2 and full
            // rebind 0x4.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, url);
        }
    }
}
