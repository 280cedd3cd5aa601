/*
 * Applies a category picked from the bottom sheet. It dismisses the sheet and clears the dependent
 * top-up choice when the category actually changes. It then stores the category and shows its name
 * in mobileNumberInput.
 */
package com.pelnovan.nmpml.fragment.smart_card;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pelnovan.nmpml.activity.smart_card.register_application.ItemClickListener;
import com.pelnovan.nmpml.api.bean.smart_card_recharge.CardCategoryByTypeResponse;

public class CardCategorySelectionHandler implements ItemClickListener {
    public final CardRegistrationStepFourFragment fragment;
    public final BottomSheetDialog dialog;

    public CardCategorySelectionHandler(CardRegistrationStepFourFragment fragment, BottomSheetDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(Object item) {
        CardCategoryByTypeResponse category = (CardCategoryByTypeResponse) item;
        dialog.dismiss();
        // The comparison is by category ID, so picking the same category again keeps the top-up.
        // The first pick, made while nothing is selected yet, clears nothing.
        if (fragment.selectedCategory != null && fragment.selectedCategory.getCardCategoryID() != category.getCardCategoryID()) {
            CardRegistrationStepFourFragment.resetSelection(fragment, 1);
        }
        fragment.selectedCategory = category;
        fragment.binding4.mobileNumberInput.setText(String.valueOf(category.getCardCategory()));
    }
}
