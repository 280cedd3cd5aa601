/*
 * Handles a successful UserTokenRequest reply. It closes the loading indicator and parses the JSON
 * into AvlsApiAccessTokenModal. When the top-level token is non-empty, it stores the token and
 * tells the request's UserTokenCallback that it succeeded, passing the request URL. Unlike
 * AuthResponseListener it checks no issuccess flag, and it stores the value under the "token" key
 * rather than "Auth".
 */
package com.pelnovan.nmpml.api;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.pelnovan.nmpml.api.bean.AvlsApiAccessTokenModal;
import com.pelnovan.nmpml.utils.EncryptedSharedPreferences;
import com.pelnovan.nmpml.utils.PrefsHelper;
import com.pelnovan.nmpml.utils.ToastUtil;

public class AvlsTokenResponseListener implements com.android.volley.Response.Listener {

    public final UserTokenRequest request;

    public AvlsTokenResponseListener(UserTokenRequest request) {
        this.request = request;
    }

    @Override
    public void onResponse(Object s) {
        org.json.JSONObject response = (org.json.JSONObject) s;
        ProgressDialog progressDialog = request.progressDialog;
        if (progressDialog!=null&&request.showLoading) {
            progressDialog.dismiss();
        } else {
            if (request.progressBar != null) {
                request.progressBar.setVisibility(View.GONE);
            }
        }
        if (response != null) {
            try {
                Gson gson = new Gson();
                // Concatenating with "" gives the same text as response.toString(), since response
                // is non-null here.
                AvlsApiAccessTokenModal authenticateModal = gson.fromJson("" + response, AvlsApiAccessTokenModal.class);
                String token = authenticateModal.getToken();
                if (!TextUtils.isEmpty(token)) {
                    EncryptedSharedPreferences preferences = PrefsHelper.getInstance(request.context);
                    SharedPreferences.Editor editor = preferences.prefs.edit();
                    // key and value are both stored encrypted
                    editor.putString(preferences.encryptString("token"), preferences.encryptString(String.valueOf(token)));
                    // commit finishes the write before onResult, so code run from the callback
                    // sees the new token.
                    editor.commit();
                    request.listener.onResult(true, request.url);//token generated

                } else {
                    System.out.println("Token not found");
                }
            } catch (Exception e) {
                // Parse or storage failures end here with a toast; the callback is not called.
                ToastUtil.showToast(request.context, "Problem occured please try again later.");
            }
        }
    }
}
