/*
 * Binds a screen whose root holds an included toolbar, an included card-details block and a
 * replace button, and feeds three values into them. Each typed setter stores its value, sets its
 * dirty bit and calls requestRebind. Later, executeBindings copies and clears the bits, forwards
 * only the changed values, and then runs the included bindings. All dirty state lives in
 * mDirtyFlags and is guarded by locking on the binding itself, so setters can run anywhere while
 * views are touched only during executeBindings.
 */
package com.pelnovan.nmpml.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.pelnovan.nmpml.api.bean.smart_card_recharge.CardDetailsResponse;

import com.nmpml.R;

public class ActivityReplaceCardDetailsBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // The size 4 covers the root at index 0, the two includes at 1 and 2, and the button at 3.
        // Both includes are declared as children of the root view at index 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"include_smart_card_toolbar", "include_card_details"}, new int[]{1, 2}, new int[]{R.layout.include_smart_card_toolbar, R.layout.include_card_details});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_replace_card, 3);
    }

    public final android.widget.Button btnReplaceCard;
    public final IncludeSmartCardToolbarBinding toolbar;
    public final SmartCardDetailsBinding cardDetailsLayout;
    public String title;
    public View.OnClickListener clickListener;
    public CardDetailsResponse cardDetails;
    // one bit per variable, bit 3: full rebind
    public long mDirtyFlags = -1L;

    public ActivityReplaceCardDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once and returns views and included bindings at the
        // indices set in the static block. The private constructor then casts them by position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityReplaceCardDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.btnReplaceCard = (android.widget.Button) bindings[3];
        this.toolbar = (IncludeSmartCardToolbarBinding) bindings[1];
        // Registering the include as a contained binding ties it to this parent, which runs its
        // pending work through executeBindingsOn at the end of executeBindings.
        setContainedBinding(this.toolbar);
        this.cardDetailsLayout = (SmartCardDetailsBinding) bindings[2];
        setContainedBinding(this.cardDetailsLayout);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Replaces the initial all-ones value with only the full-rebind bit, so the first pass
        // pushes every value, nulls included.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        // The included bindings are invalidated as well, so a full rebind also refreshes their own
        // content.
        toolbar.invalidateAll();
        cardDetailsLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts as pending here, because this parent is the one
        // that executes them.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (cardDetailsLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always returns false, so no variable is accepted by id. Values reach this binding only
        // through setTitle, setClickListener and setCardDetails.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    public void setCardDetails(CardDetailsResponse cardDetails) {
        this.cardDetails = cardDetails;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and zeroing the flags under the same lock means a setter running meanwhile
            // raises a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String title = this.title;
        View.OnClickListener clickListener = this.clickListener;
        CardDetailsResponse cardDetails = this.cardDetails;
        // The mask 0x9 is the title bit 0x1 plus the full-rebind bit 0x8. After setTitle alone,
        // dirtyFlags is 0x1, so only this branch fires. Likewise, 0xa pairs the listener bit and
        // 0xc pairs the card-details bit with full rebind.
        if ((dirtyFlags & 0x9L) != 0) {
            toolbar.setTitle(title);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // The button and the toolbar get the same listener, so one handler receives clicks
            // from both views.
            this.btnReplaceCard.setOnClickListener(clickListener);
            toolbar.setClickListener(clickListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            cardDetailsLayout.setCardDetails(cardDetails);
        }
        // The includes execute after their inputs are set above, so they see the new title,
        // listener and details in the same pass.
        executeBindingsOn(toolbar);
        executeBindingsOn(cardDetailsLayout);
    }
}
