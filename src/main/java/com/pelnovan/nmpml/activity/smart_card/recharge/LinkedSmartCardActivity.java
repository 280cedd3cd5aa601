/*
 * Fetches the cards for the mobile number stored in preferences and lists them through
 * SmartCardAdapter, with this activity as the selection listener. The request runs in onResume
 * rather than onCreate, so coming back from a block, top-up or transaction screen loads the list
 * afresh. onSmartCardSelected sends the chosen card's details on to the screen its select type
 * names. Start it through newIntent so the select type extra is present.
 */
package com.pelnovan.nmpml.activity.smart_card.recharge;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelnovan.nmpml.activity.AccountActivationActivity;
import com.pelnovan.nmpml.activity.smart_card.replace_card.ReplaceCardDetailActivity;
import com.pelnovan.nmpml.api.ApiClient;
import com.pelnovan.nmpml.api.bean.GenericApiResponse;
import com.pelnovan.nmpml.api.bean.smart_card_recharge.CardDetailsResponse;
import com.pelnovan.nmpml.constants.ApiConstants;
import com.pelnovan.nmpml.databinding.ActivityLinkedSmartCardBinding;
import com.pelnovan.nmpml.utils.PrefsHelper;
import com.nmpml.R;

import java.util.HashMap;
import java.util.List;

/**
 * The smart cards linked to the user's mobile number. A tapped card goes on to the screen that
 * cardSelectType names: "block_card" (block and replace), "top_up" or "transactions".
 */
public class LinkedSmartCardActivity extends AccountActivationActivity implements SmartCardAdapter.OnCardSelectListener, View.OnClickListener {

    public ActivityLinkedSmartCardBinding binding;
    /**
     * Read from the card_select_type extra in onCreate, and null when that extra is absent.
     */
    public String cardSelectType;

    /**
     * The extra key must match the one onCreate reads.
     */
    public static Intent newIntent(Context context, String cardSelectType) {
        Intent intent = new Intent(context, LinkedSmartCardActivity.class);
        intent.putExtra("card_select_type", cardSelectType);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_linked_smart_card);
        binding.setTitle(getString(R.string.smart_card));
        binding.setClickListener(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        cardSelectType = getIntent().getStringExtra("card_select_type");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loaded on every resume, so a card blocked meanwhile shows as blocked.
        HashMap<String, Object> body = new HashMap<>();
        // A missing USER_MOBILE_NO sends an empty string, and the server's reply decides what
        // shows.
        body.put("strMobileNo", PrefsHelper.getInstance(this).getString("USER_MOBILE_NO", ""));
        // requestTyped with a GenericResponseCallback parses the data as a list of
        // CardDetailsResponse.
        new ApiClient(this, true).requestTyped(1, body, ApiConstants.SMART_CARD_DETAILS_URL, new ApiClient.GenericResponseCallback<List<CardDetailsResponse>>() {
            @Override
            public void onSuccess(GenericApiResponse<List<CardDetailsResponse>> response, String key) {
                List<CardDetailsResponse> cards = response.getData();
                // Null or empty data shows the empty view with the server message; for example,
                // zero cards displays whatever message came back.
                boolean empty = cards == null || cards.isEmpty();
                binding.recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
                binding.emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
                binding.emptyView.setText(response.getMessage());
                if (!empty) {
                    // A new adapter on each resume replaces the old list.
                    binding.recyclerView.setAdapter(new SmartCardAdapter(cards, LinkedSmartCardActivity.this));
                }
            }

            @Override
            public void onError(String error, String key) {
                // On error the list is hidden and the error text takes its place.
                binding.recyclerView.setVisibility(View.GONE);
                binding.emptyView.setVisibility(View.VISIBLE);
                binding.emptyView.setText(error);
            }
        }, CardDetailsResponse.class);
    }

    /**
     * Anything other than "top_up" or "transactions", including "block_card" and null, goes to the
     * replace-card screen.
     */
    public final void onSmartCardSelected(String selectType, CardDetailsResponse cardDetails) {
        if ("top_up".equals(selectType)) {
            startActivity(SmartCardRechargeActivity.newIntent(this, cardDetails));
        } else if ("transactions".equals(selectType)) {
            startActivity(ViewAllTransactionActivity.newIntent(this, cardDetails));
        } else {
            startActivity(ReplaceCardDetailActivity.createIntent(this, cardDetails));
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.img_back) {
            finish();
        }
    }
}
