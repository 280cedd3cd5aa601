/*
 * Click handler for a close view inside a dialog of UpdateAadharDetailsActivity. It dismisses the
 * dialog it was built with, then calls the activity's onBackPressed, so closing acts the same as
 * cancelling that dialog.
 */
package com.pelnovan.nmpml.activity.account;

import android.app.Dialog;
import android.view.View;

/**
 * AadharDialogCloseListener Aadhar dialog close action
 */
public class AadharDialogCloseListener implements View.OnClickListener {

    public final UpdateAadharDetailsActivity activity;
    public final Dialog dialog;

    public AadharDialogCloseListener(UpdateAadharDetailsActivity activity,
                                     Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        dialog.dismiss();
        activity.onBackPressed();
    }
}
