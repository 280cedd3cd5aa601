/*
 * Parses the contact-list reply for the bus stations screen and fills that activity's list. The
 * reply string is read by Gson as a JSON array of BusStationContactListResponse and stored in
 * activity.contacts, and the first element's status decides whether the list or the empty-state
 * text is shown. On status "1" a new adapter is built over the parsed list and attached with a
 * vertical linear layout; on an error the user only sees a toast.
 */
package com.pelnovan.nmpml.activity.about_apsrtc;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelnovan.nmpml.adapter.BusStationContactAdapter;
import com.pelnovan.nmpml.api.ApiClient;
import com.pelnovan.nmpml.api.bean.BusStationContactListResponse;
import com.nmpml.R;

import java.util.ArrayList;

public class BusStationContactsCallback implements ApiClient.StringCallback {

    public final CallBusStationsActivity activity;

    public BusStationContactsCallback(CallBusStationsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response, String serviceName) {
        // An empty or null reply changes nothing on screen.
        if (!TextUtils.isEmpty(response)) {
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // BusStationContactListResponse objects rather than plain maps.
            activity.contacts = new Gson().fromJson(response, new TypeToken<ArrayList<BusStationContactListResponse>>() {
            }.getType());
            if (activity.contacts != null && activity.contacts.size() > 0) {
                // Only the first element's status is read; it stands for the whole reply.
                String str = activity.contacts.get(0).getStatus();
                // "0" means no contacts, "1" means contacts are available; other values are ignored
                switch (str) {
                    case "0":
                        CallBusStationsActivity.setListVisible(this.activity, false);
                        break;
                    case "1":
                        CallBusStationsActivity.setListVisible(this.activity, true);
                        if (activity.contacts.size() > 0) {
                            // The adapter wraps the same list object held in activity.contacts;
                            // the search watcher reads activity.adapter on each change, so it
                            // filters this new adapter.
                            activity.adapter = new BusStationContactAdapter(activity, activity.contacts, new BusStationAdapterListener(activity));
                            activity.busStationsList.setAdapter(activity.adapter);
                            // false keeps items in normal, not reversed, order.
                            activity.busStationsList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
                            activity.busStationsList.setItemAnimator(new DefaultItemAnimator());
                            activity.adapter.notifyDataSetChanged();
                            return;
                        }
                        activity.busStationsList.setVisibility(View.GONE);
                        activity.noContactsView.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    @Override
    public void onError(String str, String errormessage) {
        // Both arguments are ignored; the user sees one fixed message from resources, and the list
        // views keep their current visibility.
        Toast.makeText(this.activity, this.activity.getResources().getString(R.string.problem_occured_try_again), Toast.LENGTH_SHORT).show();
    }
}
