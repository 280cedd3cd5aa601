/*
 * Feeds a smart card's transaction history into the expandable list, where each transaction is a
 * group whose only child is itself. A parent row shows the date, the amount and an expand arrow.
 * Expanding it adds one detail row whose layout and binding depend on the transaction type.
 * getChildViewType supplies that type, and onCreateChildViewHolder and onBindChildViewHolder
 * branch on it. Top-up detail rows also bind the card details passed in at construction.
 */
package com.pelnovan.nmpml.activity.smart_card.recharge;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelnovan.nmpml.api.bean.smart_card_recharge.CardDetailsResponse;
import com.pelnovan.nmpml.api.bean.smart_card_recharge.CommonTransactionHistory;
import com.pelnovan.nmpml.databinding.TicketTransactionRowBinding;
import com.pelnovan.nmpml.databinding.TopUpTransactionRowBinding;
import com.pelnovan.nmpml.databinding.TransactionParentRowBinding;
import com.pelnovan.nmpml.expandable_recyclerView.ExpandableAdapter;
import com.pelnovan.nmpml.expandable_recyclerView.models.ExpandableGroup;
import com.pelnovan.nmpml.expandable_recyclerView.viewholders.ClickableViewHolder;
import com.pelnovan.nmpml.expandable_recyclerView.viewholders.SimpleViewHolder;
import com.nmpml.R;

import java.util.ArrayList;
import java.util.List;

public class TransactionHistoryAdapter extends ExpandableAdapter {

    /**
     * Strip color resources, indexed by position modulo 3 in onBindParentViewHolder.
     */
    public Integer[] colors = {R.color.carnation_pink, R.color.apple, R.color.earls_green, R.color.outrageous_orange};
    /**
     * Bound only into top-up detail rows, next to the transaction itself.
     */
    public CardDetailsResponse cardDetails;

    public TransactionHistoryAdapter(List<? extends ExpandableGroup> groups, CardDetailsResponse cardDetails) {
        super(groups);
        this.cardDetails = cardDetails;
    }

    @Override
    public SimpleViewHolder onCreateChildViewHolder(ViewGroup parent, int childViewType) {
        View view;
        if (childViewType == CommonTransactionHistory.TransactionType.TICKET_TRANSACTION.getType()) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_smart_card_transaction_ticket_expanded_view, parent, false);
        } else if (childViewType == CommonTransactionHistory.TransactionType.TOP_UP_TRANSACTION.getType()) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_smart_card_transaction_top_up_expanded_view, parent, false);
        } else {
            // Only the ticket and top-up types get a layout; any other type yields no holder.
            return null;
        }
        return new TransactionChildViewHolder(view);
    }

    @Override
    public void onBindChildViewHolder(SimpleViewHolder holder, int position, ExpandableGroup group, int childIndex) {
        // CommonTransactionHistory serves as both group and child data, so the group itself is
        // bound rather than an item looked up by childIndex.
        TransactionChildViewHolder viewHolder = (TransactionChildViewHolder) holder;
        CommonTransactionHistory data = (CommonTransactionHistory) group;
        // The view type tells which of the holder's two bindings was set; the other one is null
        // and must not be touched.
        if (viewHolder.getItemViewType() == CommonTransactionHistory.TransactionType.TICKET_TRANSACTION.getType()) {
            viewHolder.ticketBinding.setTransaction(data);
        } else if (viewHolder.getItemViewType() == CommonTransactionHistory.TransactionType.TOP_UP_TRANSACTION.getType()) {
            viewHolder.topUpBinding.setTransaction(data);
            viewHolder.topUpBinding.setCardDetails(cardDetails);
        }
    }

    @Override
    public ClickableViewHolder onCreateParentViewHolder(ViewGroup parent, int parentViewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_smart_card_transaction_parent, parent, false);
        return new TransactionParentViewHolder(view);
    }

    @Override
    public void onBindParentViewHolder(ClickableViewHolder holder, int position, ExpandableGroup group) {
        TransactionParentViewHolder parentViewHolder = (TransactionParentViewHolder) holder;
        CommonTransactionHistory data = (CommonTransactionHistory) group;
        parentViewHolder.binding.setDate(data.getTransactionDate());
        // The amount gets a fixed currency suffix, so 150 becomes "150 INR".
        parentViewHolder.binding.setAmount(data.getIntTransactionAmount() + " INR");
        // Each bind rebuilds the group's child list as a one-item list holding the transaction
        // itself, so expanding always adds exactly one detail row.
        List<CommonTransactionHistory> dataList = new ArrayList<>();
        dataList.add(data);
        data.setItems(dataList);
        // Expanded groups hide the divider and turn the arrow to 270 degrees; collapsed groups
        // show the divider and turn it to 90.
        if (isGroupExpanded(group)) {
            parentViewHolder.binding.divider.setVisibility(View.GONE);
            parentViewHolder.binding.arrowIcon.setRotation(270);
        } else {
            parentViewHolder.binding.divider.setVisibility(View.VISIBLE);
            parentViewHolder.binding.arrowIcon.setRotation(90);
        }
        // Top-ups color the amount with japanese_laurel, and every other type uses
        // chestnut_rosesolid.
        if (data.getTransactionType() == CommonTransactionHistory.TransactionType.TOP_UP_TRANSACTION) {
            parentViewHolder.binding.amountText.setTextColor(androidx.core.content.ContextCompat.getColor(parentViewHolder.itemView.getContext(), R.color.japanese_laurel));
        } else {
            parentViewHolder.binding.amountText.setTextColor(androidx.core.content.ContextCompat.getColor(parentViewHolder.itemView.getContext(), R.color.chestnut_rosesolid));
        }
        // Uses the same position % 3 cycle as the card list, so position 5 takes colors[2].
        parentViewHolder.binding.colorStrip.setBackgroundColor(androidx.core.content.ContextCompat.getColor(parentViewHolder.binding.colorStrip.getContext(), colors[position % 3]));
    }

    @Override
    public int getChildViewType(int position, ExpandableGroup group, int childIndex) {
        // A transaction's detail row is laid out for its type.
        return ((CommonTransactionHistory) group).getTransactionType().getType();
    }

    @Override
    public boolean isExpandableViewType(int viewType) {
        // Returns true only for the ticket and top-up type codes, the same two that
        // onCreateChildViewHolder can inflate.
        return viewType == CommonTransactionHistory.TransactionType.TICKET_TRANSACTION.getType() || viewType == CommonTransactionHistory.TransactionType.TOP_UP_TRANSACTION.getType();
    }

    /**
     * Holds whichever binding matches the inflated child layout, so one holder class serves both
     * detail row types.
     */
    public class TransactionChildViewHolder extends SimpleViewHolder {
        public TicketTransactionRowBinding ticketBinding;
        public TopUpTransactionRowBinding topUpBinding;

        public TransactionChildViewHolder(View itemView) {
            super(itemView);
            // bind returns the binding class generated for the inflated layout, so the instanceof
            // checks fill the matching field and leave the other null.
            ViewDataBinding binding = DataBindingUtil.bind(itemView);
            if (binding instanceof TicketTransactionRowBinding) {
                ticketBinding = (TicketTransactionRowBinding) binding;
            } else if (binding instanceof TopUpTransactionRowBinding) {
                topUpBinding = (TopUpTransactionRowBinding) binding;
            }
        }
    }

    public class TransactionParentViewHolder extends ClickableViewHolder {
        public TransactionParentRowBinding binding;

        public TransactionParentViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }
}
