/*
 * Handles the server reply to a feedback submission. A reply that is valid JSON is read as an
 * array and scanned for a Status value; a status of "1" shows a success toast and closes the
 * screen, and any other value shows a server error. A reply that is not valid JSON shows an
 * invalid-response message, and a failed request shows a retry message.
 */
package com.pelnovan.nmpml.activity;

import android.widget.Toast;

import com.pelnovan.nmpml.api.ApiClient;
import com.pelnovan.nmpml.constants.AppUtils;
import com.nmpml.R;

public class FeedbackSubmitCallback implements ApiClient.StringCallback {

    public final FeedbackActivity activity;

    public FeedbackSubmitCallback(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response, String apiName) {
        try {
            if (AppUtils.isValidJson(response)) {
                String status = "";
                org.json.JSONArray array = new org.json.JSONArray(response);
                // Each element with a non-null Status overwrites the last, so the final such
                // element decides; with none, status stays empty and counts as failure.
                for (int i = 0; i < array.length(); i++) {
                    org.json.JSONObject json = array.getJSONObject(i);
                    if (json.has("Status") && !org.json.JSONObject.NULL.equals(json.opt("Status")))
                        status = json.get("Status").toString();
                }

                if ((status.equalsIgnoreCase("1"))) {
                    Toast.makeText(activity, "Feedback submitted successfully.", Toast.LENGTH_SHORT).show();
                    activity.finish();
                } else {
                    Toast.makeText(activity, activity.getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(activity, activity.getResources().getString(R.string.invalid_server_response), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String errorMessage, String apiName) {
        Toast.makeText(activity, activity.getResources().getString(R.string.problem_occured_try_again), Toast.LENGTH_SHORT).show();
    }
}
