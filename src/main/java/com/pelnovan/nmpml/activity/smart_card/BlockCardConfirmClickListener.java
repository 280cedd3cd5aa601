/*
 * Click handler for a dialog button that closes the dialog it holds and then hands control to the
 * activity's static openReplaceCardDetail step.
 */
package com.pelnovan.nmpml.activity.smart_card;

import android.app.Dialog;
import android.view.View;

public class BlockCardConfirmClickListener implements View.OnClickListener {

    public final SmartCardOtpVerificationActivity activity;
    public final Dialog dialog;

    public BlockCardConfirmClickListener(SmartCardOtpVerificationActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Dismissed first so the dialog is already closing before the next step starts.
        dialog.dismiss();
        SmartCardOtpVerificationActivity.openReplaceCardDetail(activity);
    }
}
