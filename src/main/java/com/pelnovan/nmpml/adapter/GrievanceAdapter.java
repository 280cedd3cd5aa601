/*
 * Renders grievance tickets as an expandable list: each parent row is a ticket, and its children
 * are that ticket's detail entries. Binding a parent copies the ticket's detail list into the
 * group, and child binding reads entries from there by index. A child shows the problem
 * description on its first entry and remarks on later ones. Only the last entry, and only when its
 * status id is 2, gets reopen or accept buttons, chosen from the ticket's expiry, acceptance and
 * reopen-limit flags.
 */
package com.pelnovan.nmpml.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.pelnovan.nmpml.api.bean.GetRaiseTicketResponse;
import com.pelnovan.nmpml.api.bean.RaiseticketdetailsmodelItem;
import com.pelnovan.nmpml.databinding.GrievanceChildBinding;
import com.pelnovan.nmpml.databinding.RaiseTicketDetailsBindingBase;
import com.pelnovan.nmpml.expandable_recyclerView.ExpandableAdapter;
import com.pelnovan.nmpml.expandable_recyclerView.models.ExpandableGroup;
import com.pelnovan.nmpml.expandable_recyclerView.viewholders.ClickableViewHolder;
import com.pelnovan.nmpml.expandable_recyclerView.viewholders.SimpleViewHolder;
import com.nmpml.R;

import java.util.List;

public class GrievanceAdapter extends ExpandableAdapter {

    /**
     * Nothing in this class calls these three listeners. The click listener objects created in
     * onBindChildViewHolder receive this adapter and can reach them through it.
     */
    public GrievanceItemListener detailsListener;
    public GrievanceDetailsListener actionListener;
    public GrievanceActionListener itemListener;

    public GrievanceAdapter(List<? extends ExpandableGroup> groups, GrievanceActionListener itemListener,
                            GrievanceItemListener detailsListener, GrievanceDetailsListener actionListener) {
        super(groups);
        this.itemListener = itemListener;
        this.detailsListener = detailsListener;
        this.actionListener = actionListener;
    }

    @Override
    public void onBindChildViewHolder(SimpleViewHolder holder,
                                      int thisflatPosition, ExpandableGroup group,
                                      int childIndex) {

        final GrievanceChildViewHolder gHolder = (GrievanceChildViewHolder) holder;
        // These are the entries onBindParentViewHolder set on the group from the ticket's detail
        // list.
        List<RaiseticketdetailsmodelItem> itemList = group.getItems();
        RaiseticketdetailsmodelItem item =
                (RaiseticketdetailsmodelItem) itemList.get(childIndex);
        gHolder.childBinding.setItem(item);
        // Each group given to this adapter must be a RaiseTicketData, or this cast throws
        // ClassCastException.
        GetRaiseTicketResponse.RaiseTicketData parentData = (GetRaiseTicketResponse.RaiseTicketData) group;
        gHolder.childBinding.setRaiseTicketData(parentData);

        // The first entry shows the ticket's original problem description with the problem section
        // visible, while later entries show their own remarks. Both branches set the visibility
        // because view holders are reused across positions.
        if (childIndex == 0) {

            gHolder.childBinding.problemLayout.setVisibility(View.VISIBLE);
            gHolder.childBinding.remarksText.setText(parentData.getProblemdescription());
        } else {

            gHolder.childBinding.problemLayout.setVisibility(View.GONE);
            gHolder.childBinding.remarksText.setText(item.getRemarks());
        }

        // Actions appear only on the newest entry (the last index), and only when its ticket
        // status id is 2. Every other row hides the action layout.
        if (childIndex == itemList.size() - 1 && itemList.get(childIndex).getTicketstatusid() == 2) {

            // 1: only accept is offered, 2: reopen and accept are offered, 3: no action
            int isReapproveOrAccept = 0;

            // Each flag is compared with 1. For example, isTimeExpired 0, isAccepted 0 and
            // isMaxReOpen 1 give case 1, accept only. The same values with isMaxReOpen 0 give case
            // 2, reopen and accept. isTimeExpired 1 or isAccepted 1 falls through to case 3 and
            // hides all actions.
            if ((parentData.getIsTimeExpired() != 1) && ((parentData.getIsAccepted() != 1) && (parentData.getIsMaxReOpen() == 1))) {
                isReapproveOrAccept = 1;
            } else if ((parentData.getIsMaxReOpen() != 1) && ((parentData.getIsTimeExpired() != 1) && (parentData.getIsAccepted() != 1))) {
                isReapproveOrAccept = 2;
            } else {
                isReapproveOrAccept = 3;
            }

            if (isReapproveOrAccept == 1) {
                gHolder.childBinding.actionLayout.setVisibility(View.VISIBLE);
                gHolder.childBinding.reopenButton.setVisibility(View.GONE);
                gHolder.childBinding.acceptButton.setVisibility(View.VISIBLE);
            } else if (isReapproveOrAccept == 2) {
                gHolder.childBinding.actionLayout.setVisibility(View.VISIBLE);
                gHolder.childBinding.reopenButton.setVisibility(View.VISIBLE);
                gHolder.childBinding.acceptButton.setVisibility(View.VISIBLE);
            } else {
                gHolder.childBinding.actionLayout.setVisibility(View.GONE);
                gHolder.childBinding.reopenButton.setVisibility(View.GONE);
                gHolder.childBinding.acceptButton.setVisibility(View.GONE);
            }

            // Listeners are replaced on each bind so they capture this row's list and index, not
            // those of a row the holder showed earlier.
            gHolder.childBinding.reopenButton.setOnClickListener(new ReopenGrievanceClickListener(this, itemList, childIndex));

            gHolder.childBinding.acceptButton.setOnClickListener(new AcceptGrievanceClickListener(this, itemList, childIndex));
        } else {

            gHolder.childBinding.actionLayout.setVisibility(View.GONE);
        }

        // The divider separates entries, so it is hidden under the last one.
        if (childIndex == itemList.size() - 1) {

            gHolder.childBinding.divider.setVisibility(View.GONE);
        } else {

            gHolder.childBinding.divider.setVisibility(View.VISIBLE);
        }

        gHolder.childBinding.statusLayout.setVisibility(View.VISIBLE);

        // Every child row gets an attachment listener, tied to the parent ticket rather than the
        // individual entry.
        gHolder.childBinding.viewAttachmentButton.setOnClickListener(new ViewAttachmentClickListener(this, parentData));
    }

    @Override
    public void onBindParentViewHolder(ClickableViewHolder holder,
                                       int thisFlatPosition, ExpandableGroup group) {

        final GrievanceParentViewHolder gHolder = (GrievanceParentViewHolder) holder;
        GetRaiseTicketResponse.RaiseTicketData ticketData = (GetRaiseTicketResponse.RaiseTicketData) group;
        gHolder.parentBinding.setRaiseTicketData(ticketData);
        // Puts the ticket's detail list into the group's items, which onBindChildViewHolder reads
        // by child index.
        group.setItems(ticketData.getRaiseticketdetailsmodel());
    }

    @Override
    public SimpleViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {

        View childLayout = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_grievance_child, parent, false);

        return new GrievanceChildViewHolder(childLayout);
    }

    @Override
    public ClickableViewHolder onCreateParentViewHolder(ViewGroup parent, int viewType) {

        View parentLayout = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_grievance_parent, parent, false);

        return new GrievanceParentViewHolder(parentLayout);
    }

    public class GrievanceParentViewHolder extends ClickableViewHolder {

        public RaiseTicketDetailsBindingBase parentBinding;

        public GrievanceParentViewHolder(View itemView) {
            super(itemView);
            // DataBindingUtil.bind returns a binding only if the inflated row is a data-binding
            // layout.
            parentBinding = DataBindingUtil.bind(itemView);
        }
    }

    public class GrievanceChildViewHolder extends SimpleViewHolder {

        public GrievanceChildBinding childBinding;

        public GrievanceChildViewHolder(View itemView) {
            super(itemView);
            childBinding = DataBindingUtil.bind(itemView);
        }
    }

    public interface GrievanceItemListener {

    }

    public interface GrievanceDetailsListener {

    }

    public interface GrievanceActionListener {

    }


}
