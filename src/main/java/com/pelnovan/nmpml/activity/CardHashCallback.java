/*
 * Answers a payment SDK's hash request with the result of a server call. Success with data,
 * success without data and error each hand the listener a one-entry map keyed by the requested
 * hash key, so the SDK gets an answer on all three paths. On token expiry, authentication is
 * restarted with action 4 and the listener is not answered.
 */
package com.pelnovan.nmpml.activity;

import com.google.gson.Gson;
import com.pelnovan.nmpml.api.ApiRequest;
import com.pelnovan.nmpml.api.bean.IsDomesticHashModal;
import com.payu.ui.model.listeners.PayUHashGenerationListener;

import java.util.HashMap;

public class CardHashCallback implements ApiRequest.ApiCallback {

    public final PaymentActivity activity;
    public final String hashKey;
    public final PayUHashGenerationListener listener;

    public CardHashCallback(PaymentActivity activity, String hashKey, PayUHashGenerationListener listener) {
        this.activity = activity;
        this.hashKey = hashKey;
        this.listener = listener;
    }

    @Override
    public void onSuccess(org.json.JSONObject jsonObject, String apiName) {
        System.out.println("GenerateCardNoHash : " + jsonObject);
        // A reply with no data answers the listener with an empty hash. The hash is also kept on the activity.
        IsDomesticHashModal.IsDomesticHash info = new Gson().fromJson(String.valueOf(jsonObject), IsDomesticHashModal.class).getData();
        if (info != null) {
            activity.cardNoHash = info.getStrCARDHashCode();
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put(hashKey, activity.cardNoHash);
            listener.onHashGenerated(hashMap);
        } else {
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put(hashKey, "");
            listener.onHashGenerated(hashMap);
        }
    }

    @Override
    public void onError(String errorMessage, String apiName) {
        System.out.println("apiName : "+ apiName);
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put(hashKey, "");
        // An error is answered the same way as a reply without data: the requested key mapped to
        // an empty string.
        listener.onHashGenerated(hashMap);
    }

    @Override
    public void onTokenExpired() {
        // The listener gets no hash on this path.
        PaymentActivity.authenticateUser(activity, 4);
    }
}
