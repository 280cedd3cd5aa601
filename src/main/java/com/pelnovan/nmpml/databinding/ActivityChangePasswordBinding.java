/*
 * Binds the change-password screen's inflated layout and pushes a single click listener onto three
 * of its views. A static id table tells the data binding library which views to place in the final
 * fields. Setting the listener, or invalidating, raises bits in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the object lock, and applies the
 * listener only when its own bit or the full-rebind bit is set. Because setVariable accepts no id,
 * the listener can only be set through its typed setter.
 */
package com.pelnovan.nmpml.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nmpml.R;

public class ActivityChangePasswordBinding extends ViewDataBinding {

    /**
     * Maps each layout view id to its slot in the array that mapBindings builds. Slot 0 is not
     * used by this table, so the ids fill slots 1 to 10, and the array size of 11 passed by the
     * public constructor must stay one above the highest slot.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_back, 1);
        sViewsWithIds.put(R.id.tv_toolbar_title, 2);
        sViewsWithIds.put(R.id.til_mobile, 3);
        sViewsWithIds.put(R.id.tie_mobile, 4);
        sViewsWithIds.put(R.id.til_password, 5);
        sViewsWithIds.put(R.id.tie_password, 6);
        sViewsWithIds.put(R.id.til_confirm_password, 7);
        sViewsWithIds.put(R.id.tie_confirm_password, 8);
        sViewsWithIds.put(R.id.tv_password_instruction, 9);
        sViewsWithIds.put(R.id.tv_change_password, 10);
    }

    public final android.widget.ImageView imgBack;
    public final android.widget.TextView titleText;
    public final com.google.android.material.textfield.TextInputLayout mobileLayout;
    public final com.google.android.material.textfield.TextInputEditText mobileInput;
    public final com.google.android.material.textfield.TextInputLayout passwordLayout;
    public final com.google.android.material.textfield.TextInputEditText passwordInput;
    public final com.google.android.material.textfield.TextInputLayout confirmPasswordLayout;
    public final com.google.android.material.textfield.TextInputEditText confirmPasswordInput;
    public final android.widget.TextView passwordInstruction;
    public final android.widget.TextView changePasswordButton;
    /**
     * Goes through setClickHandler so that bit 0x1 is raised. Assigning the public field directly
     * leaves the views with the old listener until some other call sets a bit inside the 0x3 mask.
     */
    public View.OnClickListener clickHandler;
    // one bit per variable, bit 1: full rebind
    public long mDirtyFlags = -1L;

    public ActivityChangePasswordBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private ActivityChangePasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 declares no observable local fields, which is why onFieldChange can always
        // return false.
        super(bindingComponent, root, 0);
        this.imgBack = (android.widget.ImageView) bindings[1];
        this.titleText = (android.widget.TextView) bindings[2];
        this.mobileLayout = (com.google.android.material.textfield.TextInputLayout) bindings[3];
        this.mobileInput = (com.google.android.material.textfield.TextInputEditText) bindings[4];
        this.passwordLayout = (com.google.android.material.textfield.TextInputLayout) bindings[5];
        this.passwordInput = (com.google.android.material.textfield.TextInputEditText) bindings[6];
        this.confirmPasswordLayout = (com.google.android.material.textfield.TextInputLayout) bindings[7];
        this.confirmPasswordInput = (com.google.android.material.textfield.TextInputEditText) bindings[8];
        this.passwordInstruction = (android.widget.TextView) bindings[9];
        this.changePasswordButton = (android.widget.TextView) bindings[10];
        // Tags the root view with this binding so the library can find the binding again from its
        // root.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The -1 given by the field initializer is replaced here with 0x2. The first pass
        // therefore applies clickHandler even if it was never set, which installs a null listener.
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
        // Returns false for every id, so a generic variable set is reported as unhandled; the
        // listener has to be supplied through setClickHandler.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setClickHandler(View.OnClickListener clickHandler) {
        this.clickHandler = clickHandler;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and then zeroing the flags under the lock means a setter that runs during
            // this pass raises its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickHandler = this.clickHandler;
        // Example: right after construction the flags are 0x2, and a later setClickHandler ORs in
        // 0x1. In both cases, ANDed with 0x3 the result is non-zero, so all three views get the
        // same listener instance. The input fields are never given a listener.
        if ((dirtyFlags & 0x3L) != 0) {
            this.imgBack.setOnClickListener(clickHandler);
            this.passwordInstruction.setOnClickListener(clickHandler);
            this.changePasswordButton.setOnClickListener(clickHandler);
        }
    }
}
