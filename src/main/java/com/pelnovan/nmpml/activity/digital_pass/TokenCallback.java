/*
 * Once the user token request answers, cached or fresh, asks the activity held by the
 * PassDetailsCallback for route details; a connectivity failure does nothing.
 */
package com.pelnovan.nmpml.activity.digital_pass;

import com.pelnovan.nmpml.api.UserTokenRequest;

public class TokenCallback implements UserTokenRequest.UserTokenCallback {
    public final DigitalPassDetailsNewActivity.PassDetailsCallback activityHolder;

    public TokenCallback(DigitalPassDetailsNewActivity.PassDetailsCallback activityHolder) {
        this.activityHolder = activityHolder;
    }

    @Override
    public void onResult(boolean isCached, String data) {
        // isCached only adds a log line; both cases continue the same way.
        if (isCached) System.out.println("Tokenfound");
        DigitalPassDetailsNewActivity.requestRouteDetails(activityHolder.digitalPassActivity);
    }

    @Override
    public void onInternetConnectivity() {

    }
}
