/*
 * Checks the Aadhar update form held in UpdateAadharDetailsActivity's binding and, only when every
 * check passes, posts the user id, the names and the Aadhar number to the update endpoint. The
 * checks run in a fixed order: first name, last name, blank Aadhar, then Aadhar length. Only the
 * first failing check sets its layout error and takes focus. The response goes back to the
 * activity itself, parsed as RegisterUserResponse.
 */
package com.pelnovan.nmpml.activity.account;

import android.view.View;

import com.pelnovan.nmpml.api.ApiClient;
import com.pelnovan.nmpml.api.bean.RegisterUserResponse;
import com.pelnovan.nmpml.constants.ApiConstants;
import com.pelnovan.nmpml.utils.PrefsHelper;
import com.nmpml.R;

import java.util.HashMap;

/**
 * AadharSubmitClickListener Aadhar submit click listener
 */
public class AadharSubmitClickListener implements View.OnClickListener {

    public final UpdateAadharDetailsActivity activity;

    public AadharSubmitClickListener(UpdateAadharDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        boolean cancel = false;

        if (com.pelnovan.nmpml.utils.FormHelpers.isBlank(activity.binding.firstNameField)) {
            activity.binding.firstNameLayout.setError(
                    activity.getString(R.string.val_fname_msg));
            activity.binding.firstNameField.requestFocus();
            cancel = true;

        } else if (com.pelnovan.nmpml.utils.FormHelpers.isBlank(activity.binding.lastNameField)) {
            activity.binding.lastNameLayout.setError(
                    activity.getString(R.string.val_lname_msg));
            activity.binding.lastNameField.requestFocus();
            cancel = true;

        } else if (com.pelnovan.nmpml.utils.FormHelpers.isBlank(activity.binding.aadharField)) {
            activity.binding.aadharLayout.setError(
                    activity.getString(R.string.val_aadhar_msg));
            activity.binding.aadharField.requestFocus();
            cancel = true;

        } else if (activity.binding.aadharField.getText().toString().trim().length() < 14) {
            activity.binding.aadharLayout.setError(
                    activity.getString(R.string.val_aadhar_msg_correct));
            activity.binding.aadharField.requestFocus();
            cancel = true;
        }

        if (!cancel) {
            HashMap<String, Object> params = new HashMap<>();
            // The user id is kept in preferences as a string under USER_ID and is sent to the
            // server as an integer.
            params.put("userid", Integer.parseInt(
                    PrefsHelper.getInstance(activity).getString("USER_ID", "")));
            com.pelnovan.nmpml.utils.FormHelpers.putText(activity.binding.firstNameField, params, "fname");
            com.pelnovan.nmpml.utils.FormHelpers.putText(activity.binding.lastNameField, params, "lname");
            // The middle name is not validated above and is passed through the same helper as the
            // other names.
            com.pelnovan.nmpml.utils.FormHelpers.putText(activity.binding.middleNameField, params, "mname");
            // Strip spaces, dashes and brackets from the formatted Aadhar number
            params.put("aadhar_no", activity.binding.aadharField.getText().toString()
                    .replaceAll("[\\s\\-()]", ""));

            // Request id 1, with the activity as the callback that receives the parsed
            // RegisterUserResponse.
            new ApiClient(activity, true)
                    .postJsonRequest(1, params, ApiConstants.UPDATE_AADHAR_DETAILS, activity,
                            RegisterUserResponse.class);
        }
    }
}
