/*
 * Verifies a login OTP entered in a LoginActivity dialog. For non-empty input it builds a JSON
 * body with the code, device id and user name and posts it through CommonJsonObjectApi. The reply
 * is parsed with Gson into VerifyOtpResponse: success dismisses the dialog and retries login
 * through LoginActivity.attemptLoginFromStatic, while failure shows the server message in the
 * activity's activation dialog. Empty input shows an alert and calls no server.
 */
package com.pelnovan.nmpml.activity.account;

import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;
import com.pelnovan.nmpml.api.bean.CommonJsonObjectApi;
import com.pelnovan.nmpml.api.bean.VerifyOtpResponse;
import com.pelnovan.nmpml.constants.ApiConstants;
import com.pelnovan.nmpml.utils.AppUtils;
import com.nmpml.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * VerifyOtpClickListener Verify OTP button click
 */
public class VerifyOtpClickListener implements View.OnClickListener {

    public final LoginActivity activity;
    public final EditText otpInput;
    public final String deviceId;
    public final String userName;
    public final androidx.appcompat.app.AlertDialog dialog;

    public VerifyOtpClickListener(LoginActivity activity,
                                  EditText otpInput,
                                  String deviceId,
                                  String userName,
                                  androidx.appcompat.app.AlertDialog dialog) {

        this.activity = activity;
        this.otpInput = otpInput;
        this.deviceId = deviceId;
        this.userName = userName;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {

        if (!com.pelnovan.nmpml.utils.FormHelpers.isEmpty(otpInput)) {

            JSONObject obj = new JSONObject();

            try {
                // The code is sent as a number, so leading zeros are dropped; for example, "0123"
                // is sent as 123.
                obj.put("OTPCode", Integer.parseInt(otpInput.getText().toString().trim()));
                obj.put("DeviceID", deviceId);
                obj.put("UserName", userName);

            } catch (JSONException e) {
                // A JSONException is only printed, and the request is still sent with whatever
                // fields were added before it.
                e.printStackTrace();
            }

            new CommonJsonObjectApi(activity,
                    ApiConstants.VERIFY_LOGIN_OTP, obj, false, null, 1,
                    new CommonJsonObjectApi.ServiceResponseListener() {

                        @Override
                        public void onApiFail(String error_msg, String url) {
                            // A failed call is only printed along with its url; the dialog stays
                            // open.
                            System.out.println("apiUrl : " + url + " : " + error_msg);
                        }

                        @Override
                        public void onApiSuccess(JSONObject response, String url) {

                            // Gson parses the string form of the JSONObject, produced by the
                            // string concatenation.
                            VerifyOtpResponse mobileSentOtpResponse =
                                    new Gson().fromJson("" + response, VerifyOtpResponse.class);

                            boolean issuccess = mobileSentOtpResponse.isIssuccess();
                            // The message comes from the first data entry and is read before the
                            // success check, so it is ready for the failure dialog.
                            String message = mobileSentOtpResponse.getData().get(0).getMessage();

                            if (issuccess) {
                                dialog.dismiss();
                                LoginActivity.attemptLoginFromStatic(activity);
                            } else {
                                activity.showActivationDialog(message);
                            }
                        }

                        @Override
                        public void onInternetConnectivity() {
                            AppUtils.showNoInternetDialog(activity);
                        }
                    });

        } else {

            // The empty-input alert uses the same val_otp_msg string that the forgot-password OTP
            // screen shows in its toast.
            AppUtils.showAlert(activity,
                    activity.getString(R.string.val_otp_msg));
        }
    }
}
