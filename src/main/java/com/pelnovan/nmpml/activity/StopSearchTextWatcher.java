/*
 * Filters the stop code list as the user types: each text change passes the whole current text to
 * the list adapter's filter, and the before and after hooks do nothing.
 */
package com.pelnovan.nmpml.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.pelnovan.nmpml.adapter.StopCodeAdapter;

public class StopSearchTextWatcher implements TextWatcher {

    public final StopCodeActivity activity;

    public StopSearchTextWatcher(StopCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
        // When user changed the Text
        StopCodeAdapter adapter = (StopCodeAdapter) activity.stopList.getAdapter();
        adapter.filter.filter(cs);
    }

    @Override
    public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
    }

    @Override
    public void afterTextChanged(Editable arg0) {
    }
}
