package com.pelnovan.nmpml.activity.track_bus_by_vehicle_number;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Inner Class to Handle Text Change Event
 */
public class SearchTextWatcher implements TextWatcher {

    public final TrackByVehicleNumber activity;

    public SearchTextWatcher(TrackByVehicleNumber activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // No action needed before text changed
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Trigger filter as text changes
        String query = s.toString();
        // The adapter exists only after the first successful list response. Text typed before that
        // filters nothing and is not applied when the list arrives.
        if (activity.vehicleAdapter != null) {
            activity.vehicleAdapter.filter.filter(query);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // No action needed after text changed
    }
}
