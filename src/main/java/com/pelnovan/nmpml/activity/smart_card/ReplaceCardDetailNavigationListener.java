/*
 * Unlike the other dialog buttons, this one starts ReplaceCardDetailActivity directly with an
 * Intent instead of going through the activity's static helpers.
 */
package com.pelnovan.nmpml.activity.smart_card;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.pelnovan.nmpml.activity.smart_card.replace_card.ReplaceCardDetailActivity;

/**
 * Dialog navigation button: dismiss the dialog and launch the replacement detail activity.
 */
public class ReplaceCardDetailNavigationListener implements View.OnClickListener {

    public final SmartCardOtpVerificationActivity activity;
    public final Dialog dialog;


    public ReplaceCardDetailNavigationListener(SmartCardOtpVerificationActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        Intent intent = new Intent(activity, ReplaceCardDetailActivity.class);
        // If ReplaceCardDetailActivity is already in the task, the screens above it are finished
        // so it ends up on top rather than stacking another copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }
}
