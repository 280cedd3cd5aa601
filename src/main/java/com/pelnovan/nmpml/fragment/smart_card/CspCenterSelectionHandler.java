/*
 * Applies a CSP center tapped in the bottom sheet. It closes the sheet, shows the center's name in
 * amountInput and stores the center as selectedCsp. The apply branch checks amountInput text to
 * decide whether a center was chosen, then reads the center ID from selectedCsp.
 */
package com.pelnovan.nmpml.fragment.smart_card;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pelnovan.nmpml.activity.smart_card.replace_card.CspCenterAdapter;
import com.pelnovan.nmpml.api.bean.smart_card_recharge.CSPCenterResponse;

public class CspCenterSelectionHandler implements CspCenterAdapter.OnCspCenterSelectedListener {
    public final CardRegistrationStepFourFragment fragment;
    public final BottomSheetDialog dialog;

    public CspCenterSelectionHandler(CardRegistrationStepFourFragment fragment, BottomSheetDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onCspCenterSelected(CSPCenterResponse center) {
        dialog.dismiss();
        fragment.binding4.amountInput.setText(String.valueOf(center.getStrCSPCenterName()));
        fragment.selectedCsp = center;
    }
}
