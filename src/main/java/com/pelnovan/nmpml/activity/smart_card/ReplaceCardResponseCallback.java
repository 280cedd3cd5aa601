/*
 * Handles the reply to the replace-card API call. A failed call becomes a toast, and a successful
 * reply is judged only by its first entry. A non-empty reference number on that entry opens the
 * success dialog with the referral URL and reference. Otherwise, the server message is shown in an
 * error dialog.
 */
package com.pelnovan.nmpml.activity.smart_card;

import com.pelnovan.nmpml.api.ApiClient;
import com.pelnovan.nmpml.api.bean.GenericApiResponse;
import com.pelnovan.nmpml.api.bean.ReplaceCardResponse;
import com.pelnovan.nmpml.utils.AppUtils;
import com.pelnovan.nmpml.utils.ToastUtil;

import java.util.List;

public class ReplaceCardResponseCallback implements ApiClient.GenericResponseCallback<List<ReplaceCardResponse>> {

    public final SmartCardOtpVerificationActivity activity;

    public ReplaceCardResponseCallback(SmartCardOtpVerificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String errorMessage, String errorCode) {
        ToastUtil.showToast(activity, errorMessage);
    }

    @Override
    public void onSuccess(GenericApiResponse<List<ReplaceCardResponse>> response, String readData) {
        List<ReplaceCardResponse> data = response.getData();
        if (!data.isEmpty()) {
            ReplaceCardResponse replaceCardResponse = data.get(0);
            // A null or empty reference counts as failure even though the call itself succeeded;
            // entries after the first are never read.
            if (!AppUtils.isEmptyOrNull(replaceCardResponse.getStrReferenceNo())) {
                SmartCardOtpVerificationActivity.showReplaceCardSuccessDialog(
                        activity, replaceCardResponse.getStrRefferalURLPlain(), replaceCardResponse.getStrReferenceNo()
                );
            } else {
                SmartCardOtpVerificationActivity.showErrorDialog(activity, response.getMessage());
            }
        } else {
            // An empty list also falls back to the server message, so the user sees feedback in
            // every success case.
            SmartCardOtpVerificationActivity.showErrorDialog(activity, response.getMessage());
        }
    }
}
