/*
 * Sends each change of the RTC contacts search box to the contactsFilter of the activity's current
 * adapter.
 */
package com.pelnovan.nmpml.activity.about_apsrtc;

import android.text.Editable;
import android.text.TextWatcher;

import com.pelnovan.nmpml.adapter.RtcContactsAdapter;

/* This Watcher is used in RTCContactsActivity
 */

public class RtcContactsSearchWatcher implements TextWatcher {

    public final RTCContactsActivity activity;

    public RtcContactsSearchWatcher(RTCContactsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Fetched on each change because loadContacts replaces the adapter after every reply;
        // while none exists yet, the typed text is ignored.
        RtcContactsAdapter adapter = this.activity.adapter;
        if (adapter != null) {
            adapter.contactsFilter.filter(s.toString());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
