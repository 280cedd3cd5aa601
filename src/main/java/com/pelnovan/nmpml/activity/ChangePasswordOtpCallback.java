/*
 * Handles the server reply to a change-password OTP request. It reads the reply's "data" array and
 * its "message" and "issuccess" fields; on success with a non-empty array it restarts the
 * activity's OTP countdown, and each branch then shows the server's message as a toast. A failed
 * request shows a fixed retry message instead.
 */
package com.pelnovan.nmpml.activity;

import android.view.View;

import androidx.lifecycle.Lifecycle;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.pelnovan.nmpml.api.ApiClient;
import com.pelnovan.nmpml.api.bean.ChangePasswordOTPInfo;
import com.pelnovan.nmpml.utils.ToastUtil;

import java.util.ArrayList;

public class ChangePasswordOtpCallback implements ApiClient.ApiCallback {

    public final ChangePasswordOTPActivity activity;

    public ChangePasswordOtpCallback(ChangePasswordOTPActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onApiSuccess(org.json.JSONObject response, String apiName) {
        try {
            // getJSONArray throws when "data" is missing or is not an array; the catch below then
            // ends the method with no toast.
            org.json.JSONArray jsonArray = response.getJSONArray("data");
            ArrayList<ChangePasswordOTPInfo> changePasswordOTPInfos = new Gson().fromJson(jsonArray.toString(), new TypeToken<ArrayList<ChangePasswordOTPInfo>>() {
            }.getType());

            // The reply is parsed again with Gson to read the message and success flag; if either
            // field is missing, get returns null and the call throws, which also ends without a
            // toast.
            JsonObject jsonObject = new Gson().fromJson("" + response, JsonObject.class);
            String message = jsonObject.get("message").getAsString();
            boolean issuccess = jsonObject.get("issuccess").getAsBoolean();
            if ((changePasswordOTPInfos != null && changePasswordOTPInfos.size() > 0)) {
                if (issuccess) {
                    // A new countdown is built for the full ten minutes; while paused, onResume
                    // builds it. Without a timer, the timer text stays hidden.
                    if (activity.countDownTimer != null) {
                        activity.timerText.setVisibility(View.VISIBLE);
                        activity.resendCodeText.setVisibility(View.GONE);
                        // The old timer is cancelled before the restart so two countdowns do not
                        // run at once.
                        activity.countDownTimer.cancel();
                        // Ten minutes in milliseconds: 10 × 60 × 1000 = 600000.
                        activity.timeoutMillis = 10 * 60 * 1000L;
                        if (activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) activity.startCountDown();
                    } else {
                        activity.timerText.setVisibility(View.GONE);
                    }
                    if (changePasswordOTPInfos.get(0).getResult().equalsIgnoreCase("M200")) {
                        ToastUtil.showToast(activity, message);
                    } else {
                        ToastUtil.showToast(activity, message);
                    }
                } else {
                    ToastUtil.showToast(activity, message);
                }
            } else {
                ToastUtil.showToast(activity, message);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onError(String errorMessage, String apiName) {
        System.out.println("apiName : " + apiName + " errorMessage : " + errorMessage);
        ToastUtil.showToast(activity, "Problem occured please try again later.");
    }
}
