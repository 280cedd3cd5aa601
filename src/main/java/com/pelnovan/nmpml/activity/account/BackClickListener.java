/*
 * Click handler that closes RegisterActivity by calling finish directly, rather than going through
 * onBackPressed as the register dialog listeners do.
 */
package com.pelnovan.nmpml.activity.account;

import android.view.View;

/**
 * BackClickListener finishes the register screen
 */
public class BackClickListener implements View.OnClickListener {

    public final RegisterActivity activity;

    public BackClickListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
