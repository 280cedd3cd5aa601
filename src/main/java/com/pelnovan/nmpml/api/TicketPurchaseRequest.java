/*
 * Form-encoded ticket purchase request. The constructor stores the route, stations, service type,
 * category, quantity, payment mode and ticket hash, and Volley reads them back through getParams
 * as string form fields. The Authorization header carries a bearer value stored in preferences
 * under Auth, reached through the LoadingDialog owner's activity.
 */
package com.pelnovan.nmpml.api;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import com.pelnovan.nmpml.utils.PrefsHelper;

public class TicketPurchaseRequest extends StringRequest {

    public final LoadingDialog owner;

    //payload
    public final String routeId, fromStationId, toStationId;
    public final String ticketHash, paymentModeId;
    public final int serviceTypeId;
    public final String ticketCategory, ticketQty;

    public TicketPurchaseRequest(LoadingDialog owner, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener,
                          String routeId, String fromstationid, String tostationId,
                          int servicetypeid, String ticketCategory, String ticketQty, String paymentModeId, String ticketHash) {
        super(method, url, listener, errorListener);

        this.owner= owner;
        this.routeId = routeId;
        this.fromStationId = fromstationid;
        this.toStationId = tostationId;
        this.serviceTypeId = servicetypeid;
        this.ticketCategory = ticketCategory;
        this.ticketQty = ticketQty;
        this.paymentModeId = paymentModeId;
        this.ticketHash = ticketHash;

    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {

        Map<String, String> headers = new HashMap<>();

        // This reads the Auth key, not the token key that the ApiClient requests use. With nothing
        // stored, the literal fallback is sent.
        headers.put("Authorization", "Bearer " + PrefsHelper.getInstance(owner.activity).getString("Auth", "ifTokenIsEmpty"));

        return headers;
    }

    @Override
    public Map<String, String> getParams() throws AuthFailureError {

        Map<String, String> params = new HashMap<>();

        // The keys are the server's form field names and must keep this exact casing.
        params.put("RouteID", routeId);
        params.put("FromStationID", fromStationId);
        params.put("ToStationID", toStationId);

        // The int service type becomes text by concatenation, so 3 becomes "3", because form
        // params must be Strings.
        params.put("ServiceTypeID", serviceTypeId + "");
        params.put("TicketCategory", ticketCategory);
        params.put("TicketQty", ticketQty);
        params.put("PaymentModeId", paymentModeId);
        params.put("TicketHash", ticketHash);

        new Gson().toJson(params);
        return params;
    }
}
