/*
 * Closes the home dialog, then activates the account and rebuilds the navigation menu, in that
 * order so the menu is built after activation.
 */
package com.pelnovan.nmpml.activity;

import android.content.DialogInterface;

public class HomeDialogListener implements DialogInterface.OnClickListener {

    public final HomeActivity activity;

    public HomeDialogListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.activateAccount();
        activity.setupNavigationMenu();
    }
}
