/*
 * Handles the server reply to a grievance update from MyGrievanceActivity. An error shows as a
 * toast. A successful reply reloads the ticket list and then opens a success dialog whose text
 * reports that the grievance was reopened. The dialog's button closes it through
 * DialogDismissListener. On an authentication failure it requests a new token and, when the token
 * is valid, calls closeTicket again.
 */
package com.pelnovan.nmpml.activity.grievance;

import android.app.Dialog;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import com.pelnovan.nmpml.api.ApiClient;
import com.pelnovan.nmpml.api.BaseResponse;
import com.pelnovan.nmpml.api.UserTokenRequest;
import com.pelnovan.nmpml.api.bean.FavouriteItemResponse;
import com.pelnovan.nmpml.constants.ApiConstants;
import com.pelnovan.nmpml.databinding.BaseCardInfoBinding;
import com.pelnovan.nmpml.utils.ToastUtil;
import com.nmpml.R;

public class MyGrievanceReopenCallback implements ApiClient.AuthAwareCallback {
    public final MyGrievanceActivity activity;

    public MyGrievanceReopenCallback(MyGrievanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String errorMessage, String errorCode) {
        ToastUtil.showToast(activity, errorMessage);

    }

    @Override
    public void onSuccess(BaseResponse response, String apiUrl) {

        if (response != null && response.isIssuccess()) {
            FavouriteItemResponse itemResponse = (FavouriteItemResponse) response;
            itemResponse.getData().isEmpty();
            // The reload is started before the dialog is built, so the list refreshes while the
            // message is on screen.
            MyGrievanceActivity.reloadTickets(activity);

            Dialog dialog = new Dialog(activity);
            // The success layout is inflated with no parent and bound. It is set as the dialog
            // content before its title, message and button texts are filled from string resources.
            BaseCardInfoBinding bindingBase = DataBindingUtil.bind(LayoutInflater.from(activity).inflate(R.layout.dialog_success, null, false));
            dialog.setContentView(bindingBase.getRoot());
            bindingBase.setFirstText(activity.getString(R.string.my_grievance));
            bindingBase.setSecondText(activity.getString(R.string.your_grievance_reopen));
            bindingBase.setButtonText(activity.getString(R.string.okay));
            // The listener is given this dialog so that tapping the button dismisses exactly this
            // dialog.
            bindingBase.button.setOnClickListener(new DialogDismissListener(activity, dialog));
            dialog.show();
        }
    }

    @Override
    public void onAuthFailure() {
        try {
            // Exceptions from the token request are caught and dropped, and the no-internet
            // callback is empty, so closeTicket runs again only after a valid token.
            new UserTokenRequest(activity, ApiConstants.TOKEN_URL, false, null, new UserTokenRequest.UserTokenCallback() {
                @Override
                public void onResult(boolean isValidToken, String message) {
                    if (isValidToken) {
                        System.out.println("Tokenfound");
                        MyGrievanceActivity.closeTicket(activity);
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
