/*
 * Reacts to the verify-OTP reply by running the step for the activity's current card flow. When
 * the result's ordinal is 1, replace posts the replace request, block shows a confirmation dialog,
 * and registration uploads the application as a multipart Volley request. A failed call or any
 * other ordinal only shows a toast.
 */
package com.pelnovan.nmpml.activity.smart_card;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import com.pelnovan.nmpml.utils.ScreenHelpers;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.pelnovan.nmpml.api.ApiClient;
import com.pelnovan.nmpml.api.bean.GenericApiResponse;
import com.pelnovan.nmpml.api.bean.ReplaceCardResponse;
import com.pelnovan.nmpml.api.bean.smart_card_recharge.SmartCardSendOtpResponse;
import com.pelnovan.nmpml.constants.ApiConstants;
import com.pelnovan.nmpml.constants.OtpConstants;
import com.pelnovan.nmpml.databinding.DialogBlockCardConfirmationBinding;
import com.pelnovan.nmpml.utils.ToastUtil;
import com.nmpml.R;

import java.util.HashMap;

public class SendOtpCallback implements ApiClient.GenericResponseCallback<SmartCardSendOtpResponse> {
    public final SmartCardOtpVerificationActivity activity;

    public SendOtpCallback(SmartCardOtpVerificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String errorMessage, String errorCode) {
        ToastUtil.showToast(activity, errorMessage);
    }

    @Override
    public void onSuccess(GenericApiResponse<SmartCardSendOtpResponse> response, String readData) {
        SmartCardSendOtpResponse otpResponse = response.getData();
        // Branches on the enum position of the result, so reordering that enum's constants changes
        // which replies count as case 1.
        switch (otpResponse.getResult().ordinal()) {
            case 1:
                // otpType is compared by identity with the CardFlow constants; a flow matching
                // none of the three does nothing, even on case 1.
                if (activity.otpType == OtpConstants.CardFlow.REPLACE_CARD) {
                    // Starts from the activity's shared replace-card parameters, then adds the
                    // centre, the fee and the platform value 7 before posting.
                    HashMap<String, Object> params = activity.buildReplaceCardParams();
                    params.put("intCSPCenterID", activity.cspCenter.getIntCSPCenterID());
                    params.put("intReplacementAmount", activity.getReplaceFees());
                    params.put("intRequestPlatformID", 7);

                    ApiClient client = new ApiClient(activity);
                    // The typed reply is parsed as ReplaceCardResponse and delivered to
                    // ReplaceCardResponseCallback.
                    client.requestTyped(
                            Request.Method.POST, params,
                            ApiConstants.SMART_REPLACE_CARD,
                            new ReplaceCardResponseCallback(activity),
                            ReplaceCardResponse.class
                    );
                } else if (activity.otpType == OtpConstants.CardFlow.BLOCK_CARD) {
                    final Dialog dialog = new Dialog(activity);
                    // Transparent window background, so only the inflated layout's own drawing is
                    // visible.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    // Inflated with no parent and attachToRoot false, then bound, so the root view
                    // can be handed to setContentView.
                    DialogBlockCardConfirmationBinding binding = DataBindingUtil.bind(LayoutInflater.from(activity).inflate(R.layout.dialog_block_card_confirmation, null, false));
                    dialog.setContentView(binding.getRoot());
                    // btnBlockCard goes to submitReplaceCardRequest through ResendOtpClickListener.
                    // btnReplaceCard dismisses this dialog and opens replace-card detail.
                    binding.btnBlockCard.setOnClickListener(new ResendOtpClickListener(activity));
                    binding.btnReplaceCard.setOnClickListener(new BlockCardConfirmClickListener(activity, dialog));
                    dialog.show();
                } else if (activity.otpType == OtpConstants.CardFlow.REGISTRATION_CARD) {
                    // If ScreenHelpers.isNetworkAvailable returns false, no request is sent and no progress dialog is shown.
                    if (ScreenHelpers.isNetworkAvailable(activity)) {
                        // The same progress dialog goes to both listeners, so either outcome can
                        // act on it.
                        final ProgressDialog progressDialog = new ProgressDialog(activity);
                        progressDialog.setMessage(activity.getString(R.string.please_wait));
                        // A fresh Volley queue is created for this one upload rather than reusing
                        // a shared one.
                        RequestQueue requestQueue = com.android.volley.toolbox.Volley.newRequestQueue(activity);
                        Request<com.android.volley.NetworkResponse> multipartRequest =
                                new SmartCardApplyRequest(
                                        activity,
                                        Request.Method.POST,
                                        ApiConstants.SMART_CARD_REGISTRATION,
                                        new NewSmartCardResponseListener(activity, progressDialog),
                                        new NewSmartCardErrorListener(activity, progressDialog)
                                );
                        progressDialog.show();
                        // Caching is turned off so no response is stored for this upload.
                        multipartRequest.setShouldCache(false);
                        requestQueue.add(multipartRequest);
                    }
                }
                break;
            default:
                // For example, any result ordinal other than 1 ends here and toasts the message
                // carried in the reply.
                ToastUtil.showToast(activity, otpResponse.getMessage());
                break;
        }
    }
}
