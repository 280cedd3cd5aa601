/*
 * Moves focus from the new password field to the fragment's confirm field when Enter is pressed
 * down, consuming that event. Other keys, and Enter on key-up, return false and pass through.
 */
package com.pelnovan.nmpml.activity.account;

import android.view.KeyEvent;
import android.view.View;

public class EnterKeyListener implements View.OnKeyListener {

    public final ChangePasswordFragment fragment;

    public EnterKeyListener(ChangePasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        if ((keyEvent.getAction() == KeyEvent.ACTION_DOWN) &&
                (keyCode == KeyEvent.KEYCODE_ENTER)) {
            fragment.confirmPasswordField.requestFocus();
            return true;
        }
        return false;
    }
}
