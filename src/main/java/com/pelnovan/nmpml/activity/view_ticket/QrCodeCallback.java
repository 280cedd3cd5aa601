/*
 * Handles the reply to the QR request sent by ShowTicketActivity.requestQrCode. A successful reply
 * is parsed with Gson and its first QR string is stored on the activity. applyQrState then draws
 * that string and starts the countdown. Every failure path ends in the same qr_not_found toast,
 * and an expired token hands off to reauthenticate, which asks for the QR again after login.
 */
package com.pelnovan.nmpml.activity.view_ticket;

import com.google.gson.Gson;
import com.pelnovan.nmpml.activity.digital_pass.RouteModal.PassQrModal;
import com.pelnovan.nmpml.api.ApiRequest;
import com.pelnovan.nmpml.utils.ToastUtil;
import com.nmpml.R;

import java.util.ArrayList;

/**
 * Callback for QR code generation API
 */
public class QrCodeCallback implements ApiRequest.ApiCallback{

    public final ShowTicketActivity activity;

    public QrCodeCallback(ShowTicketActivity showTicketActivity) {
        this.activity = showTicketActivity;
    }
    @Override
    public void onError(String msg, String apiName) {
        System.out.println("apiName : " + apiName);
        ToastUtil.showToast(activity, activity.getResources().getString(R.string.qr_not_found));
    }

    @Override
    public void onTokenExpired() {
        ShowTicketActivity.reauthenticate(activity);
    }

    @Override
    public void onSuccess(org.json.JSONObject result, String apiName) {
        try {
            System.out.println(apiName + " : " + result);
            // The JSONObject is turned back into text so Gson can map it; a mismatched shape
            // throws and lands in the catch below.
            PassQrModal qr = new Gson().fromJson(String.valueOf(result), PassQrModal.class);

            if(qr.isIssuccess()) {
                ArrayList<PassQrModal.PassQr> passQrs = qr.getData();
                if(passQrs != null && passQrs.size() > 0) {
                    // Only the first entry is used; any further entries in the list are ignored.
                    activity.qrString = passQrs.get(0).getQR();
                    ShowTicketActivity.applyQrState(activity);
                }else {
                    ToastUtil.showToast(activity, activity.getResources().getString(R.string.qr_not_found));
                }
            }else {
                ToastUtil.showToast(activity, activity.getResources().getString(R.string.qr_not_found));
            }
        } catch (Exception e) {
            System.out.println("Error=>" + e);
            ToastUtil.showToast(activity, activity.getResources().getString(R.string.qr_not_found));
        }
    }
}
