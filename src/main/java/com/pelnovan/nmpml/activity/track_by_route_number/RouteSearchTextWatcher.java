/*
 * Debounces the route search box of TrackBusByRoutesActivity. Each text change cancels pending
 * work on the activity's shared handler, and afterTextChanged toggles the clear button and posts a
 * filter run for later. Only the last edit in a burst filters the adapter.
 */
package com.pelnovan.nmpml.activity.track_by_route_number;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

public class RouteSearchTextWatcher implements TextWatcher {
    public final TrackBusByRoutesActivity activity;

    public RouteSearchTextWatcher(TrackBusByRoutesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(final CharSequence text, int start, int before, int count) {
        // A null token removes every callback and message on that handler, not just earlier filter
        // runs.
        activity.handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void afterTextChanged(final Editable text) {
        // Whitespace-only text counts as empty. The button only moves between VISIBLE and
        // INVISIBLE, so if it were GONE it would stay GONE.
        if (text == null || text.toString().trim().length() <= 0) {
            if (activity.binding.clearButton.getVisibility() == View.VISIBLE) {
                activity.binding.clearButton.setVisibility(View.INVISIBLE);
            }
        } else {
            if (activity.binding.clearButton.getVisibility() == View.INVISIBLE) {
                activity.binding.clearButton.setVisibility(View.VISIBLE);
            }
        }
        // Filter 100 ms after the last change; onTextChanged drops pending runs
        activity.handler.postDelayed(new Runnable() {
                                         @Override
                                         public void run() {
                                             // The run is skipped while the adapter has not been
                                             // created. text is the live Editable, so the run
                                             // reads the content as it is when it fires. Non-blank
                                             // text is passed untrimmed, e.g. " 5" filters with "
                                             // 5".
                                             if (activity.adapter != null) {
                                                 if (text != null && text.toString().trim().length() > 0) {
                                                     // getFilter creates a new RouteFilter for each run.
                                                     activity.adapter.getFilter().filter(text.toString());
                                                 } else {
                                                     activity.adapter.getFilter().filter("");
                                                 }
                                             }
                                         }
                                     },
                100);
    }
}
