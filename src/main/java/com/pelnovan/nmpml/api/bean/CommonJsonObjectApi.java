/*
 * Sends one JSON request through Volley as soon as it is constructed and reports the outcome to a
 * ServiceResponseListener. The constructor stores its arguments, prepares either a non-cancelable
 * ProgressDialog or a visible ProgressBar, and then calls initializeApi. initializeApi checks
 * connectivity, builds a JsonObjectRequest with bearer-token headers and a JSON content type,
 * applies the inherited timeout policy and queues the request. Volley later calls onResponse or
 * onErrorResponse. Each hides the progress UI and then calls onApiSuccess or onApiFail with the
 * request URL, so one listener can tell several endpoints apart.
 */
package com.pelnovan.nmpml.api.bean;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

import com.pelnovan.nmpml.utils.ScreenHelpers;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.pelnovan.nmpml.api.RetryPolicyHelper;
import com.pelnovan.nmpml.utils.PrefsHelper;
import com.nmpml.R;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class CommonJsonObjectApi extends RetryPolicyHelper {

    public Context mContext;
    public String mApiUrl;
    public JSONObject requestParams;
    public boolean mIsProgressDialog;
    public ProgressBar mProgressBar;
    public ServiceResponseListener mServiceResponseListener;
    /**
     * Defaults to POST, but the only constructor overwrites it with requestType.
     */
    public int mRequestType = Request.Method.POST;
    public ProgressDialog progressDialog;

    public CommonJsonObjectApi(Context context, String apiUrl,
                               JSONObject requestParam,
                               boolean isProgressDialog,
                               ProgressBar progressBar,
                               int requestType,
                               ServiceResponseListener serviceResponseListener) {
        mContext = context;
        mApiUrl = apiUrl;
        requestParams = requestParam;
        mIsProgressDialog = isProgressDialog;
        mProgressBar = progressBar;
        mRequestType = requestType;
        mServiceResponseListener = serviceResponseListener;

        // The dialog is only created here and is shown after the request is queued. When no dialog
        // is wanted, a supplied ProgressBar becomes visible at once, before connectivity is
        // checked.
        if (mIsProgressDialog) {
            progressDialog = new ProgressDialog(mContext);
            progressDialog.setMessage(mContext.getResources().getString(R.string.please_wait));
            progressDialog.setCancelable(false);
        } else {
            if (mProgressBar != null) {
                mProgressBar.setVisibility(View.VISIBLE);
            }
        }

        // Called last so that every field, including the listener, is set before any callback can
        // use it.
        initializeApi();
    }

    /**
     * This method initialze the volley library api execution request
     */
    private void initializeApi() {
        // With no network, no request is built and the listener gets onInternetConnectivity
        // instead of a success or failure callback.
        boolean blnIsNetworkAvailable = ScreenHelpers.isNetworkAvailable(mContext);
        if (blnIsNetworkAvailable) {
            // A new RequestQueue is created for each request rather than shared between instances.
            RequestQueue requestQueue = com.android.volley.toolbox.Volley.newRequestQueue(mContext);

            JsonObjectRequest jsonRequest = new JsonObjectRequest(mRequestType, mApiUrl, requestParams, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    if (progressDialog != null && mIsProgressDialog) {
                        progressDialog.dismiss();
                    } else {
                        if (mProgressBar != null) {
                            mProgressBar.setVisibility(View.GONE);
                        }
                    }

                    // A null response leads to no callback, so in that case the listener hears
                    // neither success nor failure.
                    if (response != null) {
                        mServiceResponseListener.onApiSuccess(response, mApiUrl);
                    }

                }
            }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    String strErrorMesg = "ServerError";
                    // Unlike the success path, the dialog is dismissed only if it is showing.
                    // Otherwise the ProgressBar branch runs.
                    if (progressDialog != null && mIsProgressDialog && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    } else {
                        if (mProgressBar != null) {
                            mProgressBar.setVisibility(View.GONE);
                        }
                    }

                    System.out.println("Error: " + error.getMessage());
                    // Timeout is checked first. ServerError or AuthFailureError gives
                    // "ServerError", and NetworkError or NoConnectionError gives "NetworkError".
                    // Any other VolleyError keeps the "ServerError" default, so a ParseError, for
                    // example, reaches onApiFail as "ServerError".
                    if (error instanceof TimeoutError) {
                        strErrorMesg = "Timeout";
                    } else if (isServerProblem(error)) {
                        strErrorMesg = "ServerError";
                    } else if (isNetworkProblem(error)) {
                        strErrorMesg = "NetworkError";
                    }

                    mServiceResponseListener.onApiFail(strErrorMesg, mApiUrl);
                }
            }) {

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> params = new HashMap<String, String>();
                    // Reads the saved token from preferences each time headers are built. If no
                    // token is stored, the fallback text is sent after "Bearer", so the header is
                    // never empty.
                    params.put("Authorization","Bearer "+ PrefsHelper.getInstance(mContext).getString("token","ifTokenNotExist"));
                    params.put("Device_Type","Android");
                    params.put("appVersion", "");

                    return params;
                }

                @Override
                public String getBodyContentType() {
                    return "application/json";
                }
            };

            // Applies the retry and timeout policy from RetryPolicyHelper before queueing, so the
            // policy is in place when Volley sends the request.
            setRequestTimeOut(jsonRequest);

            // Adding request to request queue
            jsonRequest.setShouldCache(false);
            requestQueue.add(jsonRequest);

            // Shown only after the request has been queued, and only when a dialog was created in
            // the constructor.
            if (progressDialog != null && mIsProgressDialog) {
                progressDialog.show();
            }

        } else {
            mServiceResponseListener.onInternetConnectivity();
        }
    }

    /**
     * This method returns boolean value weather error is server problem or not
     */
    public static boolean isServerProblem(Object error) {
        return (error instanceof ServerError || error instanceof AuthFailureError);
    }

    /**
     * This method returns boolean value weather error is network problem or not
     */

    public static boolean isNetworkProblem(Object error) {
        return (error instanceof NetworkError || error instanceof NoConnectionError);
    }


    /**
     * Callers implement all three callbacks. Each request ends in at most one of them, and the
     * apiUrl argument lets one listener tell requests apart.
     */
    public interface ServiceResponseListener {
        public void onApiSuccess(JSONObject response,String apiUrl);

        public void onApiFail(String strErrorMesg, String apiUrl);

        public void onInternetConnectivity();
    }
}
