/*
 * Cancel-button handler for a LoginActivity AlertDialog: it only dismisses the dialog and runs no
 * callback. The stored activity is never read by onClick.
 */
package com.pelnovan.nmpml.activity.account;

import android.view.View;

/**
 * DismissDialogClickListener Cancel button click
 */
public class DismissDialogClickListener implements View.OnClickListener {

    public final LoginActivity activity;
    public final androidx.appcompat.app.AlertDialog dialog;

    public DismissDialogClickListener(LoginActivity activity,
                                      androidx.appcompat.app.AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
