/*
 * Handles the OTP confirmation reply of the change-password flow. It reads the "data" array and
 * the top-level "issuccess" flag. On success it shows the first entry's own message and may send
 * the user back to the home screen.
 */
package com.pelnovan.nmpml.activity;

import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.pelnovan.nmpml.api.ApiClient;
import com.pelnovan.nmpml.api.bean.ChangePasswordOTPInfo;
import com.pelnovan.nmpml.utils.ToastUtil;
import com.nmpml.R;

import java.util.ArrayList;

/**
 * Api Callback For Changing Password OTP
 */

public class ChangePasswordOTPCallback implements ApiClient.ApiCallback {
    public final ChangePasswordOTPActivity activity;

    public ChangePasswordOTPCallback(ChangePasswordOTPActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String errorMessage, String apiName) {
        System.out.println("apiName : "+apiName + " errorMessage : "+errorMessage);
        // Unlike the change-password callback, the error toast text comes from a string resource.
        ToastUtil.showToast(activity,this.activity.getResources().getString(R.string.problem_occured_try_again));
    }

    @Override
    public void onApiSuccess(org.json.JSONObject jsonResponse, String apiName) {
        try {

            org.json.JSONArray jsonObject = jsonResponse.getJSONArray("data");
            // The list is parsed with a TypeToken so Gson keeps the element type
            // ChangePasswordOTPInfo.
            ArrayList<ChangePasswordOTPInfo> currentStopBeanList = new Gson().fromJson(jsonObject.toString(),                new TypeToken<ArrayList<ChangePasswordOTPInfo>>() {}.getType());

            JsonObject resultJson = new Gson().fromJson("" + jsonResponse, JsonObject.class);
            boolean isSuccess = resultJson.get("issuccess").getAsBoolean();

            // An empty list, or issuccess false, shows nothing at all. All three conditions must
            // hold before any toast.
            if (currentStopBeanList != null && currentStopBeanList.size() > 0 && isSuccess) {
                if (currentStopBeanList.get(0).getResult().equalsIgnoreCase("M200")) {
                    // The toast shows the message of the first data entry, not a top-level message
                    // field.
                    ToastUtil.showToast(activity,currentStopBeanList.get(0).getMessage());
                    Intent i  = new Intent(activity,HomeActivity.class);
                    // With FLAG_ACTIVITY_CLEAR_TOP, an existing HomeActivity in the task is
                    // brought forward and the screens above it are closed, so back does not return
                    // to the OTP screen.
                    i.addFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivity(i);

                } else {
                    ToastUtil.showToast(activity,currentStopBeanList.get(0).getMessage());
                }
            }
        } catch (Exception ignored) {

        }

    }
}
