/*
 * Shows the card passed in the launch intent and opens ReplaceCardActivity with the same details
 * when the replace button is tapped. The details travel as a Parcelable extra in both steps, and
 * each activity has its own key constant for it, so each must be started through its own
 * createIntent.
 */
package com.pelnovan.nmpml.activity.smart_card.replace_card;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.pelnovan.nmpml.activity.AccountActivationActivity;
import com.pelnovan.nmpml.api.bean.smart_card_recharge.CardDetailsResponse;
import com.pelnovan.nmpml.databinding.ActivityReplaceCardDetailsBinding;
import com.nmpml.R;

public class ReplaceCardDetailActivity extends AccountActivationActivity implements View.OnClickListener {

    /**
     * Differs from ReplaceCardActivity's key, so an intent built for one activity is not read by
     * the other.
     */
    private static final String EXTRA_CARD_DETAILS = "card_details";
    public ActivityReplaceCardDetailsBinding binding;
    public CardDetailsResponse cardDetails;

    public static Intent createIntent(Context context, CardDetailsResponse response) {
        Intent intent = new Intent(context, ReplaceCardDetailActivity.class);
        intent.putExtra(EXTRA_CARD_DETAILS, response);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_replace_card_details);
        binding.setTitle(getString(R.string.replace_card));
        binding.btnReplaceCard.setText(R.string.replace_card);
        binding.setClickListener(this);
        cardDetails = getIntent().getParcelableExtra(EXTRA_CARD_DETAILS);
        // The layout's card fields are filled through data binding from this object.
        binding.setCardDetails(cardDetails);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_replace_card:
                // Forwards the received object unchanged, so the replace screen takes its card
                // number and phone number from what this screen got.
                startActivity(ReplaceCardActivity.createIntent(this, cardDetails));
                break;
            case R.id.img_back:
                getOnBackPressedDispatcher().onBackPressed();
                break;
        }
    }
}
