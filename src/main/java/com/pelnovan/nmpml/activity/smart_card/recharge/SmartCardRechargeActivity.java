/*
 * Top-up screen for the card in the card_details extra. Tapping the amount field asks
 * ScreenHelpers for the plans of the card's category, and TopUpSheetCallback handles that reply.
 * Proceed needs selectedTopUp to be set; it then posts the card ID, plan ID, amount and user ID to
 * the insert top-up endpoint, and TopUpTxnCallback takes the response. Start it through newIntent
 * so the card extra is present.
 */
package com.pelnovan.nmpml.activity.smart_card.recharge;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.pelnovan.nmpml.activity.AccountActivationActivity;
import com.pelnovan.nmpml.api.ApiClient;
import com.pelnovan.nmpml.api.bean.smart_card_recharge.CardDetailsResponse;
import com.pelnovan.nmpml.api.bean.smart_card_recharge.InsertOnlineSmartCardTopupTxnResponse;
import com.pelnovan.nmpml.api.bean.smart_card_recharge.SmartCardTopUpInfo;
import com.pelnovan.nmpml.constants.ApiConstants;
import com.pelnovan.nmpml.databinding.ActivitySmartCardRechargeBinding;
import com.pelnovan.nmpml.utils.PrefsHelper;
import com.pelnovan.nmpml.utils.ToastUtil;
import com.nmpml.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Top-up of one card: pick a plan (TopUpSheetCallback, TopUpSelectListener), then the top-up is
 * saved and its payment page opens (TopUpTxnCallback).
 */
public class SmartCardRechargeActivity extends AccountActivationActivity implements View.OnClickListener {

    public ActivitySmartCardRechargeBinding binding;
    public CardDetailsResponse cardDetails;
    public SmartCardTopUpInfo selectedTopUp;
    public String validity;
    public List<SmartCardTopUpInfo> topUpOptions = new ArrayList<>();

    public static Intent newIntent(Context context, CardDetailsResponse cardDetails) {
        Intent intent = new Intent(context, SmartCardRechargeActivity.class);
        intent.putExtra("card_details", cardDetails);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_smart_card_recharge);
        // The extra must be present: a null card makes getStrCardNo throw on the next line.
        cardDetails = getIntent().getParcelableExtra("card_details");
        binding.setTitle(cardDetails.getStrCardNo());
        binding.setClickListener(this);
        // The amount text gets this activity as its listener directly, as well as through the
        // binding, so taps on it reach onClick.
        binding.topUpAmountText.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_top_up_amount:
                com.pelnovan.nmpml.utils.ScreenHelpers.requestTopUpAmounts(this, cardDetails.getIntCardCategoryID(), new TopUpSheetCallback(this));
                break;
            case R.id.btn_proceed:
                // Proceeding with no plan chosen only shows a toast, and no request is sent.
                if (selectedTopUp == null) {
                    ToastUtil.showToast(this, getString(R.string.select_top_up));
                } else {
                    // The plan ID and its amount both come from the same selectedTopUp, so they
                    // match in the body.
                    HashMap<String, Object> body = new HashMap<>();
                    body.put("intCardID", cardDetails.getIntCardID());
                    body.put("intTopUpAmountID", selectedTopUp.getIntTopUpAmountID());
                    body.put("intTopUpAmount", selectedTopUp.getIntTopUpAmount());
                    body.put("intRequestedByUserID", PrefsHelper.getUserId(this));
                    new ApiClient(this, true).requestTyped(1, body, ApiConstants.INSERT_TOP_UP_URL, new TopUpTxnCallback(this), InsertOnlineSmartCardTopupTxnResponse.class);
                }
                break;
            case R.id.img_back:
                finish();
                break;
        }
    }
}
