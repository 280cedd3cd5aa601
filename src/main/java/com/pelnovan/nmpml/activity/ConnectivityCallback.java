/*
 * Handles a JSON API request's callbacks for the home screen: a connectivity problem shows the
 * no-internet dialog, and the request's result is ignored.
 */
package com.pelnovan.nmpml.activity;

import com.pelnovan.nmpml.api.JsonApiRequest;

public class ConnectivityCallback implements JsonApiRequest.ApiCallback {

    public final HomeActivity activity;

    public ConnectivityCallback(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInternetConnectivity() {
        com.pelnovan.nmpml.utils.ScreenHelpers.showNoInternetDialog(activity);
    }

    @Override
    public void onResult(boolean success, String message) {
    }
}
