/*
 * Sends one fare query as a Volley JSON request and delivers the result to a
 * TimeTableResponseCallback. The constructor stores the inputs and makes the progress bar visible.
 * fetch checks connectivity and posts params to apiUrl on a new request queue. On a reply or an
 * error it hides the bar before calling the callback. A reply with issuccess true goes to
 * onSuccess with apiName as the tag, other replies show the screen's data-not-found view, and
 * errors go to onError with apiName.
 */
package com.pelnovan.nmpml.api;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import com.google.gson.Gson;
import com.pelnovan.nmpml.activity.TimeTableResponseCallback;
import com.pelnovan.nmpml.api.bean.FareDetails;

public class FareRequest extends TimeoutConfig{
    public Activity activity;
    public org.json.JSONObject params;
    public ProgressBar progressBar;
    public String apiUrl = "";
    public String apiName = "";
    public FareRequest(Activity activity, org.json.JSONObject params, String apiUrl, String apiName, ProgressBar progressbar)
    {
        this.activity = activity;
        this.params = params;
        this.apiUrl = apiUrl;
        this.apiName = apiName;
        this.progressBar = progressbar;
        if(progressBar != null)
        {
            progressBar.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Although the parameter is declared as FareCallback, the argument must be a
     * TimeTableResponseCallback: every result path casts it, and the failure paths reach its
     * activity's tvDataNotFound view.
     */
    public void fetch(FareCallback callback) {
        if (com.pelnovan.nmpml.utils.ScreenHelpers.isNetworkAvailable(activity)) {
            // params must be non-null here, since toString is called before the request is built;
            // with a non-null body, this JsonObjectRequest constructor sends a POST.
            System.out.println("parameters : "+params.toString() + " apiUrl : "+apiUrl+" ApiName : "+apiName );
            com.android.volley.RequestQueue requestQueue = com.android.volley.toolbox.Volley.newRequestQueue(activity);

            com.android.volley.Request<org.json.JSONObject> request = new com.android.volley.toolbox.JsonObjectRequest(apiUrl, params, new com.android.volley.Response.Listener<org.json.JSONObject>() {

                @Override
                public void onResponse(org.json.JSONObject response) {
                    if (progressBar != null) {
                        progressBar.setVisibility(View.GONE);
                    }
                        if (response != null) {
                            try {
                                // getBoolean throws when the key is missing or not a boolean, so
                                // such a reply is caught below and also shows the data-not-found
                                // view.
                                if (response.getBoolean("issuccess")) {
                                ((TimeTableResponseCallback) callback).onSuccess(response, apiName);
                                } else{
                                    ((TimeTableResponseCallback) callback).activity.tvDataNotFound.setVisibility(View.VISIBLE);
                                }

                            } catch (Exception e) {
                                System.out.println("Error=>"+e);
                                ((TimeTableResponseCallback) callback).activity.tvDataNotFound.setVisibility(View.VISIBLE);
                            }
                        }
                }

            }, new com.android.volley.Response.ErrorListener() {
                @Override
                public void onErrorResponse(com.android.volley.VolleyError error) {
                    com.android.volley.VolleyLog.e("Error: ", error.getMessage());
                    System.out.println("Errorr => "+error.getMessage());
                    if (progressBar != null) {
                        progressBar.setVisibility(View.GONE);
                    }
                    String bodyResponse = "";
                    String message = "Error occured while processing your request";
                    // Only an error that carries a response body is parsed; a timeout or lost
                    // connection has no networkResponse and keeps the default message.
                    if(error.networkResponse != null && error.networkResponse.data != null){
                        //handling end user custom messages
                        com.android.volley.VolleyError endUserException = new com.android.volley.VolleyError(new String(error.networkResponse.data));
                        System.out.println("VolleyError1 : "+ endUserException.getMessage());
                        bodyResponse = new String(error.networkResponse.data);
                        System.out.println("VolleyError1 data : "+ endUserException.getMessage());
                        int statusCode = error.networkResponse.statusCode;
                        System.out.println("VolleyError1 data : "+bodyResponse+ " : "+endUserException.getMessage()+" code : "+statusCode);
                        FareDetails baseResponse = null;
                        try {
                            if(!TextUtils.isEmpty(bodyResponse)) {
                                // The body is read as FareDetails, and its exception text, when
                                // non-empty, replaces the default message; a body that does not
                                // parse is caught and the default stays.
                                baseResponse = new Gson().fromJson(bodyResponse, FareDetails.class);
                            }
                            if (baseResponse != null && !TextUtils.isEmpty(baseResponse.getException()))
                                message = baseResponse.getException();
                        } catch (Exception e){
                            e.printStackTrace();
                            System.out.println("Json Error");
                        }
                    }
                    ((TimeTableResponseCallback)callback).onError(message, apiName);
                }
            });
            // One retry with a backoff multiplier of 1.0 doubles the timeout for the retry: a
            // timeoutMs of 10000 gives 10 s for the first try and 20 s for the second.
            request.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(timeoutMs, 1, 1.0f));
            request.setShouldCache(false);
            requestQueue.add(request);

        } else {
            // No request is sent in this branch and the callback is not called.
            com.pelnovan.nmpml.utils.ScreenHelpers.showNoInternetDialog(activity);
        }
    }
    public interface FareCallback {
        void onSuccess(org.json.JSONObject response, String requestTag);

        void onError(String message, String cause);
    }
}
