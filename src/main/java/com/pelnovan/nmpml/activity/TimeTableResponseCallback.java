/*
 * Turns the timetable request's JSON reply into the list on TimeTableActivity. Gson parses the
 * reply into TimeTableModal. A successful reply with entries fills the recycler view through a new
 * adapter, while a missing or empty list, or a request error, shows the no-data text.
 */
package com.pelnovan.nmpml.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.pelnovan.nmpml.adapter.TimeTableAdapter;
import com.pelnovan.nmpml.api.FareRequest;
import com.pelnovan.nmpml.api.bean.TimeTableModal;

import org.json.JSONObject;

import java.util.ArrayList;

public class TimeTableResponseCallback implements FareRequest.FareCallback {

    public final TimeTableActivity activity;

    public TimeTableResponseCallback(TimeTableActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String message, String cause) {
        activity.tvDataNotFound.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSuccess(JSONObject response, String requestTag) {
        System.out.println("Timetable Response : " + response.toString());

        // The JSONObject is turned back into text so Gson can map it onto TimeTableModal's fields.
        TimeTableModal base = new Gson().fromJson(String.valueOf(response), TimeTableModal.class);
        boolean issuccess = base.isIssuccess();
        String message = base.getMessage();
        // When issuccess is false nothing on screen changes, so the no-data text keeps its earlier
        // visibility.
        if (issuccess) {
            ArrayList<TimeTableModal.TimeTable> timeTables = base.getData();

            if (timeTables != null && timeTables.size() > 0) {
                activity.tvDataNotFound.setVisibility(View.GONE);
                // Each successful reply builds a fresh adapter and layout manager, replacing any
                // earlier ones.
                TimeTableAdapter adapter = new TimeTableAdapter(activity, timeTables, new TimeTableActionHandler(activity));
                LinearLayoutManager manager = new LinearLayoutManager(activity.getApplicationContext());
                activity.rvTimeTable.setLayoutManager(manager);
                activity.rvTimeTable.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            } else {
                activity.tvDataNotFound.setVisibility(View.VISIBLE);
            }
        }
    }
}
