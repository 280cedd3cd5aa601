/*
 * Parses the student route response for DigitalPassDetailsNewActivity and decides how the route is
 * shown. Routes land in studentRouteList2. Each route's halt JSON string, and then each halt's
 * fare details JSON string, is parsed into nested lists in two passes. The halt count of the first
 * route then picks the mode: one halt computes the fare directly and two halts show a selectable
 * list. Any other count gives a toast, and an API error or any exception ends in a hidden list
 * with the not-found view.
 */
package com.pelnovan.nmpml.activity.digital_pass;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelnovan.nmpml.activity.digital_pass.RouteModal.HaltFareDetailsModal;
import com.pelnovan.nmpml.activity.digital_pass.RouteModal.HaltModal;
import com.pelnovan.nmpml.adapter.IndirectRouteAdapter;
import com.pelnovan.nmpml.api.ApiClient;
import com.pelnovan.nmpml.api.bean.RouteInfoModal;
import com.pelnovan.nmpml.utils.ToastUtil;

import org.json.JSONObject;

import java.util.ArrayList;

public class RouteInfoCallback implements ApiClient.ApiCallback {

    public final DigitalPassDetailsNewActivity activity;

    public RouteInfoCallback(DigitalPassDetailsNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String errorMessage, String key) {
        // API errors hide the route list and show the not-found view; the fare already shown is
        // left as it was.
        activity.studentRouteList.setVisibility(View.GONE);
        activity.studentRouteNotFound.setVisibility(View.VISIBLE);
    }

    @Override
    public void onApiSuccess(JSONObject data, String key) {
        try {
            Gson gson = new Gson();
            RouteInfoModal modal = gson.fromJson(data.toString(), RouteInfoModal.class);
            // The shown fare and fareAmount are reset to 0 before parsing, so a failed or partial
            // parse never leaves a fare from an earlier response.
            activity.studentPassFareText.setText("0");
            activity.fareAmount = 0.0d;
            if (modal != null) {
                activity.studentRouteList2 = modal.getData();
                if (activity.studentRouteList2 != null && activity.studentRouteList2.size() > 0) {
                    // First pass: each route's halt field holds JSON text, parsed into HaltModal
                    // objects; routes with an empty halt string keep whatever halt list the model
                    // already had.
                    for (int i = 0; i < activity.studentRouteList2.size(); i++) {
                        String haltString = activity.studentRouteList2.get(i).getHalt();
                        if (!TextUtils.isEmpty(haltString)) {
                            ArrayList<HaltModal> haltObjects = gson.fromJson(haltString, new TypeToken<ArrayList<HaltModal>>() {
                            }.getType());
                            activity.studentRouteList2.get(i).setHaltList(haltObjects);
                        }
                    }

                    // Second pass: each halt's fare details JSON text is parsed into
                    // HaltFareDetailsModal objects; halts with an empty string keep their current
                    // fare list.
                    for (int i = 0; i < activity.studentRouteList2.size(); i++) {
                        ArrayList<HaltModal> haltList = activity.studentRouteList2.get(i).getHaltList();
                        for (int j = 0; j < haltList.size(); j++) {
                            String fareDetailListString = haltList.get(j).getJourneyFareDetails();
                            if (!TextUtils.isEmpty(fareDetailListString)) {
                                ArrayList<HaltFareDetailsModal> fareDetailObjects = gson.fromJson(fareDetailListString, new TypeToken<ArrayList<HaltFareDetailsModal>>() {
                                }.getType());
                                activity.studentRouteList2.get(i).getHaltList().get(j).setHaltFareDetailsModals(fareDetailObjects);
                            }
                        }
                    }

                } else {
                    // Execution continues after this branch to get(0) below, which throws for an
                    // empty or null list and lands in the catch, giving the same not-found state.
                    activity.studentRouteList.setVisibility(View.GONE);
                    activity.studentRouteNotFound.setVisibility(View.VISIBLE);
                }
                // Only the first route's halts decide the display mode for all routes.
                ArrayList<HaltModal> haltLists = activity.studentRouteList2.get(0).getHaltList();
                if (activity.studentRouteList2 != null && activity.studentRouteList2.size() > 0) {
                    // One halt means a direct route: neither the list nor the not-found view is
                    // shown, the single-halt flag is set and the activity computes the fare.
                    if (haltLists != null && haltLists.size() == 1) {
                        activity.studentRouteList.setVisibility(View.GONE);
                        activity.studentRouteNotFound.setVisibility(View.GONE);
                        activity.singleHaltStudentRoute = true;
                        DigitalPassDetailsNewActivity.updateStudentRouteFare(activity);
                    } else if (haltLists != null && haltLists.size() == 2) {
                        activity.studentRouteList.setVisibility(View.VISIBLE);
                        activity.studentRouteNotFound.setVisibility(View.GONE);
                        IndirectRouteAdapter adapter = new IndirectRouteAdapter(activity.studentRouteList2, new IndirectRouteAdapter.IndirectRouteSelectionListener() {
                            @Override
                            public void onRouteSelected(int position) {
                                for (int i = 0; i < activity.studentRouteList2.size(); i++) {
                                    if (i == position) {
                                        activity.studentRouteList2.get(i).setSelected(true);
                                    } else {
                                        activity.studentRouteList2.get(i).setSelected(false);
                                    }
                                }
                                activity.singleHaltStudentRoute = false;
                            }
                        });
                        activity.studentRouteList.setAdapter(adapter);
                        activity.studentRouteList.setLayoutManager(new LinearLayoutManager(activity));
                    } else {
                        // Three or more halts, or a null halt list, shows a toast without changing
                        // which views are visible.
                        ToastUtil.showToast(activity.getApplicationContext(), "Route Not Found");
                    }
                } else {
                    activity.studentRouteList.setVisibility(View.GONE);
                    activity.studentRouteNotFound.setVisibility(View.VISIBLE);
                }
            } else {
                activity.studentRouteList.setVisibility(View.GONE);
                activity.studentRouteNotFound.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            activity.studentRouteList.setVisibility(View.GONE);
            activity.studentRouteNotFound.setVisibility(View.VISIBLE);
        }
    }
}
