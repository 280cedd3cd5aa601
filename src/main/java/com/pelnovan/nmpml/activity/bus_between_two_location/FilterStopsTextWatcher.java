/*
 * Debounces filtering of the stops list. Each text change cancels everything pending on the
 * activity's shared handler, and afterTextChanged posts a filter of the current text 100 ms later,
 * so only the last edit in that window runs. Nothing is filtered before the adapter exists.
 */
package com.pelnovan.nmpml.activity.bus_between_two_location;

import android.text.Editable;
import android.text.TextWatcher;

public class FilterStopsTextWatcher implements TextWatcher {
    public final FilterStopsFromListActivity activity;
    public FilterStopsTextWatcher(FilterStopsFromListActivity activity) {
        this.activity = activity;
    }
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        activity.handler.removeCallbacksAndMessages(null);
    }

    public void afterTextChanged(Editable s) {
        activity.handler.postDelayed(new Runnable() {
            public void run() {
                if (activity.stopsAdapter != null) {
                    activity.stopsAdapter.getFilter().filter(s);
                }
            }
        }, 100);
    }
}
