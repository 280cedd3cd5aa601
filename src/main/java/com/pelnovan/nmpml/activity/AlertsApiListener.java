/*
 * Receives the alerts API reply for AlertsActivity, turns its "data" array into AlertsList items
 * with Gson, and switches the activity between its list and its empty text. Errors become a toast.
 * The callback writes straight to the activity's alertsList and noAlertsText fields, so these must
 * be assigned before the reply arrives.
 */
package com.pelnovan.nmpml.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelnovan.nmpml.adapter.AlertsAdapter;
import com.pelnovan.nmpml.api.ApiClient;
import com.pelnovan.nmpml.api.bean.AlertsList;
import com.pelnovan.nmpml.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Api Callback For The Alerts List
 */
public class AlertsApiListener implements ApiClient.ApiCallback {

    public final AlertsActivity activity;

    public AlertsApiListener(AlertsActivity activity) {
        this.activity = activity;
    }

    /**
     * The "data" array fills the list; an empty array, or a reply without one, shows the
     * no-alerts text.
     */
    @Override
    public void onApiSuccess(JSONObject result, String key) {
        // Stays null when "data" is missing or is not an array, because getJSONArray throws and
        // the catch only prints; the empty branch then runs.
        ArrayList<AlertsList> alerts = null;
        try {
            alerts = new Gson().fromJson(result.getJSONArray("data").toString(),
                    new TypeToken<ArrayList<AlertsList>>() {
                    }.getType());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (alerts != null && alerts.size() > 0) {
            activity.alertsList.setVisibility(View.VISIBLE);
            activity.noAlertsText.setVisibility(View.GONE);
            // A new layout manager and adapter are set on every success, so a repeated request
            // replaces the list instead of adding to it.
            activity.alertsList.setLayoutManager(new LinearLayoutManager(activity));
            activity.alertsList.setAdapter(new AlertsAdapter(alerts));
        } else {
            activity.alertsList.setVisibility(View.GONE);
            activity.noAlertsText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onError(String error, String key) {
        ToastUtil.showToast(activity, error);
    }
}
