/*
 * Wraps a form layout with name, mobile, email and date-of-birth text inputs, a gender radio group
 * and a next button. Of these, only the date field and the button receive data. A single
 * View.OnClickListener, set through setClickListener, is attached to both, so the listener must
 * tell them apart by the clicked view. setClickListener raises bit 0 of mDirtyFlags and
 * invalidateAll raises bit 1; executeBindings consumes either and reapplies the listener.
 */
package com.pelnovan.nmpml.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nmpml.R;

public class SmartCardStepOneBinding extends ViewDataBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1–10 match the bindings[] indices cast in the private constructor, and mapBindings
        // is sized 11 to hold index 10.
        sViewsWithIds.put(R.id.til_full_name, 1);
        sViewsWithIds.put(R.id.tie_full_name, 2);
        sViewsWithIds.put(R.id.til_mobile_no, 3);
        sViewsWithIds.put(R.id.tie_mobile_no, 4);
        sViewsWithIds.put(R.id.til_email, 5);
        sViewsWithIds.put(R.id.tie_email, 6);
        sViewsWithIds.put(R.id.til_dob, 7);
        sViewsWithIds.put(R.id.tie_dob, 8);
        sViewsWithIds.put(R.id.rg_gender, 9);
        sViewsWithIds.put(R.id.btn_next, 10);
    }

    public final com.google.android.material.textfield.TextInputLayout tilFullName;
    public final com.google.android.material.textfield.TextInputEditText tieFullName;
    public final com.google.android.material.textfield.TextInputLayout tilMobileNo;
    public final com.google.android.material.textfield.TextInputEditText tieMobileNo;
    public final com.google.android.material.textfield.TextInputLayout tilEmail;
    public final com.google.android.material.textfield.TextInputEditText tieEmail;
    public final com.google.android.material.textfield.TextInputLayout tilDob;
    public final com.google.android.material.textfield.TextInputEditText tieDob;
    public final android.widget.RadioGroup rgGender;
    public final android.widget.Button btnNext;
    /**
     * Assigning this field directly sets no dirty bit. Only setClickListener schedules the pass
     * that attaches the listener to the views.
     */
    public View.OnClickListener clickListener;
    // one bit per variable, bit 1: full rebind
    public long mDirtyFlags = -1L;

    public SmartCardStepOneBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private SmartCardStepOneBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tilFullName = (com.google.android.material.textfield.TextInputLayout) bindings[1];
        this.tieFullName = (com.google.android.material.textfield.TextInputEditText) bindings[2];
        this.tilMobileNo = (com.google.android.material.textfield.TextInputLayout) bindings[3];
        this.tieMobileNo = (com.google.android.material.textfield.TextInputEditText) bindings[4];
        this.tilEmail = (com.google.android.material.textfield.TextInputLayout) bindings[5];
        this.tieEmail = (com.google.android.material.textfield.TextInputEditText) bindings[6];
        this.tilDob = (com.google.android.material.textfield.TextInputLayout) bindings[7];
        this.tieDob = (com.google.android.material.textfield.TextInputEditText) bindings[8];
        this.rgGender = (android.widget.RadioGroup) bindings[9];
        this.btnNext = (android.widget.Button) bindings[10];
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // This sets the full-rebind bit, so the first pass runs and attaches whatever listener is
        // stored, which is null if none was set.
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            // For example, the flags are 0x2 after construction and become 0x3 here. The next
            // executeBindings clears both bits and sets the listener once.
            mDirtyFlags |= 0x1L;
        }
        // The listener is not on the views until the requested pass runs. A caller that needs it
        // at once can call executePendingBindings.
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags in one locked step means a setClickListener during the
            // pass raises a new bit and another pass, rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.clickListener;
        if ((dirtyFlags & 0x3L) != 0) {
            // Passing null removes the click listener from both views, so setClickListener(null)
            // detaches them on the next pass.
            this.tieDob.setOnClickListener(clickListener);
            this.btnNext.setOnClickListener(clickListener);
        }
    }
}
