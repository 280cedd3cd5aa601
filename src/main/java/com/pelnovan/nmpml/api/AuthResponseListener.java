/*
 * Handles a successful JsonApiRequest reply. It closes the loading indicator and parses the JSON
 * with Gson into AuthenticateModal. When issuccess is true and data holds a non-empty token, it
 * saves the token and reports success through the request's ApiCallback, with the request URL as
 * the action. A reply with issuccess false or an empty token ends without any callback.
 */
package com.pelnovan.nmpml.api;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.pelnovan.nmpml.api.bean.AuthenticateModal;
import com.pelnovan.nmpml.utils.EncryptedSharedPreferences;
import com.pelnovan.nmpml.utils.PrefsHelper;
import com.pelnovan.nmpml.utils.ToastUtil;

public class AuthResponseListener implements com.android.volley.Response.Listener {

    public final JsonApiRequest request;

    public AuthResponseListener(JsonApiRequest request) {
        this.request = request;
    }

    @Override
    public void onResponse(Object s) {
        // The cast holds because JsonApiRequest builds a JsonObjectRequest, whose listener
        // receives a JSONObject; the raw Listener type only exposes it as Object.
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
                AuthenticateModal authenticateModal = gson.fromJson(response.toString(), AuthenticateModal.class);
                if (authenticateModal.isIssuccess()){
                    String token = authenticateModal.getData().getToken();
                    if (!TextUtils.isEmpty(token)) {
                        EncryptedSharedPreferences preferences = PrefsHelper.getInstance(request.context);
                        SharedPreferences.Editor editor = preferences.prefs.edit();
                        // key and value are both stored encrypted
                        editor.putString(preferences.encryptString("Auth"), preferences.encryptString(String.valueOf(token)));
                        // commit finishes the write before onResult runs, so a request started
                        // from that callback can read the token; TicketHistoryTask reads the
                        // "Auth" key through PrefsHelper.
                        editor.commit();
                        request.listener.onResult(true, request.url);//token generated

                    } else {
                        System.out.println("Token not found");
                    }

                }
            } catch (Exception e) {
                // Any failure in parsing or saving, such as a missing data object, ends here with
                // a toast and no callback.
                ToastUtil.showToast(request.context, "Problem occured please try again later.");
            }
        }
    }
}
