/*
 * Filters the service number list as the user types: non-empty text runs the adapter's filter, and
 * cleared text only refreshes the adapter. Until the adapter exists, typing has no effect.
 */
package com.pelnovan.nmpml.activity;

import android.text.Editable;
import android.text.TextWatcher;

public class SearchTextWatcher implements TextWatcher {

    public final SearchByServiceNumber activity;

    public SearchTextWatcher(SearchByServiceNumber activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The check runs on each text change, so every keystroke starts a new filter pass.
        if (s.length() > 0) {
            if (activity.adapter != null)
                activity.adapter.filter.filter(s.toString());
        } else {
            if (activity.adapter != null)
                activity.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
