/*
 * Success handler for the fare list call. It dismisses the loading dialog and parses the string
 * body as JSON. A true issuccess flag turns the whole body into FareDetails for the
 * FareDetailsCallback. Otherwise a customizedstatuscode of 902, 903 or 905 starts user
 * authentication, and without that field the server message is toasted. Empty bodies and parse or
 * cast failures show a retry toast, while a null body does nothing.
 */
package com.pelnovan.nmpml.api;

import android.text.TextUtils;
import android.widget.Toast;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.pelnovan.nmpml.activity.FareDetailsCallback;
import com.pelnovan.nmpml.activity.PaymentActivity;
import com.pelnovan.nmpml.api.bean.FareDetails;
import com.pelnovan.nmpml.constants.AppUtils;

public class FareListResponseListener implements Response.Listener<String> {

    public final LoadingDialog owner;
    public final LoadingDialog.Callback callback;

    public FareListResponseListener(LoadingDialog owner, LoadingDialog.Callback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onResponse(String response) {
        System.out.println("ticketFareList : " + response);

        owner.progressDialog.dismiss();

        if (response != null) {

            try {

                if (AppUtils.isNotEmpty(response)) {

                    org.json.JSONObject jsonObject = new org.json.JSONObject(response);

                    // getBoolean throws when issuccess is missing or cannot be read as a boolean.
                    // That lands in the catch and shows the retry toast.
                    if (jsonObject.getBoolean("issuccess")) {

                        FareDetails fareDetails = new Gson().fromJson(response, FareDetails.class);
                        ((FareDetailsCallback) callback).onFareDetails(fareDetails);

                    } else if (jsonObject.has("customizedstatuscode")) {
                        int statusCode = jsonObject.getInt("customizedstatuscode");

                        // Any other status code, such as 904, falls through with no toast and no
                        // callback.
                        if (statusCode == 902 || statusCode == 903 || statusCode == 905) {
                            PaymentActivity.authenticateUser(((FareDetailsCallback) callback).activity, 1);
                        }
                    } else {
                        // get throws when message is absent, so a failure body with neither a
                        // status code nor a message ends in the retry toast.
                        String message = jsonObject.get("message").toString();
                        if (!TextUtils.isEmpty(message))
                            Toast.makeText(((FareDetailsCallback) callback).activity, message, Toast.LENGTH_SHORT).show();
                    }

                } else {
                    Toast.makeText(((FareDetailsCallback) callback).activity, "Some problem occured.Please try again", Toast.LENGTH_SHORT).show();
                }

            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(((FareDetailsCallback) callback).activity, "Some problem occured.Please try again", Toast.LENGTH_SHORT).show();
            }

        }

    }

}
