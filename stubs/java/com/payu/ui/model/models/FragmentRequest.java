// Stand-in for PayU's checkout SDK: a fragment the checkout view model asks the activity to show.
package com.payu.ui.model.models;

import androidx.fragment.app.Fragment;

public final class FragmentRequest {
    public final Fragment fragment;
    public final String tag;
    public final boolean addToBackStack;

    public FragmentRequest(Fragment fragment, String tag, boolean addToBackStack) {
        this.fragment = fragment;
        this.tag = tag;
        this.addToBackStack = addToBackStack;
    }
}
