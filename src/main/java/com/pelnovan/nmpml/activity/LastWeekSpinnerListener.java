/*
 * Spinner listener for LastWeekArrivalPunctuality: each selection builds a request body from the
 * activity's route and trip ids plus the station id at the chosen position, then posts it with the
 * activity itself as the callback.
 */
package com.pelnovan.nmpml.activity;

import android.view.View;
import android.widget.AdapterView;

import com.pelnovan.nmpml.api.ApiClient;
import com.pelnovan.nmpml.api.bean.LaseWeekPunctualityInfoResponse;
import com.pelnovan.nmpml.constants.ApiConstants;

import java.util.HashMap;

/**
 * Choosing a stop requests last week's arrivals of the trip at that stop; the list reaches the
 * activity's onSuccess.
 */
public class LastWeekSpinnerListener implements AdapterView.OnItemSelectedListener {

    public final LastWeekArrivalPunctuality activity;

    public LastWeekSpinnerListener(LastWeekArrivalPunctuality activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("routeid", activity.routeId);
        params.put("tripid", activity.tripId);
        // position indexes stationIds, so that list must stay in the same order as the spinner's
        // items; choosing the third entry sends stationIds.get(2).
        params.put("stationid", activity.stationIds.get(position));
        // A new ApiClient is created for every selection. Android spinners also report their
        // initial selection, so the first stop is requested without any user action.
        new ApiClient(activity).postJsonRequest(1, params, ApiConstants.LAST_WEEK_PUNCTUALITY,
                activity, LaseWeekPunctualityInfoResponse.class);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
