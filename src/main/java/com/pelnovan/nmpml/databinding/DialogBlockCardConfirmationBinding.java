/*
 * Exposes the message text and the block-card and replace-card buttons of a confirmation layout as
 * fields, filled from a four-slot array that mapBindings builds using the id table. The binding
 * declares no variables, so any text or click handling has to be applied to these view fields
 * directly. Its only state is the full-rebind bit, set by invalidateAll and cleared by
 * executeBindings.
 */
package com.pelnovan.nmpml.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nmpml.R;

public class DialogBlockCardConfirmationBinding extends ViewDataBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        // Indices 1 to 3 match the casts in the private constructor. A new view needs an entry
        // here, a field, a cast and a count above 4 in the mapBindings call.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_message, 1);
        sViewsWithIds.put(R.id.btn_block_card, 2);
        sViewsWithIds.put(R.id.btn_replace_card, 3);
    }

    public final android.widget.TextView messageText;
    public final android.widget.Button btnBlockCard;
    public final android.widget.Button btnReplaceCard;
    // one bit per variable, bit 0: full rebind
    public long mDirtyFlags = -1L;

    public DialogBlockCardConfirmationBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private DialogBlockCardConfirmationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.messageText = (android.widget.TextView) bindings[1];
        this.btnBlockCard = (android.widget.Button) bindings[2];
        this.btnReplaceCard = (android.widget.Button) bindings[3];
        // Tagging the root with this binding lets data binding return this instance for the view
        // later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
