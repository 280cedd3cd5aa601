/*
 * Token-request callback that resubmits the grievance through the activity held by a
 * RaiseTicketCallback once a token is obtained.
 */
package com.pelnovan.nmpml.activity.grievance;

import com.pelnovan.nmpml.api.UserTokenRequest.UserTokenCallback;

public class TokenResultListener implements UserTokenCallback {

    public final RaiseTicketActivity.RaiseTicketCallback activityHolder;

    public TokenResultListener(final RaiseTicketActivity.RaiseTicketCallback activityHolder){
        this.activityHolder = activityHolder;
    }

    @Override
    public void onInternetConnectivity() {

    }

    @Override
    public void onResult(boolean b, String s) {
        // A false result and the connectivity callback both do nothing, so no retry or message
        // follows a failure.
        if (b) {
            System.out.println("Tokenfound");
            RaiseTicketActivity.resubmitGrievance(activityHolder.activity);
        }
    }
}
