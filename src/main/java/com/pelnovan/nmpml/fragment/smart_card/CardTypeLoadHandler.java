/*
 * Receives the card issuance types and shows them in a bottom sheet picker. On success the
 * fragment's cardTypes list is refilled in place and passed to a CardIssuanceTypeAdapter. The
 * adapter sends item clicks to CardTypeSelectionHandler, which also gets this dialog so it can
 * close it. An empty list shows the empty view instead, and errors only produce a toast while the
 * previous types stay in place.
 */
package com.pelnovan.nmpml.fragment.smart_card;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pelnovan.nmpml.activity.smart_card.register_application.CardIssuanceTypeAdapter;
import com.pelnovan.nmpml.api.ApiClient;
import com.pelnovan.nmpml.api.bean.GenericApiResponse;
import com.pelnovan.nmpml.api.bean.smart_card_recharge.CardIssuanceType;
import com.pelnovan.nmpml.databinding.CategoryBottomSheetBinding;
import com.pelnovan.nmpml.utils.ToastUtil;
import com.nmpml.R;

import java.util.List;

public class CardTypeLoadHandler implements ApiClient.GenericResponseCallback<List<CardIssuanceType>> {
    public final CardRegistrationStepFourFragment fragment;

    public CardTypeLoadHandler(CardRegistrationStepFourFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(String error, String errorCode) {
        ToastUtil.showToast(CardRegistrationStepFourFragment.getCardTypeActivity(fragment), error);
    }

    @Override
    public void onSuccess(GenericApiResponse<List<CardIssuanceType>> data, String errorCode) {
        List<CardIssuanceType> responseData = data.getData();
        // Clearing and then adding keeps the same list object the fragment holds while replacing
        // its contents, so repeated openings don't stack earlier results.
        fragment.cardTypes.clear();
        fragment.cardTypes.addAll(responseData);
        List<CardIssuanceType> cardTypes = fragment.cardTypes;
        BottomSheetDialog dialog = new BottomSheetDialog(fragment.activity);
        CategoryBottomSheetBinding binding = (CategoryBottomSheetBinding) DataBindingUtil.bind(LayoutInflater.from(fragment.activity).inflate(R.layout.category_bottomsheet, null, false));
        dialog.setContentView(binding.getRoot());
        binding.titleText.setText(fragment.getString(R.string.select_card_type));
        binding.dividerView.setVisibility(View.GONE);
        if (!cardTypes.isEmpty()) {
            binding.recyclerView.addItemDecoration(new DividerItemDecoration(fragment.activity, DividerItemDecoration.VERTICAL));
            // The adapter is given the fragment's own list, so the rows shown match what the
            // fragment stores.
            binding.recyclerView.setAdapter(new CardIssuanceTypeAdapter(cardTypes, new CardTypeSelectionHandler(fragment, dialog)));
        } else {
            // With nothing to choose, the list is hidden and the empty view is shown so the sheet
            // isn't blank.
            binding.recyclerView.setVisibility(View.GONE);
            binding.emptyView.setVisibility(View.VISIBLE);
        }
        dialog.show();
    }
}
