/*
 * Receives the outcome of a user token request. On success it prints a marker line and has the
 * search activity load schedule routes; failures and the connectivity callback do nothing.
 */
package com.pelnovan.nmpml.activity.bus_between_two_location;

import com.pelnovan.nmpml.api.UserTokenRequest;

public class TokenCallback implements UserTokenRequest.UserTokenCallback {
    public final SearchRouteBetweenStationsActivity.SearchTokenCallback searchCallback;

    public TokenCallback(SearchRouteBetweenStationsActivity.SearchTokenCallback searchCallback) {
        this.searchCallback = searchCallback;
    }

    public void onResult(boolean success, String message) {
        if (success) {
            System.out.println("Tokenfound");
            this.searchCallback.activity.loadScheduleRoutes();
        }
    }

    public void onInternetConnectivity() {

    }
}
