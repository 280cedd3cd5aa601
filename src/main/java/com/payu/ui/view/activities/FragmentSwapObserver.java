/*
 * Swaps whatever fragment sits in the activity's fragment container for the one in each posted
 * FragmentRequest, committing straight away.
 */
package com.payu.ui.view.activities;

import androidx.lifecycle.Observer;

import com.payu.ui.R;
import com.payu.ui.model.models.FragmentRequest;

public final class FragmentSwapObserver<T> implements Observer<FragmentRequest> {
    public final CheckoutActivity activity;

    public FragmentSwapObserver(CheckoutActivity checkoutActivity) {
        this.activity = checkoutActivity;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(FragmentRequest fragmentRequest) {
        androidx.fragment.app.FragmentManager fragmentManager = this.activity.getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Back-stack requests use the tag to name the back-stack entry and leave the fragment
        // untagged, so Back returns to the previous fragment.
        if (fragmentRequest.addToBackStack) {
            transaction.replace(R.id.fragment_container, fragmentRequest.fragment, null);
            transaction.addToBackStack(fragmentRequest.tag);
            transaction.commit();
            return;
        }
        // Otherwise the tag goes on the fragment itself, so it can be found by tag, and Back does
        // not undo this swap.
        transaction.replace(R.id.fragment_container, fragmentRequest.fragment, fragmentRequest.tag);
        transaction.commit();
    }
}
