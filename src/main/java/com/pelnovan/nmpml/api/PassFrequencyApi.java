/*
 * Fetches the list of pass frequency types with a form-encoded POST and reports the outcome
 * through FrequencyTypeCallback. The caller's activity drives the network check, the blocking
 * progress dialog, the Volley queue and the toasts. The "data" array of a successful reply is
 * mapped item by item into AllPassFrequencyType objects, with the display name chosen by the
 * language code. Error replies that carry a body go to onError as raw text, while errors without a
 * body only show a toast.
 */
package com.pelnovan.nmpml.api;

import android.app.Activity;
import android.app.ProgressDialog;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.pelnovan.nmpml.api.bean.AllPassFrequencyType;
import com.pelnovan.nmpml.constants.ApiConstants;
import com.pelnovan.nmpml.constants.AppUtils;
import com.pelnovan.nmpml.utils.PrefsHelper;
import com.nmpml.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PassFrequencyApi extends TimeoutConfig {
    public Activity activity;
    public ProgressDialog progressDialog;
    public PassFrequencyApi(Activity activity) {
        this.activity = activity;

        // There is one non-cancelable dialog per instance, shown when a request is queued and
        // closed by either listener, so overlapping requests on one instance share it.
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(activity.getResources().getString(R.string.please_wait));
        progressDialog.setCancelable(false);
    }

    public void requestPassFrequencyTypes(final FrequencyTypeCallback callback, final String language, Map<String, String> params) {
        // Without a network, the no-internet dialog appears and no callback is called.
        if (!com.pelnovan.nmpml.utils.ScreenHelpers.isNetworkAvailable(activity)) {
            com.pelnovan.nmpml.utils.ScreenHelpers.showNoInternetDialog(activity);
            return;
        }
        // Each call builds a fresh RequestQueue from the activity instead of reusing one.
        RequestQueue requestQueue = com.android.volley.toolbox.Volley.newRequestQueue(activity);
        String url = ApiConstants.PASS_FREQUENCY_TYPES_URL;
        Request<String> request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    System.out.println("AllPassFrequencyTypeList : " + response);
                    // The dialog is dismissed before any parsing, so it closes even when parsing
                    // throws.
                    progressDialog.dismiss();
                    if (response != null) {
                        try {
                            // Invalid JSON ends in onEmpty, as does every exception in this block,
                            // such as a missing "issuccess" key or a non-integer "intFrequencyID".
                            if (AppUtils.isValidJson(response)) {
                                org.json.JSONObject object = new org.json.JSONObject(response);
                                ArrayList<AllPassFrequencyType> allPassFrequencyTypeList = new ArrayList<>();
                                boolean wrapper = object.getBoolean("issuccess");
                                if (wrapper) {
                                    org.json.JSONArray jsonArray = object.getJSONArray("data");
                                    if (jsonArray.length() > 0) {
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            AllPassFrequencyType allPassFrequencyType = new AllPassFrequencyType();
                                            org.json.JSONObject json_data1 = jsonArray.getJSONObject(i);

                                            // A case-insensitive "mr", such as "MR", picks the
                                            // regional-language name, and any other code picks
                                            // strFrequencyName. A null language throws here and
                                            // ends in onEmpty.
                                            if(language.equalsIgnoreCase("mr")) {
                                                allPassFrequencyType.setStrDuration(json_data1.get("strPassFrequencyRegionalLanguage").toString());
                                            } else {
                                                allPassFrequencyType.setStrDuration(json_data1.get("strFrequencyName").toString());
                                            }
                                            allPassFrequencyType.setIntPassFrequencyID(json_data1.getInt("intFrequencyID"));
                                            allPassFrequencyType.setIntFrequencyInDays(json_data1.getInt("intFrequencyInDays"));
                                            // dteCurrent is kept as the text of whatever JSON
                                            // value is stored under that key.
                                            allPassFrequencyType.setDteCurrent(json_data1.get("dteCurrent").toString());
                                            allPassFrequencyTypeList.add(allPassFrequencyType);
                                        }

                                        // If onSuccess itself throws, the catch below also calls
                                        // onEmpty.
                                        callback.onSuccess(allPassFrequencyTypeList);
                                    } else {
                                        // A successful reply with an empty array counts as empty,
                                        // not as a success.
                                        callback.onEmpty();
                                    }
                                } else if (object.has("customizedstatuscode")) {
                                    int statusCode = object.getInt("customizedstatuscode");
                                    // Only these three codes map to onSessionExpired. An
                                    // unsuccessful reply with another code or no code calls
                                    // nothing, and the dialog is already closed.
                                    if (statusCode == 902 ||
                                            statusCode == 903 ||
                                            statusCode == 905) {
                                        callback.onSessionExpired();
                                    }
                                }
                            } else {
                                callback.onEmpty();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            callback.onEmpty();
                        }
                    }
                }
            },new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.d("ERROR", "error => " + error.toString());
                    progressDialog.cancel();
                    // A reply body takes precedence over the error type, so a ServerError that
                    // carries a body goes to onError rather than to a toast.
                    if(error.networkResponse != null && error.networkResponse.data != null){
                        // The body is wrapped in a VolleyError only so its text can be printed.
                        VolleyError errPayUHash = new VolleyError(new String(error.networkResponse.data));
                        System.out.println("VolleyError1 : " + errPayUHash.getMessage());
                        String json = new String(error.networkResponse.data);
                        System.out.println("VolleyError1 data : " + errPayUHash.getMessage());
                        int code = error.networkResponse.statusCode;
                        System.out.println("VolleyError1 data : " + json + " : " + errPayUHash.getMessage() + " code : " + code);

                        try
                        {
                            // The callback gets the raw body text, and any exception it throws is
                            // caught and printed.
                            callback.onError(json);
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                            System.out.println("Json Error");
                        }
                    } else if (error instanceof NoConnectionError) {
                        Toast.makeText(activity,
                                "errCode : NoConnectionError : " + error.getMessage(),
                                Toast.LENGTH_SHORT).show();

                    } else if (error instanceof TimeoutError) {

                        Toast.makeText(activity,
                                "errCode : TimeoutError : " + error.getMessage(),
                                Toast.LENGTH_SHORT).show();

                    } else {

                        // NoConnectionError is already handled above, so only other NetworkError
                        // types match here.
                        boolean isNetworkProblem = error instanceof NetworkError
                                || error instanceof NoConnectionError;
                        if (isNetworkProblem) {
                            Toast.makeText(
                                    activity,
                                    "errCode : isNetworkProblem : "
                                            + error.getMessage(),
                                    Toast.LENGTH_SHORT).show();

                        } else {
                            // Errors of any other kind, such as a parse error, fall past this
                            // check and show nothing.
                            boolean isServerProblem = error instanceof ServerError
                                    || error instanceof AuthFailureError;
                            if (isServerProblem) {
                                Toast.makeText(
                                        activity,
                                        "errCode : isServerProblem : "
                                                + error.getMessage(),
                                        Toast.LENGTH_SHORT).show();

                            }
                        }
                    }
                }
            }){

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> headers = new HashMap<>();
                    // Reads the "Auth" preference rather than the "token" key that the JSON
                    // request classes use, and a missing value sends the fallback literal.
                    headers.put("Authorization", "Bearer " + PrefsHelper.getInstance(activity).getString("Auth","ifTokenIsEmpty"));
                    return headers;
                }

                @Override
                public Map<String, String> getParams() throws AuthFailureError {
                    System.out.println("raw data of GetTicket : " + params.toString());
                    // Volley encodes this map as the form body of the POST. The map is returned as
                    // given, after its contents are printed in full.
                    return params;
                }
            };
        // Keeps the reply out of Volley's cache, so every call goes to the server.
        request.setShouldCache(false);
        // timeoutMs comes from the superclass, and one retry with a backoff multiplier of 1.0
        // gives the retry the same timeout.
        request.setRetryPolicy(new DefaultRetryPolicy(timeoutMs,1, 1.0f));
        // The dialog is shown before queuing, so it is up before either listener can close it.
        progressDialog.show();
        requestQueue.add(request);
    }

    /**
     * A request can end with none of these called: when there is no network, when an unsuccessful
     * reply has no listed code, or when an error carries no body.
     */
    public interface FrequencyTypeCallback {
        public void onError(String result);
        public void onSuccess(ArrayList<AllPassFrequencyType> frequencyTypes);
        public void onEmpty();
        public void onSessionExpired();
    }
}
