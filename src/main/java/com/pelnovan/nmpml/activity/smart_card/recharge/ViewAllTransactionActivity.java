/*
 * Lists the transactions of the card in the card_details extra. onCreate sets up the list and at
 * once posts the card ID to the card transactions endpoint, and TransactionHistoryCallback
 * receives the parsed ViewAllTransactionHistory. The request runs once for each creation, so the
 * list is not reloaded on resume.
 */
package com.pelnovan.nmpml.activity.smart_card.recharge;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelnovan.nmpml.activity.AccountActivationActivity;
import com.pelnovan.nmpml.api.ApiClient;
import com.pelnovan.nmpml.api.bean.smart_card_recharge.CardDetailsResponse;
import com.pelnovan.nmpml.api.bean.smart_card_recharge.ViewAllTransactionHistory;
import com.pelnovan.nmpml.constants.ApiConstants;
import com.pelnovan.nmpml.databinding.ActivityViewAllTransactionHistoryBinding;
import com.nmpml.R;

import java.util.HashMap;

/**
 * Top-up and ticket transactions of one card (TransactionHistoryCallback fills the list).
 */
public class ViewAllTransactionActivity extends AccountActivationActivity implements View.OnClickListener {

    public ActivityViewAllTransactionHistoryBinding binding;
    public CardDetailsResponse cardDetails;

    public static Intent newIntent(Context context, CardDetailsResponse cardDetails) {
        Intent intent = new Intent(context, ViewAllTransactionActivity.class);
        intent.putExtra("card_details", cardDetails);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_view_all_transaction_history);
        // Needs the extra from newIntent; without it the title line below throws.
        cardDetails = getIntent().getParcelableExtra("card_details");
        binding.setTitle(cardDetails.getStrCardNo());
        binding.setClickListener(this);
        // The layout manager is in place before the request starts.
        binding.transactionList.setLayoutManager(new LinearLayoutManager(this));
        HashMap<String, Object> body = new HashMap<>();
        // Only the card ID is sent.
        body.put("intCardID", cardDetails.getIntCardID());
        new ApiClient(this, true).requestTyped(1, body, ApiConstants.CARD_TRANSACTIONS_URL, new TransactionHistoryCallback(this), ViewAllTransactionHistory.class);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.img_back) {
            finish();
        }
    }
}
