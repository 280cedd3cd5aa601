// Stand-in for PayU's checkout SDK: lists the fetched payment options; a tap selects one.
package com.payu.ui.view.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.payu.base.models.PaymentOption;
import com.payu.ui.viewmodel.CheckoutViewModel;

public class PaymentOptionFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout list = new LinearLayout(requireContext());
        list.setOrientation(LinearLayout.VERTICAL);
        CheckoutViewModel viewModel = new ViewModelProvider(requireActivity()).get(CheckoutViewModel.class);
        viewModel.paymentOptions.observe(getViewLifecycleOwner(), options -> {
            list.removeAllViews();
            for (PaymentOption option : options) {
                TextView row = new TextView(requireContext());
                row.setText(option.getBankName());
                row.setPadding(32, 32, 32, 32);
                row.setOnClickListener(v -> viewModel.selectOption(option));
                list.addView(row);
            }
        });
        return list;
    }
}
