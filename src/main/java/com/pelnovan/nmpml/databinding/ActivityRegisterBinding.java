/*
 * Binds the registration form's inflated layout. A static id table fills final fields with eight
 * text-input layout and edit-text pairs, a sign-up button and two text views. The single variable,
 * a click listener, is pushed onto the button and the two text views whenever its dirty bit 0x1 or
 * the full-rebind bit 0x2 is set. setClickListener is the only way to supply it, because
 * setVariable accepts no id. Reading the typed input stays with the caller, which uses the exposed
 * fields.
 */
package com.pelnovan.nmpml.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nmpml.R;

public class ActivityRegisterBinding extends ViewDataBinding {

    /**
     * Nineteen ids fill slots 1 to 19 of the array mapBindings builds. Adding a view means adding
     * an id here, raising the array size in the public constructor, and casting the new slot in
     * the private one.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.til_first_name, 1);
        sViewsWithIds.put(R.id.tie_first_name, 2);
        sViewsWithIds.put(R.id.til_middle_name, 3);
        sViewsWithIds.put(R.id.tie_middle_name, 4);
        sViewsWithIds.put(R.id.til_last_name, 5);
        sViewsWithIds.put(R.id.tie_last_name, 6);
        sViewsWithIds.put(R.id.til_mobile, 7);
        sViewsWithIds.put(R.id.tie_mobile, 8);
        sViewsWithIds.put(R.id.til_email, 9);
        sViewsWithIds.put(R.id.tie_email, 10);
        sViewsWithIds.put(R.id.til_aadhar, 11);
        sViewsWithIds.put(R.id.tie_aadhar, 12);
        sViewsWithIds.put(R.id.til_password, 13);
        sViewsWithIds.put(R.id.tie_password, 14);
        sViewsWithIds.put(R.id.til_address, 15);
        sViewsWithIds.put(R.id.tie_address, 16);
        sViewsWithIds.put(R.id.btn_signup, 17);
        sViewsWithIds.put(R.id.tv_password_instruction, 18);
        sViewsWithIds.put(R.id.tv_already_account, 19);
    }

    public final com.google.android.material.textfield.TextInputLayout firstNameLayout;
    public final com.google.android.material.textfield.TextInputEditText firstNameField;
    public final com.google.android.material.textfield.TextInputLayout middleNameLayout;
    public final com.google.android.material.textfield.TextInputEditText middleNameField;
    public final com.google.android.material.textfield.TextInputLayout lastNameLayout;
    public final com.google.android.material.textfield.TextInputEditText lastNameField;
    public final com.google.android.material.textfield.TextInputLayout mobileLayout;
    public final com.google.android.material.textfield.TextInputEditText mobileField;
    public final com.google.android.material.textfield.TextInputLayout emailLayout;
    public final com.google.android.material.textfield.TextInputEditText emailField;
    public final com.google.android.material.textfield.TextInputLayout aadharLayout;
    public final com.google.android.material.textfield.TextInputEditText aadharField;
    public final com.google.android.material.textfield.TextInputLayout passwordLayout;
    public final com.google.android.material.textfield.TextInputEditText passwordField;
    public final com.google.android.material.textfield.TextInputLayout addressLayout;
    public final com.google.android.material.textfield.TextInputEditText addressField;
    public final android.widget.Button signupButton;
    public final android.widget.TextView passwordInstruction;
    public final android.widget.TextView alreadyAccount;
    /**
     * Shared by all three clickable views, so one listener instance receives clicks from the
     * sign-up button, the password instruction and the already-have-an-account text.
     */
    public View.OnClickListener clickListener;
    // one bit per variable, bit 1: full rebind
    public long mDirtyFlags = -1L;

    public ActivityRegisterBinding(DataBindingComponent bindingComponent, View root) {
        // 20 is the highest slot, 19, plus one; no includes are declared, hence null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }

    private ActivityRegisterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 means no observable local fields, which is why onFieldChange has nothing to
        // handle.
        super(bindingComponent, root, 0);
        // Each cast must match the view class declared in the layout for that id; a mismatch
        // throws ClassCastException while the binding is constructed.
        this.firstNameLayout = (com.google.android.material.textfield.TextInputLayout) bindings[1];
        this.firstNameField = (com.google.android.material.textfield.TextInputEditText) bindings[2];
        this.middleNameLayout = (com.google.android.material.textfield.TextInputLayout) bindings[3];
        this.middleNameField = (com.google.android.material.textfield.TextInputEditText) bindings[4];
        this.lastNameLayout = (com.google.android.material.textfield.TextInputLayout) bindings[5];
        this.lastNameField = (com.google.android.material.textfield.TextInputEditText) bindings[6];
        this.mobileLayout = (com.google.android.material.textfield.TextInputLayout) bindings[7];
        this.mobileField = (com.google.android.material.textfield.TextInputEditText) bindings[8];
        this.emailLayout = (com.google.android.material.textfield.TextInputLayout) bindings[9];
        this.emailField = (com.google.android.material.textfield.TextInputEditText) bindings[10];
        this.aadharLayout = (com.google.android.material.textfield.TextInputLayout) bindings[11];
        this.aadharField = (com.google.android.material.textfield.TextInputEditText) bindings[12];
        this.passwordLayout = (com.google.android.material.textfield.TextInputLayout) bindings[13];
        this.passwordField = (com.google.android.material.textfield.TextInputEditText) bindings[14];
        this.addressLayout = (com.google.android.material.textfield.TextInputLayout) bindings[15];
        this.addressField = (com.google.android.material.textfield.TextInputEditText) bindings[16];
        this.signupButton = (android.widget.Button) bindings[17];
        this.passwordInstruction = (android.widget.TextView) bindings[18];
        this.alreadyAccount = (android.widget.TextView) bindings[19];
        // Stores this binding on the root view under the library's data binding tag so it can be
        // looked up from the root.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The initializer's -1 is replaced here by 0x2. The first pass therefore sets the
        // listener, null if none was given yet, on the three clickable views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, since a full rebind covers the listener bit as well.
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
        // Reports every id as unhandled; only the typed setter raises the listener's dirty bit.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        // Assigning the public field directly skips this step, so the views would keep the old
        // listener until the next full rebind.
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The snapshot and reset happen under the lock, so a setClickListener call during the
            // pass raises 0x1 again for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.clickListener;
        // Example: construction leaves 0x2, and a later setClickListener adds 0x1 to give 0x3. Any
        // non-zero result against 0x3 rebinds all three views, and a null listener clears their
        // click listeners.
        if ((dirtyFlags & 0x3L) != 0) {
            this.signupButton.setOnClickListener(clickListener);
            this.passwordInstruction.setOnClickListener(clickListener);
            this.alreadyAccount.setOnClickListener(clickListener);
        }
    }
}
