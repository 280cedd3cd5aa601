/*
 * Receives the CSP center list and shows it in a bottom sheet picker. The fragment's cspCenters
 * list is refilled in place and handed to a CspCenterAdapter. The adapter reports the tapped
 * center to CspCenterSelectionHandler, which also gets this dialog. An empty list hides the list
 * and shows the empty view, and errors only produce a toast.
 */
package com.pelnovan.nmpml.fragment.smart_card;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pelnovan.nmpml.activity.smart_card.replace_card.CspCenterAdapter;
import com.pelnovan.nmpml.api.ResultCallback;
import com.pelnovan.nmpml.api.bean.smart_card_recharge.CSPCenterResponse;
import com.pelnovan.nmpml.databinding.CategoryBottomSheetBinding;
import com.pelnovan.nmpml.utils.ToastUtil;
import com.nmpml.R;

import java.util.List;

public class CspCenterLoadHandler implements ResultCallback {
    public final CardRegistrationStepFourFragment fragment;

    public CspCenterLoadHandler(CardRegistrationStepFourFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(String error, String errorCode) {
        ToastUtil.showToast(CardRegistrationStepFourFragment.getCspCenterActivity(fragment), error);
    }

    @Override
    public void onSuccess(Object data) {
        // The callback is untyped, so this cast assumes the helper delivers a list of
        // CSPCenterResponse. A result that is not a List fails here with ClassCastException.
        List<CSPCenterResponse> responseData = (List<CSPCenterResponse>) data;
        fragment.cspCenters.clear();
        fragment.cspCenters.addAll(responseData);
        List<CSPCenterResponse> cspCenters = fragment.cspCenters;
        BottomSheetDialog dialog = new BottomSheetDialog(fragment.activity);
        CategoryBottomSheetBinding binding = (CategoryBottomSheetBinding) DataBindingUtil.bind(LayoutInflater.from(fragment.activity).inflate(R.layout.category_bottomsheet, null, false));
        dialog.setContentView(binding.getRoot());
        binding.titleText.setText(fragment.getString(R.string.select_csp_center_hint));
        binding.dividerView.setVisibility(View.GONE);
        // Here the divider is added before the empty check, so it is attached even when the list
        // ends up hidden.
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(fragment.activity, DividerItemDecoration.VERTICAL));
        if (!cspCenters.isEmpty()) {
            binding.recyclerView.setAdapter(new CspCenterAdapter(cspCenters, new CspCenterSelectionHandler(fragment, dialog)));
        } else {
            binding.recyclerView.setVisibility(View.GONE);
            binding.emptyView.setVisibility(View.VISIBLE);
        }
        dialog.show();
    }
}
