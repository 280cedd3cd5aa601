/*
 * Shows one raised ticket's item, module, dates, code and status, and colours the status text's
 * background by ticket status. setRaiseTicketData() stores the ticket in the base class and sets
 * bit 1, invalidateAll() sets bit 2, and executeBindings() acts when either bit (mask 3) is set.
 * Values are read from the ticket into locals first and then written to the views, so a null
 * ticket writes null to every text view and uses status id 0 for the colour lookup.
 */
package com.pelnovan.nmpml.databinding;

import android.graphics.drawable.GradientDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.pelnovan.nmpml.api.bean.GetRaiseTicketResponse;
import com.pelnovan.nmpml.constants.OtpConstants;
import com.nmpml.R;

public class RaiseTicketDetailsBinding extends RaiseTicketDetailsBindingBase {

    /**
     * Slot 7, the status layout, is found by id; the six text views fill slots 1 to 6.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public final RelativeLayout rootLayout;
    public long dirtyFlags = -1L;

    static {
        VIEW_IDS.put(R.id.ll_status_layout, 7);
    }

    public RaiseTicketDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Eight slots and no included layouts, so null is passed for the includes.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, VIEW_IDS));
    }

    // Receives the views mapped once from the layout.
    private RaiseTicketDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // i is 0 because no local observable field is tracked.
        super(bindingComponent, root, 0, (TextView) bindings[3], (TextView) bindings[2], (LinearLayout) bindings[7], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[1], (TextView) bindings[6]);
        this.itemNameText.setTag(null);
        this.moduleNameText.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.openDateText.setTag(null);
        this.statusText.setTag(null);
        this.ticketCodeText.setTag(null);
        this.closeDateText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String statusname = null;
        String strItemname = null;
        String closedate = null;
        String strModulename = null;
        String opendate = null;
        String strTicketcode = null;
        GetRaiseTicketResponse.RaiseTicketData raiseTicket = this.raiseTicket;
        // Stays 0 when the ticket is null, so the colour loop below then matches only a status
        // whose getStatus() is 0.
        int ticketstatusid = 0;
        long dataBindingFlags = dirtyFlags & 3L;
        if (dataBindingFlags != 0L) {
            if (raiseTicket != null) {
                statusname = raiseTicket.getStatusname();
                strItemname = raiseTicket.getItemname();
                closedate = raiseTicket.getClosedate();
                strModulename = raiseTicket.getModulename();
                opendate = raiseTicket.getOpendate();
                strTicketcode = raiseTicket.getTicketcode();
                ticketstatusid = raiseTicket.getTicketstatusid();
            }
        }
        if (dataBindingFlags != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemNameText, strItemname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.moduleNameText, strModulename);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.openDateText, opendate);
            TextView statusView = this.statusText;
            // Colour the status badge with the background of the matching ticket status.
            int length = OtpConstants.TicketStatus.values().length;
            OtpConstants.TicketStatus[] ticketStatuses = OtpConstants.TicketStatus.values();
            // Linear scan that stops at the first matching status; if none matches, the badge
            // keeps whatever background it already had.
            for (int i = 0; i < length; i++) {
                if (ticketStatuses[i].getStatus() == ticketstatusid) {
                    int statusColor = androidx.core.content.ContextCompat.getColor(statusView.getContext(), ticketStatuses[i].getBackgroundColor());
                    // Two equal colours give a solid fill, and a corner radius of 50 px fully
                    // rounds the ends of any badge up to 100 px tall.
                    GradientDrawable backgroundShape = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                            new int[]{statusColor, statusColor});
                    backgroundShape.setCornerRadius(50.0F);
                    statusView.setBackground(backgroundShape);
                    break;
                }
            }
            // The text is set whether or not a status matched.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, statusname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ticketCodeText, strTicketcode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.closeDateText, closedate);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void setRaiseTicketData(GetRaiseTicketResponse.RaiseTicketData raiseTicket) {
        // Stored before bit 1 is set, so the scheduled pass reads the new ticket.
        this.raiseTicket = raiseTicket;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

}
