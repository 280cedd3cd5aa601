/*
 * Reloads the ticket list on the view-ticket screen whenever the API callback reports a result,
 * without checking the connected flag or message, and shows the no-internet dialog when
 * connectivity fails.
 */
package com.pelnovan.nmpml.activity.view_ticket;

import com.pelnovan.nmpml.utils.ScreenHelpers;

import com.pelnovan.nmpml.api.JsonApiRequest;

public class ViewTicketConnectivityCallback implements JsonApiRequest.ApiCallback {

    public final ViewTicketActivity activity;

    public ViewTicketConnectivityCallback(ViewTicketActivity activity) {
        this.activity = activity;
    }

    @Override

    public void onResult(boolean connected, String message) {

        ViewTicketActivity.reloadTickets(activity);
    }

    @Override

    public void onInternetConnectivity() {

        ScreenHelpers.showNoInternetDialog(activity);
    }
}
