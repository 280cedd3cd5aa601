/*
 * Wraps a form step with an ID-proof text input, an image list, a previous-step link and a next
 * button. It also holds an included row_image_registration layout, whose own binding is kept as
 * layoutPassportPhoto. One click listener from setClickListener goes to the three views and is
 * handed on to the included binding. invalidateAll and hasPendingBindings also reach into that
 * child, so the pair is invalidated and checked as one.
 */
package com.pelnovan.nmpml.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nmpml.R;

public class SmartCardStepThreeBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // The seven slots match the mapBindings size. The include sits under slot 0, the root, and
        // its binding lands in slot 1, which is why sViewsWithIds starts at 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"row_image_registration"}, new int[]{1}, new int[]{R.layout.row_image_registration});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.til_id_proof, 2);
        sViewsWithIds.put(R.id.tie_id_proof, 3);
        sViewsWithIds.put(R.id.rv_id_proof_images, 4);
        sViewsWithIds.put(R.id.tv_previous_step, 5);
        sViewsWithIds.put(R.id.btn_next, 6);
    }

    public final com.google.android.material.textfield.TextInputLayout tilIdProof;
    public final com.google.android.material.textfield.TextInputEditText tieIdProof;
    public final androidx.recyclerview.widget.RecyclerView rvIdProofImages;
    public final android.widget.TextView tvPreviousStep;
    public final android.widget.Button btnNext;
    public final RowImageRegistrationBinding layoutPassportPhoto;
    public View.OnClickListener clickListener;
    // one bit per variable, bit 1: full rebind
    public long mDirtyFlags = -1L;

    public SmartCardStepThreeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private SmartCardStepThreeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tilIdProof = (com.google.android.material.textfield.TextInputLayout) bindings[2];
        this.tieIdProof = (com.google.android.material.textfield.TextInputEditText) bindings[3];
        this.rvIdProofImages = (androidx.recyclerview.widget.RecyclerView) bindings[4];
        this.tvPreviousStep = (android.widget.TextView) bindings[5];
        this.btnNext = (android.widget.Button) bindings[6];
        this.layoutPassportPhoto = (RowImageRegistrationBinding) bindings[1];
        // Registers the included binding as contained in this one, so its rebind requests go
        // through this binding.
        setContainedBinding(this.layoutPassportPhoto);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so a full rebind also refreshes the included layout.
        layoutPassportPhoto.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, even when this binding's
        // own flags are zero.
        if (layoutPassportPhoto.hasPendingBindings()) {
            return true;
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
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.clickListener;
        if ((dirtyFlags & 0x3L) != 0) {
            this.tieIdProof.setOnClickListener(clickListener);
            this.tvPreviousStep.setOnClickListener(clickListener);
            this.btnNext.setOnClickListener(clickListener);
            // The included binding gets the same listener, so its clicks reach the one handler
            // along with the rest.
            layoutPassportPhoto.setClickListener(clickListener);
        }
        // This call sits outside the dirty check, so the included layout's pending bindings run on
        // every pass of this binding, including when only the child changed.
        executeBindingsOn(layoutPassportPhoto);
    }
}
