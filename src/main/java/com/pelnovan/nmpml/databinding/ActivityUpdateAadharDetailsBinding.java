/*
 * Holds the views of a name and Aadhar form: three name fields and an Aadhar field, each inside
 * its input layout, plus a submit button. The layout has no variables, so the dirty flags carry
 * only the full-rebind bit. executeBindings has nothing to push and merely resets them. Reading
 * input, validating it and handling the button are left to the code that owns the public view
 * fields.
 */
package com.pelnovan.nmpml.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nmpml.R;

public class ActivityUpdateAadharDetailsBinding extends ViewDataBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        // The slots run from 1 to 9, with each input layout directly followed by its field and the
        // submit button last. The root takes slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.til_first_name, 1);
        sViewsWithIds.put(R.id.tie_first_name, 2);
        sViewsWithIds.put(R.id.til_middle_name, 3);
        sViewsWithIds.put(R.id.tie_middle_name, 4);
        sViewsWithIds.put(R.id.til_last_name, 5);
        sViewsWithIds.put(R.id.tie_last_name, 6);
        sViewsWithIds.put(R.id.til_aadhar, 7);
        sViewsWithIds.put(R.id.tie_aadhar, 8);
        sViewsWithIds.put(R.id.btn_submit, 9);
    }

    public final com.google.android.material.textfield.TextInputLayout firstNameLayout;
    public final com.google.android.material.textfield.TextInputEditText firstNameField;
    public final com.google.android.material.textfield.TextInputLayout middleNameLayout;
    public final com.google.android.material.textfield.TextInputEditText middleNameField;
    public final com.google.android.material.textfield.TextInputLayout lastNameLayout;
    public final com.google.android.material.textfield.TextInputEditText lastNameField;
    public final com.google.android.material.textfield.TextInputLayout aadharLayout;
    public final com.google.android.material.textfield.TextInputEditText aadharField;
    public final android.widget.Button submitButton;
    // one bit per variable, bit 0: full rebind
    public long mDirtyFlags = -1L;

    public ActivityUpdateAadharDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // The count of 10 is one more than the highest index 9, so the root plus nine views fit.
        // There are no includes, hence null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private ActivityUpdateAadharDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.firstNameLayout = (com.google.android.material.textfield.TextInputLayout) bindings[1];
        this.firstNameField = (com.google.android.material.textfield.TextInputEditText) bindings[2];
        this.middleNameLayout = (com.google.android.material.textfield.TextInputLayout) bindings[3];
        this.middleNameField = (com.google.android.material.textfield.TextInputEditText) bindings[4];
        this.lastNameLayout = (com.google.android.material.textfield.TextInputLayout) bindings[5];
        this.lastNameField = (com.google.android.material.textfield.TextInputEditText) bindings[6];
        this.aadharLayout = (com.google.android.material.textfield.TextInputLayout) bindings[7];
        this.aadharField = (com.google.android.material.textfield.TextInputEditText) bindings[8];
        this.submitButton = (android.widget.Button) bindings[9];
        // Tagging the root with this binding lets the library find the binding again from the
        // view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // With no variables, bit 0x1 is the full-rebind bit. Its only effect is that
            // hasPendingBindings reports true until the next pass.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This returns true only between an invalidation and the pass that clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always false, because the layout declares no variables to set.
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
            // Nothing is bound, so a pass just takes and zeroes the flags; that is what lets
            // hasPendingBindings return false afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
