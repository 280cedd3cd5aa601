/*
 * Click handler that dismisses the AlertDialog it was given. The stored LoginActivity is never
 * read by onClick, so the activity itself is left untouched.
 */
package com.pelnovan.nmpml.activity.account;

import android.view.View;

/**
 * CloseDialogClickListener Close dialog
 */
public class CloseDialogClickListener implements View.OnClickListener {

    public final LoginActivity activity;
    public final androidx.appcompat.app.AlertDialog dialog;

    public CloseDialogClickListener(LoginActivity activity,
                                    androidx.appcompat.app.AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
