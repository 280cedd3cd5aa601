/*
 * When the user taps an ID proof type in the bottom sheet built by SmartCardStepThreeFragment,
 * this closes that sheet, shows the type's name in the ID proof field and stores the chosen item
 * in selectedIdProof, which the step's Next button requires.
 */
package com.pelnovan.nmpml.fragment.smart_card;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pelnovan.nmpml.activity.smart_card.register_application.ItemClickListener;
import com.pelnovan.nmpml.api.bean.smart_card_recharge.IdProofTypesResponse;

public class IdProofTypeSelectCallback implements ItemClickListener {

    public final SmartCardStepThreeFragment fragment;
    public final BottomSheetDialog dialog;

    public IdProofTypeSelectCallback(SmartCardStepThreeFragment fragment, BottomSheetDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(Object object) {
        IdProofTypesResponse response = (IdProofTypesResponse) object;
        dialog.dismiss();

        fragment.binding6.tieIdProof.setText(response.getStrIDProofType());
        fragment.selectedIdProof = response;
    }
}
