/*
 * Requests an access token for the saved mobile number as soon as it is constructed. It posts
 * {"userName": mobile} to url and leaves the reply to AvlsTokenResponseListener and
 * TokenErrorListener, which read its public fields to close the indicator and call
 * UserTokenCallback. Without a saved number nothing is sent and no callback runs. Without a
 * network, only onInternetConnectivity is called.
 */
package com.pelnovan.nmpml.api;

import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import com.nmpml.R;
import com.pelnovan.nmpml.utils.PrefsHelper;

public class UserTokenRequest extends TimeoutConfig {
    public Context context;
    public String url;
    public ProgressDialog progressDialog;
    public ProgressBar progressBar;
    public UserTokenCallback listener;
    public boolean showLoading;

    public UserTokenRequest(Context context, String url, boolean showLoading, ProgressBar progressBar, UserTokenCallback listener) {
        this.context = context;
        this.url = url;
        this.showLoading = showLoading;
        this.progressBar = progressBar;
        this.listener = listener;
        if (showLoading) {
            progressDialog = new ProgressDialog(this.context);
            progressDialog.setMessage(this.context.getResources().getString(R.string.please_wait));
            progressDialog.setCancelable(false);
        }
        String userMobile = PrefsHelper.getInstance(this.context).getString("USER_MOBILE_NO", "");
        // An empty or missing number stops here after closing the indicator, without sending
        // anything or calling the listener.
        if(TextUtils.isEmpty(userMobile)){
            if (progressDialog != null&&this.showLoading) {
                progressDialog.dismiss();
            } else {
                if (this.progressBar != null) {
                    this.progressBar.setVisibility(View.GONE);
                }
            }
            return;
        }

        // Any exception while building or queuing the request is swallowed, so the caller gets no
        // callback.
        try {
            org.json.JSONObject jsonObject = new org.json.JSONObject();
            jsonObject.put("userName", userMobile);


            if (com.pelnovan.nmpml.utils.ScreenHelpers.isNetworkAvailable(this.context)) {
                com.android.volley.RequestQueue requestQueue = com.android.volley.toolbox.Volley.newRequestQueue(this.context);
                // Method 1 is Volley's POST; the retry policy below gives one retry with the
                // timeout doubled, as in the other requests.
                com.android.volley.Request<org.json.JSONObject> getRequest = new com.android.volley.toolbox.JsonObjectRequest(1,
                        this.url, jsonObject, new AvlsTokenResponseListener(this), new TokenErrorListener(this));
                getRequest.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(timeoutMs, 1, 1.0f));

                getRequest.setShouldCache(false);
                requestQueue.add(getRequest);
                // The dialog is shown only after queuing, so the early return and the no-network
                // branch never display it.
                if (progressDialog != null&& this.showLoading) {
                    progressDialog.show();
                }
            }else {
                this.listener.onInternetConnectivity();
            }
        } catch (Exception ignore) {
        }

    }

public interface UserTokenCallback {
    void onResult(boolean isSuccess, String action);

    void onInternetConnectivity();
}
}
