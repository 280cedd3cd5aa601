/*
 * Holds a card's ticket and top-up histories as two CommonTransactionHistory lists, so both can be
 * merged and sorted newest first through its compareTo. A list missing from the JSON stays null.
 */
package com.pelnovan.nmpml.api.bean.smart_card_recharge;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ViewAllTransactionHistory {

    @SerializedName("ticketHistoryData")
    public List<CommonTransactionHistory> ticketHistoryData;

    @SerializedName("topUpHistoryData")
    public List<CommonTransactionHistory> topUpHistoryData;

    public List<CommonTransactionHistory> getTicketHistoryData() {
        return ticketHistoryData;
    }

    public List<CommonTransactionHistory> getTopUpHistoryData() {
        return topUpHistoryData;
    }
}
