/*
 * Click handler for a close view in a RegisterActivity dialog. It dismisses the dialog it was
 * built with, then calls the activity's onBackPressed, matching what cancelling that dialog does.
 */
package com.pelnovan.nmpml.activity.account;

import android.app.Dialog;
import android.view.View;

/**
 * RegisterDialogCloseListener Register dialog close action
 */
public class RegisterDialogCloseListener implements View.OnClickListener {

    public final RegisterActivity activity;
    public final Dialog dialog;

    public RegisterDialogCloseListener(RegisterActivity activity,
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
