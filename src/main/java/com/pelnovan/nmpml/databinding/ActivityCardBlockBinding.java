/*
 * Binds a card form layout: four text fields with their input layouts, a send-OTP button and an
 * included toolbar. It carries two variables, a title passed only to the toolbar and a click
 * listener shared by two of the fields, the button and the toolbar. Bit 0 tracks the title, bit 1
 * the listener and bit 2 forces a full pass; executeBindings takes and clears the bits under the
 * lock and applies each variable only when its own bit or bit 2 is set.
 */
package com.pelnovan.nmpml.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nmpml.R;

public class ActivityCardBlockBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Eleven slots: 0 is the root, 1 the included toolbar, and 2 to 10 the fields and the
        // button below.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, new String[]{"include_smart_card_toolbar"}, new int[]{1}, new int[]{R.layout.include_smart_card_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.til_card_no, 2);
        sViewsWithIds.put(R.id.tie_card_no, 3);
        sViewsWithIds.put(R.id.til_reason, 4);
        sViewsWithIds.put(R.id.tie_reason, 5);
        sViewsWithIds.put(R.id.til_csp_center, 6);
        sViewsWithIds.put(R.id.tie_csp_center, 7);
        sViewsWithIds.put(R.id.til_remarks, 8);
        sViewsWithIds.put(R.id.tie_remarks, 9);
        sViewsWithIds.put(R.id.btn_send_otp, 10);
    }

    public final com.google.android.material.textfield.TextInputLayout tilCardNo;
    public final com.google.android.material.textfield.TextInputEditText tieCardNo;
    public final com.google.android.material.textfield.TextInputLayout tilReason;
    public final com.google.android.material.textfield.TextInputEditText tieReason;
    public final com.google.android.material.textfield.TextInputLayout tilCspCenter;
    public final com.google.android.material.textfield.TextInputEditText tieCspCenter;
    public final com.google.android.material.textfield.TextInputLayout tilRemarks;
    public final com.google.android.material.textfield.TextInputEditText tieRemarks;
    public final android.widget.Button btnSendOtp;
    public final IncludeSmartCardToolbarBinding toolbar;
    public String title;
    public View.OnClickListener clickListener;
    // one bit per variable, bit 2: full rebind
    public long mDirtyFlags = -1L;

    public ActivityCardBlockBinding(DataBindingComponent bindingComponent, View root) {
        // 11 must equal the slot count above, since the constructor below casts the slots by
        // index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ActivityCardBlockBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tilCardNo = (com.google.android.material.textfield.TextInputLayout) bindings[2];
        this.tieCardNo = (com.google.android.material.textfield.TextInputEditText) bindings[3];
        this.tilReason = (com.google.android.material.textfield.TextInputLayout) bindings[4];
        this.tieReason = (com.google.android.material.textfield.TextInputEditText) bindings[5];
        this.tilCspCenter = (com.google.android.material.textfield.TextInputLayout) bindings[6];
        this.tieCspCenter = (com.google.android.material.textfield.TextInputEditText) bindings[7];
        this.tilRemarks = (com.google.android.material.textfield.TextInputLayout) bindings[8];
        this.tieRemarks = (com.google.android.material.textfield.TextInputEditText) bindings[9];
        this.btnSendOtp = (android.widget.Button) bindings[10];
        this.toolbar = (IncludeSmartCardToolbarBinding) bindings[1];
        // Makes the toolbar a child binding so that invalidation and execution reach it.
        setContainedBinding(this.toolbar);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets bit 2, so the first pass applies both the title and the listener, even while they
        // are null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Afterwards only bit 2 is set, so the next pass applies both variables.
            mDirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable is accepted by id; use setTitle and setClickListener.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            // Sets bit 0 only, so setting the title alone does not rebind the listener.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            // Sets bit 1, ORed in so a pending title change is kept.
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing happens in the same lock as reading, so a setter called during the pass is
            // picked up on the next one.
            mDirtyFlags = 0;
        }
        String title = this.title;
        View.OnClickListener clickListener = this.clickListener;
        // 0x5 is the title bit plus the full bit: after setTitle alone the flags are 0x1, 0x1 &
        // 0x5 is 1 so this block runs, while 0x1 & 0x6 is 0 so the listener block is skipped.
        if ((dirtyFlags & 0x5L) != 0) {
            toolbar.setTitle(title);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Only the reason and CSP-centre fields get the listener; the card number and remarks
            // fields get none.
            this.tieReason.setOnClickListener(clickListener);
            this.tieCspCenter.setOnClickListener(clickListener);
            this.btnSendOtp.setOnClickListener(clickListener);
            toolbar.setClickListener(clickListener);
        }
        // Applies the toolbar's pending title and listener in this same pass.
        executeBindingsOn(toolbar);
    }
}
