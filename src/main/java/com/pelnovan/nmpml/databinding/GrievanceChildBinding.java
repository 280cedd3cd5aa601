/*
 * Binds a grievance entry layout from two variables. A ticket detail item supplies the status name
 * and change date, and the ticket's RaiseTicketData decides whether the view-attachment link
 * shows. setItem sets bit 0x1, setRaiseTicketData sets 0x2 and invalidateAll sets the full-rebind
 * bit 0x4. executeBindings takes and clears the flags under the lock and redoes only the group
 * whose own bit or the full bit is set. The status, problem and action layouts, the remarks text,
 * the reopen and accept buttons and the divider are exposed as fields with no bindings.
 */
package com.pelnovan.nmpml.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.pelnovan.nmpml.api.bean.GetRaiseTicketResponse;
import com.pelnovan.nmpml.api.bean.RaiseticketdetailsmodelItem;

import com.nmpml.R;

public class GrievanceChildBinding extends ViewDataBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_child_status, 1);
        sViewsWithIds.put(R.id.tv_child_status, 2);
        sViewsWithIds.put(R.id.tv_child_date, 3);
        sViewsWithIds.put(R.id.ll_problem, 4);
        sViewsWithIds.put(R.id.tv_remarks, 5);
        sViewsWithIds.put(R.id.tv_view_attachment, 6);
        sViewsWithIds.put(R.id.ll_actions, 7);
        sViewsWithIds.put(R.id.btn_reopen, 8);
        sViewsWithIds.put(R.id.btn_accept, 9);
        sViewsWithIds.put(R.id.view_divider, 10);
    }

    public final android.widget.LinearLayout statusLayout;
    public final android.widget.TextView statusText;
    public final android.widget.TextView dateText;
    public final android.widget.LinearLayout problemLayout;
    public final android.widget.TextView remarksText;
    public final android.widget.TextView viewAttachmentButton;
    public final android.widget.LinearLayout actionLayout;
    public final android.widget.Button reopenButton;
    public final android.widget.Button acceptButton;
    public final android.view.View divider;
    public RaiseticketdetailsmodelItem item;
    /**
     * This field is public, so assigning it directly sets no dirty bit; only setRaiseTicketData
     * schedules an update of the attachment link.
     */
    public GetRaiseTicketResponse.RaiseTicketData raiseTicketData;
    // one bit per variable, bit 2: full rebind
    public long mDirtyFlags = -1L;

    public GrievanceChildBinding(DataBindingComponent bindingComponent, View root) {
        // Eleven slots cover indices 1 to 10 from sViewsWithIds; index 0 is not assigned here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private GrievanceChildBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.statusLayout = (android.widget.LinearLayout) bindings[1];
        this.statusText = (android.widget.TextView) bindings[2];
        this.dateText = (android.widget.TextView) bindings[3];
        this.problemLayout = (android.widget.LinearLayout) bindings[4];
        this.remarksText = (android.widget.TextView) bindings[5];
        this.viewAttachmentButton = (android.widget.TextView) bindings[6];
        this.actionLayout = (android.widget.LinearLayout) bindings[7];
        this.reopenButton = (android.widget.Button) bindings[8];
        this.acceptButton = (android.widget.Button) bindings[9];
        this.divider = (android.view.View) bindings[10];
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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

    public void setItem(RaiseticketdetailsmodelItem item) {
        this.item = item;
        synchronized (this) {
            // OR keeps a pending raiseTicketData change, so both groups still rebind when the two
            // setters run before one frame.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    public void setRaiseTicketData(GetRaiseTicketResponse.RaiseTicketData raiseTicketData) {
        this.raiseTicketData = raiseTicketData;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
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
        RaiseticketdetailsmodelItem item = this.item;
        GetRaiseTicketResponse.RaiseTicketData raiseTicketData = this.raiseTicketData;
        // 0x5 is the item bit plus the full bit. Status and date share one test, so a new item
        // always rewrites both, and a null item passes null to each.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, item != null ? item.getStatusname() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, item != null ? item.getTicketchangedate() : null);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The link is VISIBLE only when the data and its filenames are non-null and the
            // filenames are not empty. For example, setRaiseTicketData(null) gives flags 0x2, 0x2
            // & 0x6 is non-zero, and the link is set to GONE.
            this.viewAttachmentButton.setVisibility(raiseTicketData != null && raiseTicketData.getFilenames() != null && !raiseTicketData.getFilenames().isEmpty() ? View.VISIBLE : View.GONE);
        }
    }
}
