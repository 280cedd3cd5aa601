package com.pelnovan.nmpml.activity.digital_pass;

import com.google.gson.Gson;
import com.pelnovan.nmpml.api.ApiRequest;
import com.pelnovan.nmpml.api.bean.IsDomesticHashModal;
import com.payu.ui.model.listeners.PayUHashGenerationListener;

import org.json.JSONObject;

import java.util.HashMap;

/**
 * Answers a PayU hash request by handing the card hash back to the listener.
 */
public class DigitalPassHashCallback implements ApiRequest.ApiCallback {
    public final DigitalPassActivity activity;
    public final PayUHashGenerationListener hashListener;

    public DigitalPassHashCallback(DigitalPassActivity activity, PayUHashGenerationListener hashListener) {
        this.activity = activity;
        this.hashListener = hashListener;
    }

    @Override
    public void onError(String jsonResponse, String apiName) {
        System.out.println("apiName : " + apiName);
        hashListener.onHashGenerated(new HashMap<>());
    }

    @Override
    public void onTokenExpired() {
        // When the token expires, the user is signed in again with code 9 rather than the hash being
        // reported.
        DigitalPassActivity.userLogin(activity, 9);
    }

    @Override
    public void onSuccess(JSONObject response, String apiName) {
        System.out.println(apiName + " : " + response);
        IsDomesticHashModal.IsDomesticHash data = new Gson().fromJson(String.valueOf(response), IsDomesticHashModal.class).getData();
        // When data is null the listener gets an empty map, so PayU reports that no hash came.
        if (data != null) {
            activity.cardHashCode = data.getStrCARDHashCode();
            HashMap<String, String> map = new HashMap<>();
            // The map key is the hash name PayU asked for, and the hash is stored on the activity
            // before it is reported.
            map.put(activity.hashName, activity.cardHashCode);
            hashListener.onHashGenerated(map);
        } else {
            hashListener.onHashGenerated(new HashMap<>());
        }
    }
}
