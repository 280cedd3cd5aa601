/*
 * Holds seven final view references handed in by a subclass constructor and leaves all reading of
 * the ticket and writing of the views to that subclass.
 */
package com.pelnovan.nmpml.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelnovan.nmpml.api.bean.GetRaiseTicketResponse;

import androidx.databinding.ViewDataBinding;

/**
 * Views of a grievance ticket row; the ticket is applied by the subclass.
 */
public abstract class RaiseTicketDetailsBindingBase extends ViewDataBinding {

    public final TextView itemNameText;
    public final TextView moduleNameText;
    public final LinearLayout statusLayout;
    public final TextView openDateText;
    public final TextView statusText;
    public final TextView ticketCodeText;
    public final TextView closeDateText;

    /**
     * Public and set by nothing here, so its value depends on the subclass's setRaiseTicketData.
     */
    public GetRaiseTicketResponse.RaiseTicketData raiseTicket;

    public RaiseTicketDetailsBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , TextView itemNameText
            , TextView moduleNameText
            , LinearLayout statusLayout
            , TextView openDateText
            , TextView statusText
            , TextView ticketCodeText
            , TextView closeDateText
    ) {
        // The component is typed Object and passed on unchanged, together with the subclass's
        // local field count.
        super(_bindingComponent, _root, _localFieldCount);
        this.itemNameText = itemNameText;
        this.moduleNameText = moduleNameText;
        this.statusLayout = statusLayout;
        this.openDateText = openDateText;
        this.statusText = statusText;
        this.ticketCodeText = ticketCodeText;
        this.closeDateText = closeDateText;
    }

    /**
     * Each subclass decides how the ticket reaches the views, including what happens on a null
     * ticket.
     */
    public abstract void setRaiseTicketData(GetRaiseTicketResponse.RaiseTicketData raiseTicket);
}
