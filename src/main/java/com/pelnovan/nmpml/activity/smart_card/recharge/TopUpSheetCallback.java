/*
 * Receives the top-up options for the recharge screen and shows them in a bottom sheet. On success
 * it refills the activity's topUpOptions list and builds a fresh BottomSheetDialog from the
 * category layout. It sends each row's selection to a TopUpSelectListener bound to that dialog. An
 * empty result shows the empty view instead of the list, and an error shows the server message as
 * a toast.
 */
package com.pelnovan.nmpml.activity.smart_card.recharge;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.pelnovan.nmpml.adapter.SmartCardTopUpAdapter;
import com.pelnovan.nmpml.api.ResultCallback;
import com.pelnovan.nmpml.api.bean.smart_card_recharge.SmartCardTopUpInfo;
import com.pelnovan.nmpml.databinding.CategoryBottomSheetBinding;
import com.pelnovan.nmpml.utils.ToastUtil;
import com.nmpml.R;

import java.util.List;

public class TopUpSheetCallback implements ResultCallback {

    public final SmartCardRechargeActivity activity;

    public TopUpSheetCallback(SmartCardRechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        // The unchecked cast expects the caller to deliver a List of SmartCardTopUpInfo; any other
        // type fails here with ClassCastException.
        List<SmartCardTopUpInfo> topUpInfoList = (List<SmartCardTopUpInfo>) result;
        // Clearing and refilling in place keeps the same list object on the activity, and temp
        // below is that same list, not a copy.
        activity.topUpOptions.clear();
        activity.topUpOptions.addAll(topUpInfoList);
        List<SmartCardTopUpInfo> temp = activity.topUpOptions;
        final com.google.android.material.bottomsheet.BottomSheetDialog dialog = new com.google.android.material.bottomsheet.BottomSheetDialog(activity);
        CategoryBottomSheetBinding binding = DataBindingUtil.bind(LayoutInflater.from(activity).inflate(R.layout.category_bottomsheet, null, false));
        dialog.setContentView(binding.getRoot());
        binding.titleText.setText(activity.getString(R.string.select_top_up));
        // The sheet's action view is hidden, so picking a row is the only way to act on this
        // sheet.
        binding.actionView.setVisibility(View.GONE);
        if (!temp.isEmpty()) {
            binding.recyclerView.addItemDecoration(new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL));
            // The listener gets this dialog so that it can dismiss the sheet once an option is
            // chosen.
            SmartCardTopUpAdapter adapter = new SmartCardTopUpAdapter(temp, new TopUpSelectListener(activity, dialog));
            binding.recyclerView.setAdapter(adapter);
        } else {
            binding.recyclerView.setVisibility(View.GONE);
            binding.emptyView.setVisibility(View.VISIBLE);
        }
        dialog.show();
    }

    @Override
    public void onError(String message, String code) {
        ToastUtil.showToast(activity, message);
    }
}
