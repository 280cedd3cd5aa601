/*
 * Binds the contact screen's inflated layout by pulling six views into final fields through a
 * static id table: the back image, the title, and the phone and email rows with their text views.
 * The binding declares no variables, so its dirty flags only ever carry the full-rebind bit.
 * executeBindings just clears them without touching any view, so any content shown has to be set
 * on the exposed fields by the caller.
 */
package com.pelnovan.nmpml.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nmpml.R;

public class ActivityContactwithusBinding extends ViewDataBinding {

    /**
     * The six ids fill slots 1 to 6 of the array built by mapBindings, which is why the public
     * constructor asks for 7 slots.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_back, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.lnPhoneNo, 3);
        sViewsWithIds.put(R.id.txtPhoneNo, 4);
        sViewsWithIds.put(R.id.lnEmail, 5);
        sViewsWithIds.put(R.id.txtEmail, 6);
    }

    public final android.widget.ImageView imgBack;
    public final android.widget.TextView titleText;
    public final android.widget.LinearLayout phoneNoLayout;
    public final android.widget.TextView phoneNoText;
    public final android.widget.LinearLayout emailLayout;
    public final android.widget.TextView emailText;
    // one bit per variable, bit 0: full rebind
    public long mDirtyFlags = -1L;

    public ActivityContactwithusBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ActivityContactwithusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields, so onFieldChange has nothing to react to and returns
        // false.
        super(bindingComponent, root, 0);
        this.imgBack = (android.widget.ImageView) bindings[1];
        this.titleText = (android.widget.TextView) bindings[2];
        this.phoneNoLayout = (android.widget.LinearLayout) bindings[3];
        this.phoneNoText = (android.widget.TextView) bindings[4];
        this.emailLayout = (android.widget.LinearLayout) bindings[5];
        this.emailText = (android.widget.TextView) bindings[6];
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets bit 0 and requests a rebind. The resulting pass only resets the flags, after which
        // hasPendingBindings returns false.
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
        // No variable ids exist for this layout, so every id is reported as unhandled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Nothing is bound here, so clearing the flags under the lock is the whole pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
