/*
 * Base activity adding showActivationDialog, which shows a message whose OK button, having no
 * listener, only closes the dialog. LoginActivity overrides it with its own dialog.
 */
package com.pelnovan.nmpml.activity;

import androidx.appcompat.app.AlertDialog;

import com.dradaria.checkappversion.activity.BaseAppActivity;

/**
 * Base of the screens that depend on the user's account, shown in the language the user chose
 * (BaseAppActivity). The home screen offers re-activation when the account is active on another
 * device.
 */
public class AccountActivationActivity extends BaseAppActivity {

    public void showActivationDialog(String msg) {
        new AlertDialog.Builder(this).setMessage(msg).setPositiveButton(android.R.string.ok, null).show();
    }
}
