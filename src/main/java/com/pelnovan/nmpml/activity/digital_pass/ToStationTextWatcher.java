/*
 * Runs a TO-direction station search on each text change of the destination field. It sends the
 * whole current text and reports results to the activity's stationListListener.
 */
package com.pelnovan.nmpml.activity.digital_pass;

import android.text.Editable;
import android.text.TextWatcher;

import com.pelnovan.nmpml.api.StationSearchRequester;

public class ToStationTextWatcher implements TextWatcher {
    public final DigitalPassDetailsActivity activity;

    public ToStationTextWatcher(DigitalPassDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // A new StationSearchRequester is built for every change, so each keystroke issues its own
        // search. The before and after callbacks do nothing.
        new StationSearchRequester(activity, StationSearchRequester.SearchDirection.TO)
                .searchStations(s.toString(), activity.stationListListener);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
