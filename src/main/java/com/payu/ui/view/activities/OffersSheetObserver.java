/*
 * When the observed boolean becomes true, prepares the offers sheet. The close icon closes it, a
 * tap on the toolbar requests focus, and a new BankOffersFragment listing the activity's offers is
 * placed inside the offers fragment. A false value does nothing.
 */
package com.payu.ui.view.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.lifecycle.Observer;

import com.payu.base.models.PayUOfferDetails;
import com.payu.ui.R;
import com.payu.ui.view.fragments.BankOffersFragment;

import java.util.ArrayList;

public final class OffersSheetObserver<T> implements Observer<Boolean> {
    public final CheckoutActivity activity;

    public OffersSheetObserver(CheckoutActivity checkoutActivity) {
        this.activity = checkoutActivity;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(Boolean show) {
        // Views come from the activity's content view. If it is null the listeners are skipped,
        // but the nested fragment is still placed.
        if (show.booleanValue()) {
            CheckoutActivity checkoutActivity = this.activity;
            View view = checkoutActivity.contentView;
            ImageView imageView = view == null ? null : (ImageView) view.findViewById(R.id.ivCloseIcon);
            if (imageView != null) {
                imageView.setOnClickListener(new CloseClickListener(checkoutActivity));
            }
            RelativeLayout relativeLayout = view == null ? null : (RelativeLayout) view.findViewById(R.id.rlOfferToolbar);
            if (relativeLayout != null) {
                // Tapping the toolbar requests focus for the toolbar layout itself.
                relativeLayout.setOnClickListener(new FocusClickListener(relativeLayout));
            }
            androidx.fragment.app.Fragment offersFragment = checkoutActivity.offersFragment;
            // The fragment goes into offersFragment's child manager, so nothing is placed if
            // offersFragment has not been set.
            androidx.fragment.app.FragmentManager childFragmentManager = offersFragment == null ? null : offersFragment.getChildFragmentManager();
            if (childFragmentManager != null) {
                androidx.fragment.app.FragmentTransaction transaction = childFragmentManager.beginTransaction();
                int containerId = R.id.offersContainer;
                ArrayList<PayUOfferDetails> arrayList = checkoutActivity.offersList;
                androidx.fragment.app.Fragment bankOffersFragment = new BankOffersFragment();
                Bundle bundle = new Bundle();
                // The list is passed as a parcelable list under the key "offersList", and a null
                // list is stored as null.
                bundle.putParcelableArrayList("offersList", arrayList);
                bankOffersFragment.setArguments(bundle);
                // Replacing under the tag "BankFragment" means each true value swaps in a new
                // fragment instead of stacking copies.
                transaction.replace(containerId, bankOffersFragment, "BankFragment");
                transaction.commit();
            }
        }
    }
}
