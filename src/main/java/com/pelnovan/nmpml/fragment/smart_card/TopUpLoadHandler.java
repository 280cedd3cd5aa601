/*
 * Receives the top-up amounts fetched for the selected category and shows them in a bottom sheet
 * picker. The fragment's topUpInfos list is refilled, but the adapter is given the response list
 * itself. Taps go to TopUpSelectionHandler, which also gets this dialog. An empty response shows
 * the empty view, and errors only produce a toast.
 */
package com.pelnovan.nmpml.fragment.smart_card;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pelnovan.nmpml.adapter.SmartCardTopUpAdapter;
import com.pelnovan.nmpml.api.ResultCallback;
import com.pelnovan.nmpml.api.bean.smart_card_recharge.SmartCardTopUpInfo;
import com.pelnovan.nmpml.databinding.CategoryBottomSheetBinding;
import com.pelnovan.nmpml.utils.ToastUtil;
import com.nmpml.R;

import java.util.List;

public class TopUpLoadHandler implements ResultCallback {
    public final CardRegistrationStepFourFragment fragment;

    public TopUpLoadHandler(CardRegistrationStepFourFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(String error, String errorCode) {
        ToastUtil.showToast(CardRegistrationStepFourFragment.getTopUpActivity(fragment), error);
    }

    @Override
    public void onSuccess(Object data) {
        // Unchecked cast of the untyped result; an object that is not a List throws
        // ClassCastException here.
        List<SmartCardTopUpInfo> list = (List<SmartCardTopUpInfo>) data;
        // Refilling in place keeps topUpInfos holding only this fetch's amounts instead of adding
        // them to earlier ones.
        fragment.topUpInfos.clear();
        fragment.topUpInfos.addAll(list);
        BottomSheetDialog dialog = new BottomSheetDialog(fragment.activity);
        CategoryBottomSheetBinding categoryBottomSheetBinding = (CategoryBottomSheetBinding) DataBindingUtil.bind(LayoutInflater.from(fragment.activity).inflate(R.layout.category_bottomsheet, null, false));
        dialog.setContentView(categoryBottomSheetBinding.getRoot());
        categoryBottomSheetBinding.titleText.setText(fragment.getString(R.string.select_top_up));
        categoryBottomSheetBinding.dividerView.setVisibility(View.GONE);
        if (!list.isEmpty()) {
            categoryBottomSheetBinding.recyclerView.addItemDecoration(new DividerItemDecoration(fragment.activity, DividerItemDecoration.VERTICAL));
            categoryBottomSheetBinding.recyclerView.setAdapter(new SmartCardTopUpAdapter(list, new TopUpSelectionHandler(fragment, dialog)));
        } else {
            // An empty list hides the RecyclerView, which never received a divider or an adapter,
            // and shows the empty view.
            categoryBottomSheetBinding.recyclerView.setVisibility(View.GONE);
            categoryBottomSheetBinding.emptyView.setVisibility(View.VISIBLE);
        }
        dialog.show();
    }
}
