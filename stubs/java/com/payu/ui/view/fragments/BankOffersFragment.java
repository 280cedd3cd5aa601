// Stand-in for PayU's checkout SDK: shows the bank offers passed under "offersList".
package com.payu.ui.view.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.payu.base.models.PayUOfferDetails;

import java.util.ArrayList;

public class BankOffersFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout list = new LinearLayout(requireContext());
        list.setOrientation(LinearLayout.VERTICAL);
        ArrayList<PayUOfferDetails> offers = getArguments() != null ? getArguments().getParcelableArrayList("offersList") : null;
        if (offers != null) {
            for (PayUOfferDetails offer : offers) {
                TextView row = new TextView(requireContext());
                row.setText(offer.getOfferTitle());
                list.addView(row);
            }
        }
        return list;
    }
}
