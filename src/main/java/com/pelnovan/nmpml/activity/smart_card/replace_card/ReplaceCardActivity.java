/*
 * Collects a reason and a CSP center for replacing the card passed in the launch intent, then
 * requests an OTP for it. Reasons and centers are fetched on the first tap through
 * ReasonsLoadCallback and CspCentersLoadCallback, cached in the public lists and shown by the two
 * sheet methods; picks land in selectedReason and selectedCspCenter. Each resume re-requests the
 * card setting into settingValue through CardSettingCallback. SendOtpCallback reads these fields
 * and the remarks text when the OTP response arrives, not when the button is pressed.
 */
package com.pelnovan.nmpml.activity.smart_card.replace_card;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import com.pelnovan.nmpml.utils.ScreenHelpers;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pelnovan.nmpml.activity.AccountActivationActivity;
import com.pelnovan.nmpml.api.bean.smart_card_recharge.CSPCenterResponse;
import com.pelnovan.nmpml.api.bean.smart_card_recharge.CardDetailsResponse;
import com.pelnovan.nmpml.api.bean.smart_card_recharge.ReplaceCardReason;
import com.pelnovan.nmpml.constants.OtpConstants;
import com.pelnovan.nmpml.databinding.ActivityCardBlockBinding;
import com.pelnovan.nmpml.databinding.CategoryBottomSheetBinding;
import com.nmpml.R;

import java.util.ArrayList;
import java.util.List;

public class ReplaceCardActivity extends AccountActivationActivity implements View.OnClickListener {

    /**
     * Key under which createIntent stores the Parcelable card details that onCreate reads back.
     */
    private static final String EXTRA_CARD_DETAILS = "card_no_arg";
    public ActivityCardBlockBinding binding;

    /**
     * An empty list means nothing has been loaded yet; onClick uses that to choose between opening
     * a sheet and requesting data.
     */
    public ArrayList<ReplaceCardReason> reasons = new ArrayList<>();
    public ArrayList<CSPCenterResponse> cspCenters = new ArrayList<>();

    /**
     * Each stays null until the user picks from its sheet, and the send-OTP branch checks both
     * before sending.
     */
    public ReplaceCardReason selectedReason;
    public CSPCenterResponse selectedCspCenter;
    public CardDetailsResponse cardDetails;
    /**
     * Holds whatever the latest successful setting response returned; it is written
     * asynchronously, after onResume has finished.
     */
    public String settingValue;


    /**
     * The details are stored as a Parcelable extra, so the card number and phone number used later
     * come from this object.
     */
    public static Intent createIntent(Context context, CardDetailsResponse cardDetails) {
        Intent intent = new Intent(context, ReplaceCardActivity.class);
        intent.putExtra(EXTRA_CARD_DETAILS, cardDetails);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_card_block);
        binding.setTitle(getString(R.string.replace_card));
        binding.tilReason.setHint(getString(R.string.reason_to_replace) + "*");
        binding.tilCspCenter.setVisibility(View.VISIBLE);
        binding.tilCspCenter.setHint(getString(R.string.select_csp_center_hint) + "*");
        binding.setClickListener(this);

        // cardDetails is used on the very next line, so the activity relies on being launched
        // through createIntent with details present.
        cardDetails = getIntent().getParcelableExtra(EXTRA_CARD_DETAILS);
        binding.tieCardNo.setText(cardDetails.getStrCardNo());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetch the card setting value that is passed on to the OTP screen
        ScreenHelpers.requestCardSetting(this, 8, new CardSettingCallback(this));
    }

    /**
     * Builds a new dialog on each call from the shared category_bottomsheet layout with its search
     * bar hidden. Picking a row dismisses the dialog, writes the reason name into the reason field
     * and records the reason as selectedReason.
     */
    public final void showReasonSheet(List<ReplaceCardReason> list) {
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        CategoryBottomSheetBinding sheetBinding = DataBindingUtil.bind(LayoutInflater.from(this).inflate(R.layout.category_bottomsheet, null, false));

        dialog.setContentView(sheetBinding.getRoot());

        sheetBinding.tvTitle.setText(getString(R.string.reason_to_replace));
        sheetBinding.searchLayout.setVisibility(View.GONE);
        sheetBinding.rvList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        sheetBinding.rvList.setAdapter(new ReasonAdapter(list, new ReasonAdapter.OnReasonSelectedListener() {
            @Override
            public void onReasonSelected(ReplaceCardReason reason) {
                dialog.dismiss();
                // String.valueOf turns a null name into the text "null" instead of throwing.
                binding.tieReason.setText(String.valueOf(reason.getStrReasonName()));
                selectedReason = reason;

            }
        }));
        dialog.show();
    }

    /**
     * Same sheet construction as showReasonSheet, titled for CSP centers; a pick fills the center
     * field and selectedCspCenter.
     */
    public final void showCspCenterSheet(List<CSPCenterResponse> list) {
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        CategoryBottomSheetBinding sheetBinding = DataBindingUtil.bind(LayoutInflater.from(this).inflate(R.layout.category_bottomsheet, null, false));

        dialog.setContentView(sheetBinding.getRoot());

        sheetBinding.tvTitle.setText(getString(R.string.select_csp_center_hint));
        sheetBinding.searchLayout.setVisibility(View.GONE);
        sheetBinding.rvList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        sheetBinding.rvList.setAdapter(new CspCenterAdapter(list, new CspCenterAdapter.OnCspCenterSelectedListener() {
            @Override
            public void onCspCenterSelected(CSPCenterResponse center) {
                dialog.dismiss();
                binding.tieCspCenter.setText(String.valueOf(center.getStrCSPCenterName()));
                selectedCspCenter = center;
            }
        }));
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        // Example: the first tap on the reason field with an empty cache sends a request, and its
        // callback fills reasons and opens the sheet; a second tap opens the sheet straight from
        // the cache.
        switch (v.getId()) {
            case R.id.tie_reason:
                if (!reasons.isEmpty()) {
                    showReasonSheet(reasons);
                } else {
                    ScreenHelpers.requestReplaceCardReasons(this, new ReasonsLoadCallback(this));
                }
                break;
            case R.id.tie_csp_center:
                if (!cspCenters.isEmpty()) {
                    showCspCenterSheet(cspCenters);
                } else {
                    ScreenHelpers.requestCspCenters(this, new CspCentersLoadCallback(this));
                }
                break;
            case R.id.btn_send_otp:
                // The reason is checked first, so with neither picked only the reason error shows,
                // and the center error appears once a reason is chosen; isValid becomes true only
                // when both are set.
                boolean isValid = false;
                if (selectedReason == null) {
                    binding.tilReason.setError(getString(R.string.reason_validation));
                    isValid = false;
                } else if (selectedCspCenter == null) {
                    binding.tilCspCenter.setError(getString(R.string.val_select_csp_center));
                } else {
                    isValid = true;
                }

                if (isValid) {
                    // Send the OTP to the card holder's phone number
                    ScreenHelpers.sendCardOtp(this, cardDetails, cardDetails.getStrPhoneNo(), OtpConstants.CardFlow.REPLACE_CARD, new SendOtpCallback(this));
                }
                break;

            case R.id.img_back:
                // The back arrow goes through the back-press dispatcher, so any registered back
                // callbacks run as they would on a system back.
                getOnBackPressedDispatcher().onBackPressed();
                break;
        }
    }
}
