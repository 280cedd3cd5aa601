/*
 * OTP screen shared by three card flows, chosen by the CardFlow ordinal: replace card (0), block
 * card (1) and apply for a new smart card (2). onCreate reads each flow's extras from the intent
 * built by createReplaceCardIntent or createNewCardIntent and sets the title and button text. The
 * done button posts the entered OTP with the stored otpPrefix to the verify endpoint, and resend
 * calls sendOtp, which replaces otpPrefix when it succeeds. Replies are handled by separate
 * callback and listener classes that call back into the static dialog and navigation helpers here.
 */
package com.pelnovan.nmpml.activity.smart_card;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.pelnovan.nmpml.activity.AccountActivationActivity;
import com.pelnovan.nmpml.activity.smart_card.recharge.TransactionWebActivity;
import com.pelnovan.nmpml.activity.smart_card.replace_card.ReplaceCardDetailActivity;
import com.pelnovan.nmpml.api.ApiClient;
import com.pelnovan.nmpml.api.bean.GenericApiResponse;
import com.pelnovan.nmpml.api.bean.ReplaceCardResponse;
import com.pelnovan.nmpml.api.bean.smart_card_recharge.CSPCenterResponse;
import com.pelnovan.nmpml.api.bean.smart_card_recharge.CardDetailsResponse;
import com.pelnovan.nmpml.api.bean.smart_card_recharge.NewSmartCardRequest;
import com.pelnovan.nmpml.api.bean.smart_card_recharge.ReplaceCardReason;
import com.pelnovan.nmpml.api.bean.smart_card_recharge.SmartCardSendOtpResponse;
import com.pelnovan.nmpml.constants.ApiConstants;
import com.pelnovan.nmpml.constants.OtpConstants;
import com.pelnovan.nmpml.databinding.CardInfoBinding;
import com.pelnovan.nmpml.databinding.DialogNewCardApplySucceedBinding;
import com.pelnovan.nmpml.databinding.PinEntryBindingBase;
import com.pelnovan.nmpml.databinding.DialogReplaceCardSuccessBinding;
import com.pelnovan.nmpml.utils.PrefsHelper;
import com.pelnovan.nmpml.utils.ToastUtil;
import com.nmpml.R;

import java.util.HashMap;

public class SmartCardOtpVerificationActivity extends AccountActivationActivity implements View.OnClickListener {
    public PinEntryBindingBase binding;
    /**
     * Set only for ordinals 0 and 1; it stays null in the new-card flow, which is why the OTP
     * request bodies fall back when it is null.
     */
    public CardDetailsResponse cardDetails;
    /**
     * Set only for ordinal 2; showNewCardAppliedDialog reads its total amount, so that dialog
     * assumes the new-card flow.
     */
    public NewSmartCardRequest newSmartCardRequest;
    public OtpConstants.CardFlow otpType;
    /**
     * Comes from the launching intent and is overwritten by each successful send-OTP reply;
     * verification always sends the latest value.
     */
    public String otpPrefix;
    public String remarks;
    /**
     * Used only by the replace and block flows, where buildReplaceCardParams reads its id and
     * name.
     */
    public ReplaceCardReason replaceReason;
    public CSPCenterResponse cspCenter;

    /**
     * The transparent ColorDrawable(0) window background lets the dialog_success layout show its
     * own shape; the button goes to DialogConfirmClickListener together with this dialog so that
     * it can close it.
     */
    public static void showCardBlockedDialog(SmartCardOtpVerificationActivity activity) {
        Dialog dialog = new Dialog(activity);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        CardInfoBinding successBinding = (CardInfoBinding) DataBindingUtil.bind(LayoutInflater.from(activity)
                .inflate(R.layout.dialog_success, null, false));
        dialog.setContentView(successBinding.getRoot());
        successBinding.setFirstText(activity.getString(R.string.card_block));
        successBinding.setSecondText(activity.getString(R.string.card_block_success_msg));
        successBinding.setButtonText(activity.getString(R.string.okay));
        successBinding.button.setOnClickListener(new DialogConfirmClickListener(activity, dialog));
        dialog.show();
    }

    /**
     * Shows the reference number and the total amount from newSmartCardRequest, ignores outside
     * touches, and hands the reference number and referral URL to the OK button's listener; it
     * requires the ordinal 2 flow.
     */
    public static void showNewCardAppliedDialog(SmartCardOtpVerificationActivity activity, String referenceNo, String referralUrl) {
        Dialog dialog = new Dialog(activity);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.setCanceledOnTouchOutside(false);
        DialogNewCardApplySucceedBinding appliedBinding = (DialogNewCardApplySucceedBinding) DataBindingUtil.bind(LayoutInflater.from(activity)
                .inflate(R.layout.dialog_new_card_apply_succeed, null, false));
        dialog.setContentView(appliedBinding.getRoot());
        appliedBinding.setReferenceNo(referenceNo);
        appliedBinding.setAmount(activity.newSmartCardRequest.getIntTotalAmountToBePaid());
        appliedBinding.btnOk.setOnClickListener(new OpenAppliedCardsClickListener(activity, dialog, referralUrl, referenceNo));
        dialog.show();
    }

    /**
     * Shows the fee from the replace_fees extra and cannot be closed by an outside touch; proceed
     * receives first and second, while cancel has its own navigation listener.
     */
    public static void showReplaceCardSuccessDialog(SmartCardOtpVerificationActivity activity, String first, String second) {
        Dialog dialog = new Dialog(activity);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        DialogReplaceCardSuccessBinding replaceBinding = (DialogReplaceCardSuccessBinding) DataBindingUtil.bind(LayoutInflater.from(activity)
                .inflate(R.layout.dialog_replace_card_success, null, false));
        dialog.setContentView(replaceBinding.getRoot());
        replaceBinding.setReplaceFees(activity.getReplaceFees());
        dialog.setCanceledOnTouchOutside(false);
        replaceBinding.btnProceed.setOnClickListener(new OpenReplaceCardDetailClickListener(activity, dialog, first, second));
        dialog.show();
        // Attached after show(), yet in time, because both calls run on the main thread before any
        // tap can be delivered.
        replaceBinding.btnCancel.setOnClickListener(new ReplaceCardDetailNavigationListener(activity, dialog));
    }

    /**
     * Error alert whose button and close handling go to DialogDismissClickListener and
     * OtpDialogDismissListener.
     */
    public static void showErrorDialog(SmartCardOtpVerificationActivity activity, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(message);
        // Dismissal by back press also reaches OtpDialogDismissListener, not only the OK button.
        builder.setPositiveButton(activity.getString(R.string.okay), new DialogDismissClickListener(activity));
        OtpDialogDismissListener closeListener = new OtpDialogDismissListener(activity);
        builder.setOnDismissListener(closeListener);
        builder.show();
    }

    public static String accessReplaceFees(SmartCardOtpVerificationActivity activity) {
        return activity.getReplaceFees();
    }

    /**
     * Starts targetClass with CLEAR_TOP, which closes any activities above an existing instance of
     * it, then immediately opens the transaction web screen on top, so leaving that screen returns
     * to targetClass.
     */
    public static void openTransaction(SmartCardOtpVerificationActivity activity, String url, int transactionType, Class targetClass) {
        Intent intent = new Intent(activity, targetClass);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.startActivity(TransactionWebActivity.createIntent(activity, url, transactionType));
    }

    /**
     * Adds fixed values to the shared replace fields: blocked-by user 0, not blocked and platform
     * id 7, then sends it as request type 1, with ReplaceCardStatusCallback handling the reply.
     */
    public static void submitReplaceCardRequest(SmartCardOtpVerificationActivity activity) {
        HashMap<String, Object> body = activity.buildReplaceCardParams();
        body.put("intBlockedByUserID", 0);
        body.put("bBlocked", "FALSE");
        body.put("intRequestPlatformID", 7);
        new ApiClient(activity)
                .requestTyped(1, body, ApiConstants.REPLACE_CARD_REQUEST_URL, new ReplaceCardStatusCallback(activity), ReplaceCardResponse.class);
    }

    /**
     * CLEAR_TOP closes any activities above an existing detail screen instead of stacking another
     * one on top.
     */
    public static void openReplaceCardDetail(SmartCardOtpVerificationActivity activity) {
        Intent intent = new Intent(activity, ReplaceCardDetailActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }

    /**
     * Uses the extra keys that onCreate reads for ordinals 0 and 1; replace_fees is added only for
     * REPLACE_CARD, so getReplaceFees returns null in the other flows.
     */
    public static Intent createReplaceCardIntent(Context context, CardDetailsResponse response, OtpConstants.CardFlow cardFlow, ReplaceCardReason reason, CSPCenterResponse cspCenter, String remarks, String replaceFees, String otpPrefix) {
        Intent intent = new Intent(context, SmartCardOtpVerificationActivity.class);
        intent.putExtra("card_details", response);
        intent.putExtra("otp_type", cardFlow);
        intent.putExtra("reason", reason);
        intent.putExtra("remarks", remarks);
        intent.putExtra("otpPrefix", otpPrefix);
        intent.putExtra("csp_center", cspCenter);
        if (cardFlow == OtpConstants.CardFlow.REPLACE_CARD) {
            intent.putExtra("replace_fees", replaceFees);
        }
        return intent;
    }

    /**
     * Carries only the request, flow and prefix, which is all that onCreate reads for ordinal 2.
     */
    public static Intent createNewCardIntent(Context context, NewSmartCardRequest newSmartCardRequest, OtpConstants.CardFlow flow, String otpPrefix) {
        Intent intent = new Intent(context, SmartCardOtpVerificationActivity.class);
        intent.putExtra("new_smart_card", newSmartCardRequest);
        intent.putExtra("otp_type", flow);
        intent.putExtra("otpPrefix", otpPrefix);
        return intent;
    }

    public final String getReplaceFees() {
        return getIntent().getStringExtra("replace_fees");
    }

    /**
     * Needs cardDetails and replaceReason, which are set only in the ordinal 0 and 1 flows; the
     * requesting user id comes from stored preferences.
     */
    public final HashMap<String, Object> buildReplaceCardParams() {
        HashMap<String, Object> body = new HashMap<>();
        body.put("intCardID", this.cardDetails.getIntCardID());
        body.put("intClientID", 1);
        body.put("strMobileNo", this.cardDetails.getStrPhoneNo());
        body.put("bOTPVerified", "TRUE");
        body.put("strRemarks", this.remarks);
        body.put("intReasonID", this.replaceReason.getIntReasonReplacementID());
        body.put("strReason", this.replaceReason.getStrReasonName());
        body.put("intRequestedByUserID", PrefsHelper.getUserId(this));
        return body;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = (PinEntryBindingBase) DataBindingUtil.setContentView(this, R.layout.activity_card_block_otp);
        this.binding.setButtonClickListener(this);
        this.otpType = (OtpConstants.CardFlow) getIntent().getSerializableExtra("otp_type");
        // Extras are chosen by ordinal rather than constant name, so reordering the CardFlow
        // constants changes which fields get loaded.
        int ordinal = this.otpType.ordinal();
        if (ordinal == 0 || ordinal == 1) {
            this.cardDetails = (CardDetailsResponse) getIntent().getParcelableExtra("card_details");
            this.replaceReason = (ReplaceCardReason) getIntent().getParcelableExtra("reason");
            this.cspCenter = (CSPCenterResponse) getIntent().getParcelableExtra("csp_center");
            this.remarks = getIntent().getStringExtra("remarks");
            this.otpPrefix = getIntent().getStringExtra("otpPrefix");
        } else if (ordinal == 2) {
            this.newSmartCardRequest = (NewSmartCardRequest) getIntent().getParcelableExtra("new_smart_card");
            this.otpPrefix = getIntent().getStringExtra("otpPrefix");
        }
        // 0 gives the replace card texts, 1 the block card texts, and 2 the apply title with an
        // apply button; any other ordinal keeps the layout's defaults.
        int ordinal2 = this.otpType.ordinal();
        if (ordinal2 != 0) {
            if (ordinal2 == 1) {
                this.binding.setToolbarTitle(getString(R.string.block_card));
                this.binding.setButtonText(getString(R.string.block_card));
            } else if (ordinal2 == 2) {
                this.binding.setToolbarTitle(getString(R.string.apply_for_smart_card));
                this.binding.setButtonText(getString(R.string.apply));
            }
        } else {
            this.binding.setToolbarTitle(getString(R.string.replace_card));
            this.binding.setButtonText(getString(R.string.replace_card));
        }
    }

    /**
     * Without cardDetails, as in the new-card flow, intCardID is sent as an empty string and
     * intCardUserID falls back to the stored user id; the OTP type comes from the flow enum.
     */
    public void sendOtp(String phoneNo) {
        HashMap<String, Object> body = new HashMap<>();
        CardDetailsResponse cardDetailsResponse = this.cardDetails;
        body.put("intCardID", cardDetailsResponse == null ? "" : Integer.valueOf(cardDetailsResponse.getIntCardID()));
        CardDetailsResponse cardDetailsResponse2 = this.cardDetails;
        body.put("intCardUserID",
                cardDetailsResponse2 == null ? PrefsHelper.getUserId(this) : cardDetailsResponse2.getIntCardUserDetailID());
        body.put("strPhoneNo", phoneNo);
        body.put("intOTPType", this.otpType.getOtpType());
        new ApiClient(this).requestTyped(1, body, ApiConstants.SEND_CARD_OTP_URL, new ApiClient.GenericResponseCallback<SmartCardSendOtpResponse>() {
            @Override
            public void onSuccess(GenericApiResponse<SmartCardSendOtpResponse> result, String url) {
                SmartCardSendOtpResponse response = result.getData();
                // Only result ordinal 1 updates otpPrefix; any other result just shows the server
                // message and keeps the previous prefix.
                if (response.getResult().ordinal() != 1) {
                    ToastUtil.showToast(SmartCardOtpVerificationActivity.this, response.getMessage());
                    return;
                }
                SmartCardOtpVerificationActivity.this.otpPrefix = response.getOtpPrefix();
                ToastUtil.showToast(SmartCardOtpVerificationActivity.this, response.getMessage());
            }

            @Override
            public void onError(String errorCode, String error) {
                ToastUtil.showToast(SmartCardOtpVerificationActivity.this, errorCode);
            }
        }, SmartCardSendOtpResponse.class);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        boolean isValid = true;
        if (id == R.id.btn_done) {
            // An empty PIN stops here with a validation toast; otherwise the body uses the same
            // card id and user id fallbacks as sendOtp, and SendOtpCallback handles the verify
            // reply.
            if (TextUtils.isEmpty(this.binding.pinView.getValue())) {
                ToastUtil.showToast(this, getString(R.string.val_otp_msg));
                isValid = false;
            }
            if (isValid) {
                HashMap<String, Object> body = new HashMap<>();
                CardDetailsResponse cardDetailsResponse = this.cardDetails;
                body.put("intCardID", cardDetailsResponse == null ? "" : Integer.valueOf(cardDetailsResponse.getIntCardID()));
                CardDetailsResponse cardDetailsResponse2 = this.cardDetails;
                body.put("intCardUserID",
                        cardDetailsResponse2 == null ? PrefsHelper.getUserId(this) : cardDetailsResponse2.getIntCardUserDetailID());
                body.put("strOTPNo", this.binding.pinView.getValue());
                // Must match the most recent send, since every successful resend overwrites this
                // prefix.
                body.put("strOTPPrefix", this.otpPrefix);
                new ApiClient(this).requestTyped(1, body, ApiConstants.VERIFY_CARD_OTP_URL, new SendOtpCallback(this), SmartCardSendOtpResponse.class);
            }
        } else if (id == R.id.img_back) {
            onBackPressed();
        } else if (id == R.id.tv_resend_code) {
            // Replace and block take the phone number from cardDetails; the apply flow takes it
            // from the new-card request.
            int ordinal = this.otpType.ordinal();
            if (ordinal == 0 || ordinal == 1) {
                sendOtp(this.cardDetails.getStrPhoneNo());
            } else if (ordinal == 2) {
                sendOtp(this.newSmartCardRequest.getStrMobileNo());
            }
        }
    }
}
