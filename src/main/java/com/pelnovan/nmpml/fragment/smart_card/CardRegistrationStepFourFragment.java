/*
 * Drives the fourth registration step, where the user picks a card type, a card category, an
 * optional initial top-up and a CSP center, then submits. Each picker field starts a fetch whose
 * handler shows a bottom sheet and writes the choice back into this fragment's public selected
 * fields and binding4 text. resetSelection keeps the choices consistent by clearing those that
 * depend on a changed parent. The issuance fee is loaded when the view is created. Apply validates
 * the inputs, copies every choice into the host NewSmartCardRegistrationActivity's shared request,
 * and sends an OTP; the OTP handler then opens verification with that request.
 */
package com.pelnovan.nmpml.fragment.smart_card;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;

import com.pelnovan.nmpml.activity.smart_card.SmartCardOtpVerificationActivity;
import com.pelnovan.nmpml.activity.smart_card.register_application.NewSmartCardRegistrationActivity;
import com.pelnovan.nmpml.api.ApiClient;
import com.pelnovan.nmpml.api.bean.smart_card_recharge.CSPCenterResponse;
import com.pelnovan.nmpml.api.bean.smart_card_recharge.CardCategoryByTypeResponse;
import com.pelnovan.nmpml.api.bean.smart_card_recharge.CardIssuanceType;
import com.pelnovan.nmpml.api.bean.smart_card_recharge.NewSmartCardRequest;
import com.pelnovan.nmpml.api.bean.smart_card_recharge.SmartCardTopUpInfo;
import com.pelnovan.nmpml.constants.ApiConstants;
import com.pelnovan.nmpml.constants.OtpConstants;
import com.pelnovan.nmpml.databinding.CardIssuanceBinding;
import com.pelnovan.nmpml.fragment.BindingFragment;
import com.nmpml.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CardRegistrationStepFourFragment extends BindingFragment implements View.OnClickListener {
    /**
     * Set in initBinding; the selection, setting and top-up handlers all write into its fields, so
     * none of them may run before the binding exists.
     */
    public CardIssuanceBinding binding4;
    public CardIssuanceType selectedCardType;
    public CardCategoryByTypeResponse selectedCategory;
    public SmartCardTopUpInfo selectedTopUp;
    public CSPCenterResponse selectedCsp;
    /**
     * These lists are refilled in place by the load handlers each time a picker is opened.
     */
    public List<CardIssuanceType> cardTypes = new ArrayList();
    public List<CardCategoryByTypeResponse> cardCategories = new ArrayList();
    public List<SmartCardTopUpInfo> topUpInfos = new ArrayList();
    public List<CSPCenterResponse> cspCenters = new ArrayList();

    /**
     * Each of these static accessors returns the host activity; the handler classes call them to
     * get a context for their error toasts.
     */
    public static AppCompatActivity getCardSettingActivity(CardRegistrationStepFourFragment fragment) {
        return fragment.activity;
    }

    public static AppCompatActivity getCardCategoryActivity(CardRegistrationStepFourFragment fragment) {
        return fragment.activity;
    }

    public static AppCompatActivity getTopUpActivity(CardRegistrationStepFourFragment fragment) {
        return fragment.activity;
    }

    // type 0: card type changed, clears category and top-up; type 1: category changed, clears top-up
    public static void resetSelection(CardRegistrationStepFourFragment fragment, int type) {
        // Type 0 also passes the second check, so it clears the top-up as well as the category.
        // Any type value other than 0 or 1 changes nothing.
        if (type == 0) {
            fragment.selectedCategory = null;
            // Each text field is cleared together with its stored object, so the screen doesn't
            // keep showing a choice that is no longer held.
            fragment.binding4.mobileNumberInput.setText("");
        }
        if (type == 0 || type == 1) {
            fragment.selectedTopUp = null;
            fragment.binding4.nameInput.setText("");
            fragment.binding4.amountPaidInput.setText("");
        }
    }

    /**
     * Opens OTP verification for the registration flow. It passes the host's shared request,
     * filled by the apply branch of onClick, and the OTP prefix returned by the send-OTP call. The
     * cast requires the host to be NewSmartCardRegistrationActivity.
     */
    public static void startOtpVerification(CardRegistrationStepFourFragment fragment, String str) {
        AppCompatActivity appCompatActivity = fragment.activity;
        fragment.startActivity(SmartCardOtpVerificationActivity.createNewCardIntent(appCompatActivity, ((NewSmartCardRegistrationActivity) appCompatActivity).request, OtpConstants.CardFlow.REGISTRATION_CARD, str));
    }

    public static AppCompatActivity getOtpActivity(CardRegistrationStepFourFragment fragment) {
        return fragment.activity;
    }

    public static AppCompatActivity getOtpErrorActivity(CardRegistrationStepFourFragment fragment) {
        return fragment.activity;
    }

    public static AppCompatActivity getCspCenterActivity(CardRegistrationStepFourFragment fragment) {
        return fragment.activity;
    }

    public static AppCompatActivity getCancelActivity(CardRegistrationStepFourFragment fragment) {
        return fragment.activity;
    }

    public static AppCompatActivity getCardTypeActivity(CardRegistrationStepFourFragment fragment) {
        return fragment.activity;
    }

    @Override
    public void initBinding(ViewDataBinding viewDataBinding) {
        // Stored before the click listener is attached, because every onClick branch reads
        // binding4.
        this.binding4 = (CardIssuanceBinding) viewDataBinding;
        this.binding4.setClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_apply:
                // validateInputs runs first, so type and category errors appear together with the
                // fee and CSP errors below. From here isVerified can only turn false.
                boolean isVerified = validateInputs();
                // The fee field is filled by CardSettingHandler, and a blank fee blocks
                // submission. A null getText() skips this check.
                if (this.binding4.cardIssuanceFeesInput.getText() != null && this.binding4.cardIssuanceFeesInput.getText().toString().trim().isEmpty()) {
                    this.binding4.mobileNumberLayout.setError(getString(R.string.val_issuance_fees));
                    isVerified = false;
                }
                // amountInput holds the CSP center name, which CspCenterSelectionHandler writes
                // together with selectedCsp. A blank field therefore means no center was chosen.
                if (this.binding4.amountInput.getText() != null && this.binding4.amountInput.getText().toString().trim().isEmpty()) {
                    this.binding4.feesLayout.setError(getString(R.string.val_select_csp_center));
                    isVerified = false;
                }
                if (isVerified) {
                    ((NewSmartCardRegistrationActivity) getActivity()).updateStepIndicator(4);
                    // The request object belongs to the host activity and is shared. The values
                    // set here are what startOtpVerification later passes on, so they must be set
                    // before the OTP is sent.
                    NewSmartCardRequest request = ((NewSmartCardRegistrationActivity) this.activity).request;
                    request.setIntCardTypeID(String.valueOf(this.selectedCardType.getIntCardIssuanceTypeID()));
                    request.setIntCardCategoryID(String.valueOf(this.selectedCategory.getCardCategoryID()));
                    // The top-up is optional; without one the fee alone is paid.
                    request.setIntInitialTopUpAmount(String.valueOf(this.selectedTopUp == null ? 0 : this.selectedTopUp.getIntTopUpAmount()));
                    request.setIntCardIssuanceFee(this.binding4.cardIssuanceFeesInput.getText().toString());
                    // Example: a fee of "50" with no top-up sends a total of "50". With a top-up
                    // of 100, TopUpSelectionHandler has already written 150 to amountPaidInput,
                    // and that value is sent instead.
                    request.setIntTotalAmountToBePaid((this.selectedTopUp == null ? this.binding4.cardIssuanceFeesInput : this.binding4.amountPaidInput).getText().toString());
                    request.setIntCSPCenterID(String.valueOf(this.selectedCsp.getIntCSPCenterID()));
                    // Sends the OTP to the mobile number held in the request. SmartCardOtpHandler
                    // continues the flow once the send succeeds.
                    com.pelnovan.nmpml.utils.ScreenHelpers.sendCardOtp(this.activity, null, ((NewSmartCardRegistrationActivity) this.activity).request.getStrMobileNo(), OtpConstants.CardFlow.REGISTRATION_CARD, new SmartCardOtpHandler(this));
                    return;
                }
                return;
            case R.id.btn_cancel:
                // Asks the user to confirm. Yes finishes the activity through
                // CancelDialogConfirmListener, and No only dismisses the dialog.
                AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
                builder.setMessage(R.string.smart_card_registration_cancel_msg);
                builder.setPositiveButton(R.string.yes, new CancelDialogConfirmListener(this));
                builder.setNegativeButton(R.string.no, new DismissOnClickListener(this));
                builder.show();
                return;
            case R.id.tie_card_category:
                // Categories are fetched per card type, so a type must be chosen first. Otherwise
                // the error goes on nameLayout, the same layout validateInputs uses for a missing
                // type.
                if (this.selectedCardType != null) {
                    HashMap<String, Object> arguments = new HashMap<>();
                    arguments.put("intCardIssuanceTypeID", this.selectedCardType.getIntCardIssuanceTypeID());
                    new ApiClient(this.activity).requestTyped(1, arguments, ApiConstants.GET_CARD_CATEGORY_BY_TYPE, new CardCategoryLoadHandler(this), CardCategoryByTypeResponse.class);
                    return;
                }
                this.binding4.nameLayout.setError(getString(R.string.val_card_type));
                return;
            case R.id.tie_card_type:
                // Card types need no filter, so the request is sent with an empty argument map.
                HashMap<String, Object> arguments = new HashMap<>();
                new ApiClient(this.activity).requestTyped(1, arguments, ApiConstants.GET_CARD_ISSUANCE_TYPE, new CardTypeLoadHandler(this), CardIssuanceType.class);
                return;
            case R.id.tie_csp_center:
                com.pelnovan.nmpml.utils.ScreenHelpers.requestCspCenters(this.activity, new CspCenterLoadHandler(this));
                return;
            case R.id.tie_initial_top_up:
                // Top-up amounts are fetched by category ID, so both a type and a category must be
                // set. validateInputs also marks whichever one is missing.
                if (validateInputs()) {
                    com.pelnovan.nmpml.utils.ScreenHelpers.requestTopUpAmounts(this.activity, this.selectedCategory.getCardCategoryID(), new TopUpLoadHandler(this));
                    return;
                }
                return;
            case R.id.tv_previous_step:
                this.activity.onBackPressed();
                return;
            default:
                return;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Requests card setting 6 as soon as the view exists. CardSettingHandler writes the result
        // into the issuance fee field, which both the apply request and the top-up total depend
        // on.
        com.pelnovan.nmpml.utils.ScreenHelpers.requestCardSetting(this.activity, 6, new CardSettingHandler(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_card_registration_step_four;
    }

    /**
     * Checks only that a card type and a category are chosen. It sets an error on the layout of
     * each missing one instead of stopping at the first, then reports whether both are present.
     */
    public final boolean validateInputs() {
        boolean isValid = true;
        if (this.selectedCardType == null) {
            isValid = false;
            this.binding4.nameLayout.setError(getString(R.string.val_card_type));
        }
        if (this.selectedCategory == null) {
            isValid = false;
            this.binding4.cardNumberLayout.setError(getString(R.string.val_card_category));
        }
        return isValid;
    }
}
