package com.payu.ui.view.activities;

import androidx.lifecycle.Observer;

import com.payu.ui.R;
import com.payu.ui.model.models.FragmentRequest;

/**
 * Builds a fresh transaction for each request, always targeting fragment_container.
 */
public final class FragmentSwapObserver<T> implements Observer<FragmentRequest> {
    public final CheckoutActivity activity;

    public FragmentSwapObserver(CheckoutActivity checkoutActivity) {
        this.activity = checkoutActivity;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(FragmentRequest fragmentRequest) {
        androidx.fragment.app.c0 fragmentManager = this.activity.C();
        androidx.fragment.app.m0 transaction = new androidx.fragment.app.a(fragmentManager);
        // With the back stack, the fragment gets a null tag and the request tag is passed
        // separately in the next call. Without it, the tag goes with the fragment.
        if (fragmentRequest.addToBackStack) {
            transaction.m(R.id.fragment_container, fragmentRequest.fragment, null);
            transaction.e(fragmentRequest.tag);
            transaction.f();
            return;
        }
        transaction.m(R.id.fragment_container, fragmentRequest.fragment, fragmentRequest.tag);
        transaction.f();
    }
}
