/*
 * Carries ViewTicketActivity to TicketItemClickListener, which casts the adapter's listener to
 * this class to start the ticket screen.
 */
package com.pelnovan.nmpml.activity.view_ticket;

/**
 * navigator to show single ticket data on next activity
 */

public class TicketNavigator implements TicketHistoryAdapter.TicketClickListener {
    public final ViewTicketActivity activity;

    public TicketNavigator(ViewTicketActivity viewTicketActivity) {
        activity = viewTicketActivity;
    }

}
