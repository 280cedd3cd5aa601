/*
 * Receives a user token request's outcome for the home screen; success only prints a console line,
 * while failure and connectivity callbacks do nothing.
 */
package com.pelnovan.nmpml.activity;

import com.pelnovan.nmpml.api.UserTokenRequest;

public class TokenCallback implements UserTokenRequest.UserTokenCallback {

    public final HomeActivity activity;

    public TokenCallback(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInternetConnectivity() {

    }

    @Override
    public void onResult(boolean success, String message) {
        if (success) {
           System.out.println("Tokenfound");
        }
    }

}
