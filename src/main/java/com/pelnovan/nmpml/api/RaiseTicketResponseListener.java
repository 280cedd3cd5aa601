/*
 * Handles the raw network reply to a raise-ticket request. It closes the shared dialog and decodes
 * the bytes into a GetRaiseTicketResponse with Gson. On success it tells the user and leaves the
 * ticket screen through the RaiseTicketCallback's activity.
 */
package com.pelnovan.nmpml.api;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.google.gson.Gson;
import com.pelnovan.nmpml.activity.grievance.RaiseTicketActivity;
import com.pelnovan.nmpml.activity.grievance.RaiseTicketActivity.RaiseTicketCallback;
import com.pelnovan.nmpml.api.bean.GetRaiseTicketResponse;
import com.pelnovan.nmpml.utils.ToastUtil;
import com.nmpml.R;

public class RaiseTicketResponseListener implements Response.Listener<NetworkResponse> {
    public final ApiClient.ResponseMarker callback;
    public final String tag;
    public final ApiClient api;

    public RaiseTicketResponseListener(ApiClient api, ApiClient.ResponseMarker callback, String tag) {
        this.api = api;
        this.callback = callback;
        this.tag = tag;
    }

    @Override
    public void onResponse(NetworkResponse response) {

        if (api.progressDialog != null && api.progressDialog.isShowing()) {
            api.progressDialog.cancel();
        }

        // Decodes with the platform default charset, without checking the response headers or
        // status code.
        String jsonString = new String(response.data);
        RaiseTicketCallback ticketCallback = (RaiseTicketCallback)callback;
        if (ticketCallback == null) {
            // throw null raises a NullPointerException, so a null callback stops here before any
            // parsing.
            throw null;
        }

        GetRaiseTicketResponse getRaiseTicketResponse = new Gson().fromJson(jsonString,GetRaiseTicketResponse.class);

        // Only a successful reply shows the toast and closes the form. An unsuccessful or empty
        // reply calls nothing and leaves the form open.
        if(getRaiseTicketResponse != null && getRaiseTicketResponse.isIssuccess()){
            // The success text comes from the activity's string resources, so it follows the app's
            // current locale.
            ToastUtil.showToast(ticketCallback.activity, ticketCallback.activity.getString(R.string.ticket_raised_successfully));

            RaiseTicketActivity.goBack(ticketCallback.activity);
        }
    }
}
