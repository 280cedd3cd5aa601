/*
 * Handles a successful Volley response to the new smart card application. It cancels the progress
 * dialog, parses the raw response bytes as JSON into a list of NewSmartCardResponse, and lets the
 * first entry decide between the applied-card dialog and an error dialog on
 * SmartCardOtpVerificationActivity.
 */
package com.pelnovan.nmpml.activity.smart_card;

import android.app.ProgressDialog;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.google.gson.Gson;
import com.pelnovan.nmpml.api.bean.GenericApiResponse;
import com.pelnovan.nmpml.api.bean.smart_card_recharge.NewSmartCardResponse;
import com.pelnovan.nmpml.utils.AppUtils;

import java.util.List;

public class NewSmartCardResponseListener implements Response.Listener {
    public final SmartCardOtpVerificationActivity activity;
    public final ProgressDialog progressDialog;

    public NewSmartCardResponseListener(SmartCardOtpVerificationActivity activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(Object response) {
        NetworkResponse networkResponse = (NetworkResponse) response;
        ProgressDialog dialog = this.progressDialog;
        if (dialog != null && dialog.isShowing()) {
            this.progressDialog.cancel();
        }
        // Decoded with the platform default charset, which is UTF-8 on Android.
        String responseString = new String(networkResponse.data);
        Gson gson = new Gson();
        GenericApiResponse<List<NewSmartCardResponse>> apiResponse = (GenericApiResponse) gson.fromJson(responseString, new NewSmartCardListTypeToken(this).getType());
        List<NewSmartCardResponse> dataList = apiResponse.getData();
        // An empty data list is treated as failure, and the server message goes to the error
        // dialog.
        if (dataList.isEmpty()) {
            SmartCardOtpVerificationActivity.showErrorDialog(this.activity, apiResponse.getMessage());
            return;
        }
        NewSmartCardResponse result = dataList.get(0);
        // Only a non-empty reference number counts as success; a first entry whose reference
        // number is blank still leads to the error dialog.
        if (!AppUtils.isEmptyOrNull(result.getStrReferenceNo())) {
            SmartCardOtpVerificationActivity.showNewCardAppliedDialog(this.activity, result.getStrReferenceNo(), result.getStrRefferalURLPlain());
        } else {
            SmartCardOtpVerificationActivity.showErrorDialog(this.activity, apiResponse.getMessage());
        }
    }
}
