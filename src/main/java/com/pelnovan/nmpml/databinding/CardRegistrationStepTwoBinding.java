/*
 * Binds the second step of a card registration form, covering country, state, city, pincode and
 * address inputs, a previous-step text and a next button. Its only variable is one click listener.
 * setClickListener records it, raises bit 0x1 and requests a rebind. executeBindings then attaches
 * that single listener to five views, so the handler receives every tap on them and must tell them
 * apart by the view it is given. Reading and validating the typed values is left to the owner of
 * the public fields.
 */
package com.pelnovan.nmpml.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nmpml.R;

public class CardRegistrationStepTwoBinding extends ViewDataBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 10 alternate between input layout and field, followed by the previous-step
        // text at 11 and the next button at 12. The root takes slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.til_country, 1);
        sViewsWithIds.put(R.id.tie_country, 2);
        sViewsWithIds.put(R.id.til_state, 3);
        sViewsWithIds.put(R.id.tie_state, 4);
        sViewsWithIds.put(R.id.til_city, 5);
        sViewsWithIds.put(R.id.tie_city, 6);
        sViewsWithIds.put(R.id.til_pincode, 7);
        sViewsWithIds.put(R.id.tie_pincode, 8);
        sViewsWithIds.put(R.id.til_address, 9);
        sViewsWithIds.put(R.id.tie_address, 10);
        sViewsWithIds.put(R.id.tv_previous_step, 11);
        sViewsWithIds.put(R.id.btn_next, 12);
    }

    public final com.google.android.material.textfield.TextInputLayout tilCountry;
    public final com.google.android.material.textfield.TextInputEditText tieCountry;
    public final com.google.android.material.textfield.TextInputLayout tilState;
    public final com.google.android.material.textfield.TextInputEditText tieState;
    public final com.google.android.material.textfield.TextInputLayout tilCity;
    public final com.google.android.material.textfield.TextInputEditText tieCity;
    public final com.google.android.material.textfield.TextInputLayout tilPincode;
    public final com.google.android.material.textfield.TextInputEditText tiePincode;
    public final com.google.android.material.textfield.TextInputLayout tilAddress;
    public final com.google.android.material.textfield.TextInputEditText tieAddress;
    public final android.widget.TextView tvPreviousStep;
    public final android.widget.Button btnNext;
    public View.OnClickListener clickListener;
    // one bit per variable, bit 1: full rebind
    public long mDirtyFlags = -1L;

    public CardRegistrationStepTwoBinding(DataBindingComponent bindingComponent, View root) {
        // The count of 13 is one past the highest index 12. The null means the layout has no
        // includes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private CardRegistrationStepTwoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tilCountry = (com.google.android.material.textfield.TextInputLayout) bindings[1];
        this.tieCountry = (com.google.android.material.textfield.TextInputEditText) bindings[2];
        this.tilState = (com.google.android.material.textfield.TextInputLayout) bindings[3];
        this.tieState = (com.google.android.material.textfield.TextInputEditText) bindings[4];
        this.tilCity = (com.google.android.material.textfield.TextInputLayout) bindings[5];
        this.tieCity = (com.google.android.material.textfield.TextInputEditText) bindings[6];
        this.tilPincode = (com.google.android.material.textfield.TextInputLayout) bindings[7];
        this.tiePincode = (com.google.android.material.textfield.TextInputEditText) bindings[8];
        this.tilAddress = (com.google.android.material.textfield.TextInputLayout) bindings[9];
        this.tieAddress = (com.google.android.material.textfield.TextInputEditText) bindings[10];
        this.tvPreviousStep = (android.widget.TextView) bindings[11];
        this.btnNext = (android.widget.Button) bindings[12];
        // The root is tagged with this binding so the library can look it up again from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Ends construction with a full invalidation, so the first pass attaches the listener even
        // if setClickListener was never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is the full-rebind bit for this layout.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending means a setter or invalidation happened since the last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always false; the listener can only be set through setClickListener.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            // Bit 0x1 marks the listener as changed.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The copy and reset share one lock, so a setter that runs meanwhile raises a bit for
            // another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.clickListener;
        // The mask 0x3 is listener 0x1 or full rebind 0x2. Both a first construction (0x2) and
        // setClickListener (0x1) reach the branch, and a null listener is attached just the same.
        if ((dirtyFlags & 0x3L) != 0) {
            // The country, state and city fields take clicks, while the pincode and address fields
            // get no listener here.
            this.tieCountry.setOnClickListener(clickListener);
            this.tieState.setOnClickListener(clickListener);
            this.tieCity.setOnClickListener(clickListener);
            // Navigation back and forward goes through the same handler as the three field taps.
            this.tvPreviousStep.setOnClickListener(clickListener);
            this.btnNext.setOnClickListener(clickListener);
        }
    }
}
