/*
 * Handles a tap on one history row. It finds the row's ticket through the adapter's list and the
 * holder's current position. For an active ticket, it starts ShowTicketActivity using the activity
 * held by the adapter's TicketNavigator.
 */
package com.pelnovan.nmpml.activity.view_ticket;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.pelnovan.nmpml.api.bean.TicketHistoryModal;

/**
 * Opens the tapped ticket in ShowTicketActivity when it is still active
 */
public class TicketItemClickListener implements View.OnClickListener {
    public final TicketHistoryAdapter.TicketViewHolder holder;
    public final TicketHistoryAdapter adapter;


    public TicketItemClickListener(TicketHistoryAdapter adapter, TicketHistoryAdapter.TicketViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;

    }

    @Override
    public void onClick(View view) {
        TicketHistoryAdapter.TicketClickListener listener = adapter.clickListener;
        // getAdapterPosition is read at click time, so the ticket matches what the row shows now;
        // RecyclerView's NO_POSITION of -1 would make get throw.
        TicketHistoryModal.TicketHistoryData ticket = adapter.tickets.get(holder.getAdapterPosition());
        TicketNavigator navigator = (TicketNavigator) listener;
        if (ticket != null) {
            int isExpired = ticket.getIsExpired();
            int used = ticket.getbUsed();
            String paymentStatus = ticket.getStrPaymentStatus();
            // only unexpired, unused and successfully paid tickets can be opened
            if (isExpired == 0 && used == 0 && !TextUtils.isEmpty(paymentStatus)
                    && TextUtils.equals(paymentStatus.toUpperCase(), "SUCCESS")) {
                // The extra key "tickerDetails" is the one ShowTicketActivity.onCreate reads back;
                // the ticket must be Serializable to travel in the intent.
                navigator.activity.startActivity(new Intent(navigator.activity, ShowTicketActivity.class).putExtra("tickerDetails", ticket));
            }
        }
    }
}
