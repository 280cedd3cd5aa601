/*
 * Binds the ticket history list from ViewTicketActivity.showTickets into rows of
 * view_ticket_items. Each bind fills the text fields from one TicketHistoryData, marks the row
 * active or inactive, and attaches a TicketItemClickListener. That listener reads tickets and
 * clickListener back from this adapter to open ShowTicketActivity. The active rule here and the
 * open rule in the listener are the same test and must be changed together.
 */
package com.pelnovan.nmpml.activity.view_ticket;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnovan.nmpml.api.bean.TicketHistoryModal;
import com.pelnovan.nmpml.utils.AppUtils;
import com.nmpml.R;

import java.util.ArrayList;

public class TicketHistoryAdapter extends RecyclerView.Adapter {
    /**
     * Shared with TicketItemClickListener, which indexes it by the holder's current position; a
     * null list makes getItemCount throw.
     */
    public ArrayList<TicketHistoryModal.TicketHistoryData> tickets;
    public Context context;

    /**
     * Declared as the empty marker interface, but TicketItemClickListener casts it to
     * TicketNavigator, so any other implementation fails with ClassCastException on tap.
     */
    public final TicketClickListener clickListener;

    public TicketHistoryAdapter(ArrayList<TicketHistoryModal.TicketHistoryData> tickets, Context context
            , TicketClickListener listener) {
        this.tickets = tickets;
        this.context = context;
        this.clickListener=listener;
    }

    /**
     * Has no methods; it only gives a type to the listener passed into the constructor.
     */
    public interface TicketClickListener {
    }
    @Override
    public int getItemCount() {
        return tickets.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates TicketViewHolder instances.
        TicketViewHolder ticketViewHolder = (TicketViewHolder) holder;

        // String concatenation turns the numeric fare into text as Java prints it; unlike the
        // other fields, it does not go through defaultIfNA.
        String ticketPrice=tickets.get(position).getTOTAL_FARE() + "";
            ticketViewHolder.ticketPriceView.setText(ticketPrice);
        ticketViewHolder.fromStationView.setText(AppUtils.defaultIfNA(tickets.get(position).getFrom_Station()));
        ticketViewHolder.toStationView.setText(AppUtils.defaultIfNA(tickets.get(position).getTo_Station()));
        ticketViewHolder.purchasedTimeView.setText(AppUtils.defaultIfNA(tickets.get(position).getTransaction_Date()));
        ticketViewHolder.expiredTimeView.setText(AppUtils.defaultIfNA(tickets.get(position).getDtExpiryDate()));
        ticketViewHolder.busTypeView.setText(AppUtils.defaultIfNA(tickets.get(position).getBusType()));
        ticketViewHolder.ticketTypeView.setText(AppUtils.defaultIfNA(tickets.get(position).getTicketCategory()));
        ticketViewHolder.txnNoView.setText(AppUtils.defaultIfNA(tickets.get(position).getIntMOTransactionID()));
        ticketViewHolder.ticketQtyView.setText(AppUtils.defaultIfNA(tickets.get(position).getTicketQty()));
        ticketViewHolder.paymentStatusView.setText(AppUtils.defaultIfNA(tickets.get(position).getStrPaymentStatus()));

        // A row is active only when all four hold: not expired, not used, a payment status
        // present, and that status equal to SUCCESS in any letter case. For example, isExpired 0,
        // bUsed 0 and status "success" is active, while the same ticket with status "PENDING" or
        // with bUsed 1 is inactive.
        if (tickets.get(position).getIsExpired() == 0 && tickets.get(position).getbUsed() == 0 && !TextUtils.isEmpty(tickets.get(position).getStrPaymentStatus()) &&
              TextUtils.equals(tickets.get(position).getStrPaymentStatus().toUpperCase(),"SUCCESS")) {

            ticketViewHolder.ticketStatusView.setText(context.getResources().getString(R.string.active));
            ticketViewHolder.ticketStatusView.setTextColor(context.getResources().getColor(R.color.green));
        } else {
            ticketViewHolder.ticketStatusView.setText(context.getResources().getString(R.string.inactive));
            ticketViewHolder.ticketStatusView.setTextColor(context.getResources().getColor(R.color.red));
        }
        // A new listener is attached on every bind and looks up the ticket at click time, so a
        // recycled row opens the ticket it currently shows.
        ticketViewHolder.itemLayout.setOnClickListener(new TicketItemClickListener(this, ticketViewHolder));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent is still
        // passed so that the layout params apply.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_ticket_items, parent, false);
        TicketViewHolder viewHolder = new TicketViewHolder(view);
        return viewHolder;
    }

    /**
     * Holds one row's views, looked up once per inflated row so that binding does not search the
     * view hierarchy again.
     */
    public class TicketViewHolder extends RecyclerView.ViewHolder {
        public TextView routeNumberView;
        public TextView ticketPriceView;
        public TextView fromStationView;
        public TextView toStationView;
        public TextView purchasedTimeView;
        public TextView expiredTimeView;
        public TextView busTypeView;
        public TextView ticketTypeView;
        public TextView txnNoView;
        public TextView ticketQtyView;
        public TextView paymentStatusView;
        public TextView ticketStatusView;
        public LinearLayout itemLayout;

        public TicketViewHolder(@NonNull View itemView) {
            super(itemView);
            routeNumberView = itemView.findViewById(R.id.tv_TicketHistoryAdapter_RouteNumber);
            ticketPriceView = itemView.findViewById(R.id.tv_TicketHistoryAdapter_TicketPrice);
            fromStationView = itemView.findViewById(R.id.tv_TicketHistoryAdapter_FromStationName);
            toStationView = itemView.findViewById(R.id.tv_TicketHistoryAdapter_ToStationName);
            purchasedTimeView = itemView.findViewById(R.id.tv_TicketHistoryAdapter_PurchasedTime);
            expiredTimeView = itemView.findViewById(R.id.tv_TicketHistoryAdapter_ExpiredTime);
            busTypeView = itemView.findViewById(R.id.tv_TicketHistoryAdapter_BusType);
            ticketTypeView = itemView.findViewById(R.id.tv_TicketHistoryAdapter_TicketType);
            txnNoView = itemView.findViewById(R.id.tv_TicketHistoryAdapter_TxnNo);
            ticketQtyView = itemView.findViewById(R.id.tv_TicketHistoryAdapter_TicketQty);
            paymentStatusView = itemView.findViewById(R.id.tv_TicketHistoryAdapter_PaymentStatus);
            ticketStatusView = itemView.findViewById(R.id.tv_TicketHistoryAdapter_TicketStatus);
            itemLayout = itemView.findViewById(R.id.ll_TicketHistoryAdapter_Layout);
        }
    }

}
