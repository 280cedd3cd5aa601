/*
 * Handles the reply to creating a top-up transaction. It opens TransactionWebActivity on the
 * referral URL with the transaction ID appended by AppUtils, passes the chosen top-up amount, and
 * finishes the recharge screen so that back does not return to it. An error shows the message as a
 * toast.
 */
package com.pelnovan.nmpml.activity.smart_card.recharge;

import com.pelnovan.nmpml.api.ApiClient;
import com.pelnovan.nmpml.api.bean.GenericApiResponse;
import com.pelnovan.nmpml.api.bean.smart_card_recharge.InsertOnlineSmartCardTopupTxnResponse;
import com.pelnovan.nmpml.utils.AppUtils;
import com.pelnovan.nmpml.utils.ToastUtil;

import java.util.List;

public class TopUpTxnCallback implements ApiClient.GenericResponseCallback<List<InsertOnlineSmartCardTopupTxnResponse>> {

    public final SmartCardRechargeActivity activity;

    public TopUpTxnCallback(SmartCardRechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(GenericApiResponse<List<InsertOnlineSmartCardTopupTxnResponse>> response, String txnId) {
        // Only the first record of the returned list is used, so the list must hold at least one
        // element.
        InsertOnlineSmartCardTopupTxnResponse txnResponse = response.getData().get(0);
        // Reads selectedTopUp, which TopUpSelectListener sets when the user picks an option, so it
        // must be set before this callback runs.
        activity.startActivity(TransactionWebActivity.newIntent(activity, AppUtils.buildUrlWithId(txnResponse.getStrRefferalURLPlain(), String.valueOf(txnResponse.getIntTransactionID())), activity.selectedTopUp.getIntTopUpAmount()));
        activity.finish();
    }

    @Override
    public void onError(String message, String code) {
        ToastUtil.showToast(activity, message);
    }
}
