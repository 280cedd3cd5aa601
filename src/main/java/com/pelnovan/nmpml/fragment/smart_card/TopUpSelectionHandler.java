/*
 * Applies a picked top-up. It closes the sheet, stores the choice as selectedTopUp and shows its
 * amount in nameInput. It then writes the fee plus the top-up into amountPaidInput, which apply
 * sends as the total.
 */
package com.pelnovan.nmpml.fragment.smart_card;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pelnovan.nmpml.adapter.SmartCardTopUpAdapter;
import com.pelnovan.nmpml.api.bean.smart_card_recharge.SmartCardTopUpInfo;

public class TopUpSelectionHandler implements SmartCardTopUpAdapter.TopUpSelectionListener {
    public final CardRegistrationStepFourFragment fragment;
    public final BottomSheetDialog dialog;

    public TopUpSelectionHandler(CardRegistrationStepFourFragment fragment, BottomSheetDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onTopUpSelected(SmartCardTopUpInfo pSmartCardTopUpInfo) {
        dialog.dismiss();
        fragment.selectedTopUp = pSmartCardTopUpInfo;
        fragment.binding4.nameInput.setText(String.valueOf(pSmartCardTopUpInfo.getIntTopUpAmount()));
        int topUpAmount = fragment.selectedTopUp.getIntTopUpAmount();
        // The fee text must parse as an int, or parseInt throws NumberFormatException. For
        // example, a fee of "50" and a top-up of 100 give 150.
        int totalAmount = Integer.parseInt(fragment.binding4.cardIssuanceFeesInput.getText().toString()) + topUpAmount;
        fragment.binding4.amountPaidInput.setText(String.valueOf(totalAmount));
    }
}
