/*
 * Handles the outcome of a JsonApiRequest made for the pass list activity: a missing connection
 * shows the no-internet dialog, and a finished request may refresh the pass list.
 */
package com.pelnovan.nmpml.activity.digital_pass;

import com.pelnovan.nmpml.api.JsonApiRequest;

public class ConnectivityCallback implements JsonApiRequest.ApiCallback {

    public final DigitalPassActivity activity;
    public final int action;

    public ConnectivityCallback(DigitalPassActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onResult(boolean success, String result) {
        // Only action 1 refreshes the list, whatever success and result say; any other action
        // ignores the result.
        if (action == 1) {
            DigitalPassActivity.refreshPassList(activity);
        }
    }

    @Override
    public void onInternetConnectivity() {
        com.pelnovan.nmpml.utils.ScreenHelpers.showNoInternetDialog(activity);
    }
}
