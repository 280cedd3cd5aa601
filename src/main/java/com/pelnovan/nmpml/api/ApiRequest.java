/*
 * Sends one authenticated JSON request through Volley and turns the reply into one of three
 * callback outcomes. The constructor stores the inputs and shows the progress bar. execute()
 * checks connectivity, builds a JsonObjectRequest whose header carries a bearer token from
 * preferences, and queues it. Both listeners hide the bar and call onSuccess, onError or
 * onTokenExpired, and in either path customized status codes 902, 903 and 905 mean token expiry.
 * With no network a dialog is shown instead and no callback is made.
 */
package com.pelnovan.nmpml.api;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import com.google.gson.Gson;
import com.pelnovan.nmpml.api.bean.ErrorModal;
import com.pelnovan.nmpml.constants.AppUtils;
import com.pelnovan.nmpml.utils.PrefsHelper;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class ApiRequest extends TimeoutConfig {

    /**
     * Request body; it must be non-null before execute() runs, because it is logged with
     * toString() first.
     */
    public JSONObject params;
    public String apiUrl = "";
    public String apiName = "";
    public Activity activity;
    public ProgressBar progressBar;

    /**
     * The bar is shown at construction time, so it stays visible until one of the listeners hides
     * it.
     */
    public ApiRequest(Activity activity, JSONObject parameters, String url, String name, ProgressBar progressBar) {
        this.activity = activity;
        this.params = parameters;
        this.apiUrl = url;
        this.apiName = name;
        this.progressBar = progressBar;
        if (progressBar != null)
            progressBar.setVisibility(View.VISIBLE);
    }

    public void execute(ApiCallback callback) {
        if (com.pelnovan.nmpml.utils.ScreenHelpers.isNetworkAvailable(activity)) {
            System.out.println("parameters : " + params.toString() + " apiUrl : " + apiUrl + " ApiName : " + apiName);

            // A new RequestQueue is created on every execute() call rather than shared.
            com.android.volley.RequestQueue requestQueue = com.android.volley.toolbox.Volley.newRequestQueue(activity);
            com.android.volley.toolbox.JsonObjectRequest jsonObjReq = new com.android.volley.toolbox.JsonObjectRequest(apiUrl, params, new com.android.volley.Response.Listener() {
                @Override
                public void onResponse(Object response) {
                    JSONObject jsonObjectResponse = (JSONObject) response;
                    if (progressBar != null)
                        progressBar.setVisibility(View.GONE);
                    // A null reply ends here with the bar hidden and no callback made.
                    if (jsonObjectResponse == null)
                        return;
                    try {
                        // getBoolean throws when issuccess is missing or not a boolean, and the
                        // catch below turns that into onError with an empty message.
                        if (jsonObjectResponse.getBoolean("issuccess")) {
                            callback.onSuccess(jsonObjectResponse, apiName);
                        } else {
                            // Example: issuccess false with customizedstatuscode 903 calls
                            // onTokenExpired, while code 900 or no code at all calls onError with
                            // an empty message.
                            if (jsonObjectResponse.has("customizedstatuscode")) {
                                int statusCode = jsonObjectResponse.getInt("customizedstatuscode");
                                if (statusCode == 902 || statusCode == 903 || statusCode == 905) {
                                    callback.onTokenExpired();
                                } else {
                                    callback.onError("", apiName);
                                }
                            } else {
                                callback.onError("", apiName);
                            }
                        }
                    } catch (Exception e) {
                        // onSuccess runs inside this try, so an exception thrown by the caller's
                        // handler also lands here and triggers onError after onSuccess.
                        System.out.println("Error=>" + e);
                        callback.onError("", apiName);
                    }
                }
            }, new com.android.volley.Response.ErrorListener() {

                @Override
                public void onErrorResponse(com.android.volley.VolleyError error) {
                    com.android.volley.VolleyLog.e("Error: ", error.getMessage());
                    System.out.println("Errorr => " + error.getMessage());
                    if (progressBar != null)
                        progressBar.setVisibility(View.GONE);
                    // This default is reported for every error that is not an expired token.
                    String message = "Error occured while processing your request";
                    // Only a reply that carries a body is parsed; timeouts and connection failures
                    // have no networkResponse and go straight to the final onError with the
                    // default message.
                    if (error.networkResponse != null && error.networkResponse.data != null) {
                        Exception exception = new com.android.volley.VolleyError(new String(error.networkResponse.data));
                        System.out.println("VolleyError1 : " + exception.getMessage());
                        String jsonError = new String(error.networkResponse.data);
                        System.out.println("VolleyError1 data : " + exception.getMessage());
                        int cc = error.networkResponse.statusCode;
                        System.out.println("VolleyError1 data : " + jsonError + " : " + exception.getMessage() + " code : " + cc);
                        ErrorModal data = null;
                        try {
                            // Example: an HTTP error whose body holds customizedstatuscode 902
                            // calls onTokenExpired and returns, so the final onError below is
                            // skipped.
                            if (!TextUtils.isEmpty(jsonError) && AppUtils.isValidJson(jsonError)) {
                                data = new Gson().fromJson(jsonError, ErrorModal.class);
                                int statusCode = data.getCustomizedstatuscode();
                                if (statusCode == 902 || statusCode == 903 || statusCode == 905) {
                                    callback.onTokenExpired();
                                } else {
                                    callback.onError(message, apiName);
                                }
                                return;
                            }
                        } catch (Exception e) {
                            // A body that fails to parse drops out of the try and reaches the
                            // final onError.
                            e.printStackTrace();
                            System.out.println("Json Error");
                        }
                    }
                    callback.onError(message, apiName);
                }
            }) {

                @Override
                public java.util.Map<String, String> getHeaders() throws com.android.volley.AuthFailureError {
                    Map<String, String> map = new HashMap<>();
                    // Volley calls getHeaders when it performs the request, so the token is read
                    // from the Auth preference at send time; if none is stored, the literal
                    // default is sent after Bearer.
                    map.put("Authorization", "Bearer " + PrefsHelper.getInstance(activity).getString("Auth", "ifTokenIsEmpty"));
                    // only header names are logged, the token stays out of the output
                    System.out.println("AuthRequest : " + map.keySet());
                    return map;
                }
            };

            // With multiplier 1f, Volley adds the current timeout to itself before retrying, so
            // the first attempt waits 60000 ms and the single retry waits 120000 ms.
            jsonObjReq.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(timeoutMs, 1, 1f));// 1 retry on timeout


            jsonObjReq.setShouldCache(false);
            requestQueue.add(jsonObjReq);
        } else
            com.pelnovan.nmpml.utils.ScreenHelpers.showNoInternetDialog(activity);
    }

    /**
     * onError receives an empty string for failed server replies and the fixed default text for
     * HTTP or transport errors.
     */
    public interface ApiCallback {
        void onSuccess(JSONObject response, String apiName);

        void onError(String string, String apiName);

        void onTokenExpired();
    }
}
