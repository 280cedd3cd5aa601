/*
 * Receives the card-category list fetched for the chosen card type and shows it as a bottom sheet
 * picker. On success the fragment's shared cardCategories list is refilled in place. A
 * CategoryBottomSheetBinding is then inflated and either given a CardCategoryAdapter, whose clicks
 * go to CardCategorySelectionHandler, or switched to its empty view. Errors only produce a toast,
 * so the fragment's earlier category list stays as it was.
 */
package com.pelnovan.nmpml.fragment.smart_card;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pelnovan.nmpml.activity.smart_card.register_application.CardCategoryAdapter;
import com.pelnovan.nmpml.api.ApiClient;
import com.pelnovan.nmpml.api.bean.GenericApiResponse;
import com.pelnovan.nmpml.api.bean.smart_card_recharge.CardCategoryByTypeResponse;
import com.pelnovan.nmpml.databinding.CategoryBottomSheetBinding;
import com.pelnovan.nmpml.utils.ToastUtil;
import com.nmpml.R;

import java.util.List;

public class CardCategoryLoadHandler implements ApiClient.GenericResponseCallback<List<CardCategoryByTypeResponse>> {
    public final CardRegistrationStepFourFragment fragment;

    public CardCategoryLoadHandler(CardRegistrationStepFourFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(String error, String errorCode) {
        ToastUtil.showToast(CardRegistrationStepFourFragment.getCardCategoryActivity(fragment), error);
    }

    @Override
    public void onSuccess(GenericApiResponse<List<CardCategoryByTypeResponse>> data, String errorCode) {
        List<CardCategoryByTypeResponse> responseData = data.getData();
        // Clearing before adding replaces the contents instead of appending, so repeated taps on
        // the category field don't pile up results from earlier fetches.
        fragment.cardCategories.clear();
        fragment.cardCategories.addAll(responseData);
        List<CardCategoryByTypeResponse> cardCategories = fragment.cardCategories;
        BottomSheetDialog dialog = new BottomSheetDialog(fragment.activity);
        CategoryBottomSheetBinding binding = (CategoryBottomSheetBinding) DataBindingUtil.bind(LayoutInflater.from(fragment.activity).inflate(R.layout.category_bottomsheet, null, false));
        dialog.setContentView(binding.getRoot());
        binding.titleText.setText(R.string.select_card_category);
        binding.dividerView.setVisibility(View.GONE);
        if (!cardCategories.isEmpty()) {
            binding.recyclerView.addItemDecoration(new DividerItemDecoration(fragment.activity, DividerItemDecoration.VERTICAL));
            // The selection handler gets this dialog so it can dismiss the sheet once a category
            // is tapped.
            binding.recyclerView.setAdapter(new CardCategoryAdapter(fragment.cardCategories, new CardCategorySelectionHandler(fragment, dialog)));
        } else {
            // An empty response leaves nothing to select, so the list is hidden and the empty view
            // is shown instead of a blank sheet.
            binding.recyclerView.setVisibility(View.GONE);
            binding.emptyView.setVisibility(View.VISIBLE);
        }
        dialog.show();
    }
}
