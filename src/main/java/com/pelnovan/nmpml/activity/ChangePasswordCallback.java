/*
 * Handles the change-password API reply. It turns the "data" array into ChangePasswordOTPInfo
 * entries and reads the top-level "message" and "issuccess" fields from the same response. It then
 * toasts the message, and opens the OTP screen only on one combination of flags.
 */
package com.pelnovan.nmpml.activity;

import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.pelnovan.nmpml.api.ApiClient;
import com.pelnovan.nmpml.api.bean.ChangePasswordOTPInfo;
import com.pelnovan.nmpml.utils.ToastUtil;

import java.util.ArrayList;

/**
 * Api Callback For Change Password
 */

public class ChangePasswordCallback implements ApiClient.ApiCallback {
    public final ChangePasswordActivity activity;

    public ChangePasswordCallback(ChangePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String errorMessage, String apiName) {
        // Failures are only logged to standard output; the user sees a fixed generic toast, not
        // the server message.
        System.out.println("apiName : " + apiName + " errorMessage : " + errorMessage);
        ToastUtil.showToast(activity, "Problem occured please try again later.");
    }

    @Override
    public void onApiSuccess(org.json.JSONObject jsonResponse, String apiName) {
        try {
            org.json.JSONArray jsonObject = jsonResponse.getJSONArray("data");
            // The "data" array is parsed on its own with a TypeToken, because Gson needs the full
            // generic type to build the list.
            ArrayList<ChangePasswordOTPInfo> changePasswardOtpList = new Gson().fromJson(jsonObject.toString(), new TypeToken<ArrayList<ChangePasswordOTPInfo>>() {
            }.getType());
            // The whole response is parsed again as a Gson tree to read the top-level fields. If
            // "data", "message" or "issuccess" is missing, the exception is caught below and
            // nothing is shown.
            JsonObject resultJson = new Gson().fromJson("" + jsonResponse, JsonObject.class);
            String message = resultJson.get("message").getAsString();
            boolean isSuccess = resultJson.get("issuccess").getAsBoolean();
            // Every branch toasts the server message. Only a non-empty list, with issuccess true
            // and a first entry whose result equals "M200" ignoring case, also starts
            // ChangePasswordOTPActivity.
            if (changePasswardOtpList != null && changePasswardOtpList.size() > 0) {
                if (isSuccess) {
                    if (changePasswardOtpList.get(0).getResult().equalsIgnoreCase("M200")) {
                        ToastUtil.showToast(activity, message);
                        Intent intent = new Intent(activity, ChangePasswordOTPActivity.class);
                        activity.startActivity(intent);
                    } else {
                        ToastUtil.showToast(activity, message);
                    }
                } else {
                    ToastUtil.showToast(activity, message);
                }
            } else {
                ToastUtil.showToast(activity, message);
            }
        } catch (Exception ignored) {
        }
    }
}
