/*
 * Bridges an API response to PayU's hash listener: the JSON is parsed with Gson into
 * IsDomesticHashModal, and the card hash is saved on the activity and passed to the listener.
 * onError and onSuccess both call onHashGenerated, with an empty map when no hash is available,
 * while onTokenExpired only starts reauthentication.
 */
package com.pelnovan.nmpml.activity.digital_pass;

import com.google.gson.Gson;
import com.pelnovan.nmpml.api.ApiRequest;
import com.pelnovan.nmpml.api.bean.IsDomesticHashModal;
import com.payu.ui.model.listeners.PayUHashGenerationListener;

import java.util.HashMap;

public class HashGenerationCallback implements ApiRequest.ApiCallback {
    public final DigitalPassDetailsNewActivity activity;
    public final String key;
    public final PayUHashGenerationListener listener;

    public HashGenerationCallback(DigitalPassDetailsNewActivity activity, String key, PayUHashGenerationListener listener) {
        this.activity = activity;
        this.key = key;
        this.listener = listener;
    }

    @Override
    public void onError(String message, String functionName) {
        // On error the PayU listener gets an empty map. The API name is printed.
        System.out.println("apiName : " + functionName);
        listener.onHashGenerated(new HashMap<>());
    }

    @Override
    public void onTokenExpired() {
        DigitalPassDetailsNewActivity.reauthenticate(activity, 9);
    }

    @Override
    public void onSuccess(org.json.JSONObject jsonDataResponse, String functionName) {

        // String.valueOf turns the JSONObject back into text for Gson to parse; a null getData
        // result is handled in the else branch below.
        IsDomesticHashModal.IsDomesticHash isDomesticHashData = new Gson().fromJson(String.valueOf(jsonDataResponse), IsDomesticHashModal.class).getData();

        // Missing data leaves cardHashResult untouched and gives the listener an empty map.
        if (isDomesticHashData != null) {

            activity.cardHashResult = isDomesticHashData.getStrCARDHashCode();
            HashMap<String, String> hashMap = new HashMap<>();

            // The map holds exactly one entry, keyed by the key given to the constructor.
            hashMap.put(key, activity.cardHashResult);

            listener.onHashGenerated(hashMap);
        } else {
            listener.onHashGenerated(new HashMap<>());
        }
    }
}
