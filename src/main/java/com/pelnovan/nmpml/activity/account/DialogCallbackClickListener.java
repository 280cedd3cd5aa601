/*
 * Confirm-button handler for a LoginActivity AlertDialog: it runs the optional DialogCallback and
 * then dismisses the dialog.
 */
package com.pelnovan.nmpml.activity.account;

import android.view.View;

/**
 * DialogCallbackClickListener Callback button click
 */
public class DialogCallbackClickListener implements View.OnClickListener {

    public final LoginActivity activity;
    public final LoginActivity.DialogCallback callback;
    public final androidx.appcompat.app.AlertDialog dialog;

    public DialogCallbackClickListener(LoginActivity activity,
                                       LoginActivity.DialogCallback callback,
                                       androidx.appcompat.app.AlertDialog dialog) {
        this.activity = activity;
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {

        // A null callback is allowed and makes the button a plain dismiss. The callback runs
        // before dismiss, so it executes while the dialog is still showing.
        if (callback != null) {
            callback.onConfirm();
        }

        dialog.dismiss();
    }
}
