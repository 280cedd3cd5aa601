/*
 * Applies a card type picked from the bottom sheet and dismisses the sheet. When a different type
 * replaces an earlier one, it calls resetSelection with 0 so the category and top-up tied to the
 * old type are cleared. It then stores the type and writes its name into cardNumberInput.
 */
package com.pelnovan.nmpml.fragment.smart_card;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pelnovan.nmpml.activity.smart_card.register_application.ItemClickListener;
import com.pelnovan.nmpml.api.bean.smart_card_recharge.CardIssuanceType;

public class CardTypeSelectionHandler implements ItemClickListener {
    public final CardRegistrationStepFourFragment fragment;
    public final BottomSheetDialog dialog;

    public CardTypeSelectionHandler(CardRegistrationStepFourFragment fragment, BottomSheetDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(Object item) {
        CardIssuanceType type = (CardIssuanceType) item;
        dialog.dismiss();
        if (fragment.selectedCardType != null && fragment.selectedCardType.getIntCardIssuanceTypeID() != type.getIntCardIssuanceTypeID()) {
            CardRegistrationStepFourFragment.resetSelection(fragment, 0);
        }
        fragment.selectedCardType = type;
        fragment.binding4.cardNumberInput.setText(type.getStrCardIssuanceType());
    }
}
