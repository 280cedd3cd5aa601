/*
 * Receives the result of a login request for LoginActivity. On success it opens the home screen
 * through the static helper and finishes the login activity; a failed result is ignored, and msg
 * is unused. Lost connectivity shows the no-internet dialog instead.
 */
package com.pelnovan.nmpml.activity.account;

import com.pelnovan.nmpml.utils.ScreenHelpers;

import com.pelnovan.nmpml.api.JsonApiRequest;

/**
 * LoginResultListener Login result listener
 */
public class LoginResultListener implements JsonApiRequest.ApiCallback {

    public final LoginActivity activity;

    public LoginResultListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean success, String msg) {

        if (success) {

            LoginActivity.navigateToHome(activity);
            activity.finish();
        }
    }

    @Override
    public void onInternetConnectivity() {
        ScreenHelpers.showNoInternetDialog(activity);
    }
}
