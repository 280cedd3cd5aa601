/*
 * Handles the server reply to a ticket action on MyGrievanceActivity. An error reply shows its
 * message as a toast. A successful reply shows the first status message, if there is one, and then
 * reloads the ticket list. When authentication fails it asks for a new token and, if that token is
 * valid, calls acceptTicket again on the same screen.
 */
package com.pelnovan.nmpml.activity.grievance;

import com.pelnovan.nmpml.api.ApiClient;
import com.pelnovan.nmpml.api.BaseResponse;
import com.pelnovan.nmpml.api.UserTokenRequest;
import com.pelnovan.nmpml.api.bean.FavouriteItemResponse;
import com.pelnovan.nmpml.constants.ApiConstants;
import com.pelnovan.nmpml.utils.ToastUtil;

public class FavouriteStatusCallback implements ApiClient.AuthAwareCallback {
    public final MyGrievanceActivity activity;

    public FavouriteStatusCallback(MyGrievanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String errorMessage, String errorCode) {

        ToastUtil.showToast(activity, errorMessage);
    }

    @Override
    public void onSuccess(BaseResponse baseResponse, String apiUrl) {
        if (baseResponse != null && baseResponse.isIssuccess()) {
            FavouriteItemResponse itemResponse = (FavouriteItemResponse) baseResponse;
            if (!itemResponse.getData().isEmpty()) {
                // Only the first entry's message is shown, and the cast expects that entry to be a
                // StatusData.
                FavouriteItemResponse.StatusData statusData = (FavouriteItemResponse.StatusData) itemResponse.getData().get(0);
                ToastUtil.showToast(activity, statusData.getMessage());
            }
            // The reload runs on every successful reply, even when the data list is empty.
            MyGrievanceActivity.reloadTickets(activity);
        }
    }

    @Override
    public void onAuthFailure() {
        try {
            // Exceptions from the token request are caught and dropped, and the no-internet
            // callback does nothing, so the action is retried only when a valid token comes back.
            new UserTokenRequest(activity, ApiConstants.TOKEN_URL, false, null, new UserTokenRequest.UserTokenCallback() {
                @Override
                public void onResult(boolean isValidToken, String message) {
                    if (isValidToken) {
                        System.out.println("Tokenfound");
                        MyGrievanceActivity.acceptTicket(activity);
                    }
                }

                @Override
                public void onInternetConnectivity() {

                }
            });
        } catch (Exception e) {
        }
    }
}
