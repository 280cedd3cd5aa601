/*
 * Loads a card's full transaction history into ViewAllTransactionActivity. It merges the
 * response's top-up and ticket lists into one list and sorts it by CommonTransactionHistory's own
 * ordering. It then hands the list to a TransactionHistoryAdapter along with the activity's card
 * details. An empty result hides the list and shows the empty view, and an error shows the message
 * as a toast.
 */
package com.pelnovan.nmpml.activity.smart_card.recharge;

import android.view.View;

import com.pelnovan.nmpml.api.ApiClient;
import com.pelnovan.nmpml.api.bean.GenericApiResponse;
import com.pelnovan.nmpml.api.bean.smart_card_recharge.CommonTransactionHistory;
import com.pelnovan.nmpml.api.bean.smart_card_recharge.ViewAllTransactionHistory;
import com.pelnovan.nmpml.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TransactionHistoryCallback implements ApiClient.GenericResponseCallback<ViewAllTransactionHistory> {

    public final ViewAllTransactionActivity activity;

    public TransactionHistoryCallback(ViewAllTransactionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(GenericApiResponse<ViewAllTransactionHistory> response, String txnId) {

        ViewAllTransactionHistory data = response.getData();
        List<CommonTransactionHistory> topUpTxnList = data.getTopUpHistoryData();
        List<CommonTransactionHistory> ticketTxnList = data.getTicketHistoryData();
        // A new list is used, so merging and sorting leave the response's own lists unchanged.
        List<CommonTransactionHistory> temp = new ArrayList<>();
        temp.addAll(topUpTxnList);
        temp.addAll(ticketTxnList);

        if (!temp.isEmpty()) {
            // Sorting interleaves the two sources by compareTo instead of keeping top-ups and
            // tickets in separate blocks.
            Collections.sort(temp);
            final TransactionHistoryAdapter adapter = new TransactionHistoryAdapter(temp, activity.cardDetails);
            activity.binding.transactionList.setAdapter(adapter);
        } else {
            // With no transactions from either source, the list is hidden and the empty view is
            // shown, and no adapter is set.
            activity.binding.transactionList.setVisibility(View.GONE);
            activity.binding.emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onError(String message, String code) {
        ToastUtil.showToast(activity, message);
    }
}
