/*
 * Sends an authentication POST as soon as it is constructed. Its public fields are the state that
 * AuthResponseListener and AuthErrorListener read to close the loading indicator, store the token
 * and call the ApiCallback with the URL. Without a network connection, only onInternetConnectivity
 * is called.
 */
package com.pelnovan.nmpml.api;

import android.app.ProgressDialog;
import android.content.Context;
import android.widget.ProgressBar;

import com.nmpml.R;

public class JsonApiRequest extends TimeoutConfig{
    public Context context;
    public String url;
    public org.json.JSONObject params;
    public ProgressDialog progressDialog;
    public ProgressBar progressBar;
    public ApiCallback listener;
    public boolean showLoading;
    public JsonApiRequest(Context context, String url, org.json.JSONObject params, boolean showLoading, ProgressBar progressBar, ApiCallback listener) {
        this.context = context;
        this.url = url;
        this.params = params;
        this.showLoading = showLoading;
        this.progressBar = progressBar;
        this.listener = listener;
        // The dialog exists only when showLoading is true; the listeners test both the field and
        // the flag before dismissing it.
        if (showLoading) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage(context.getResources().getString(R.string.please_wait));
            progressDialog.setCancelable(false);
        }
        if (com.pelnovan.nmpml.utils.ScreenHelpers.isNetworkAvailable(context)) {
            com.android.volley.RequestQueue requestQueue = com.android.volley.toolbox.Volley.newRequestQueue(context);
            // Method 1 is Volley's POST.
            com.android.volley.Request<org.json.JSONObject> request =  new com.android.volley.toolbox.JsonObjectRequest(1,
                    url, this.params, new AuthResponseListener(this), new AuthErrorListener(this));
            request.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(timeoutMs, 1, 1.0f));
            request.setShouldCache(false);
            requestQueue.add(request);
            // The dialog is shown only after the request is queued, so the no-network branch never
            // shows it.
            if (progressDialog != null&& showLoading) {
                progressDialog.show();
            }
            } else {
            listener.onInternetConnectivity();
        }
    }
    public interface ApiCallback {
        void onResult(boolean isSuccess, String action);

        void onInternetConnectivity();
    }

}
