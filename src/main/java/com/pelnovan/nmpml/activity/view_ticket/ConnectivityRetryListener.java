/*
 * Handles the reply to ShowTicketActivity.reauthenticate's login request. Any result, whether or
 * not it succeeded, sends the QR request again through requestQrCode. A connectivity failure shows
 * the no-internet dialog instead.
 */
package com.pelnovan.nmpml.activity.view_ticket;

import com.pelnovan.nmpml.utils.ScreenHelpers;

import com.pelnovan.nmpml.api.JsonApiRequest;

public class ConnectivityRetryListener implements JsonApiRequest.ApiCallback {

    public final ShowTicketActivity activity;

    public ConnectivityRetryListener(ShowTicketActivity showTicketActivity) {
        activity = showTicketActivity;
    }

    @Override
    public void onResult(boolean isSuccess, String responseMessage) {
        ShowTicketActivity.requestQrCode(activity);
    }

    @Override
    public void onInternetConnectivity() {
        ScreenHelpers.showNoInternetDialog(activity);
    }
}
