package com.pelnovan.nmpml.activity.account;

import android.view.KeyEvent;
import android.view.View;

/**
 * KeyDownListener consumes key-down events on the OTP pin view
 */
public class KeyDownListener implements View.OnKeyListener {

    public KeyDownListener(OtpCodeFragment otpCodeFragment) {
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Returns true for every key-down, so the view never handles one; key-ups pass through.
        return (event.getAction() == KeyEvent.ACTION_DOWN);
    }
}
