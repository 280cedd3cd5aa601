/*
 * Form for setting a new password on the signed-in mobile number. The number is prefilled from
 * encrypted preferences. The tap on the change button runs the field checks in order and sends
 * language, mobile number and password to the change-password URL, with ChangePasswordCallback
 * handling the reply. Other buttons show the password rules or go back.
 */
package com.pelnovan.nmpml.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import com.pelnovan.nmpml.utils.ScreenHelpers;

import com.pelnovan.nmpml.api.ApiClient;
import com.pelnovan.nmpml.constants.ApiConstants;
import com.pelnovan.nmpml.databinding.ActivityChangePasswordBinding;
import com.pelnovan.nmpml.utils.EncryptedSharedPreferences;
import com.pelnovan.nmpml.utils.AppUtils;
import com.pelnovan.nmpml.utils.PrefsHelper;
import com.nmpml.R;

import org.json.JSONObject;

public class ChangePasswordActivity extends BaseActivity implements View.OnClickListener {

    public ActivityChangePasswordBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated through data binding, and this activity becomes its click
        // handler; onClick tells the views apart by id.
        binding = (ActivityChangePasswordBinding) DataBindingUtil.setContentView(this, R.layout.activity_change_password);
        binding.setClickHandler(this);

        EncryptedSharedPreferences prefs = PrefsHelper.getInstance(this);

        // Falls back to an empty field when no number was saved.
        binding.mobileInput.setText(prefs.getString("USER_MOBILE_NO", ""));

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_change_password:
                // The checks run in a fixed order: password empty, password complexity,
                // confirmation empty, then mismatch. The first failure puts an error on its field,
                // focuses it and sends nothing. All checks work on trimmed text.
                if (TextUtils.isEmpty(binding.passwordInput.getText().toString().trim())) {
                    binding.passwordLayout.setError(getString(R.string.val_password_msg));
                    binding.passwordInput.requestFocus();
                } else if (!AppUtils.isValidPassword(binding.passwordInput.getText().toString().trim())) {
                    binding.passwordLayout.setError(getString(R.string.val_password_complexity_msg));
                    binding.passwordInput.requestFocus();
                } else if (TextUtils.isEmpty(binding.confirmPasswordInput.getText().toString().trim())) {
                    binding.confirmPasswordLayout.setError(getString(R.string.val_password_msg));
                    binding.confirmPasswordInput.requestFocus();
                } else if (!binding.passwordInput.getText().toString().trim()
                        .equals(binding.confirmPasswordInput.getText().toString().trim())) {
                    binding.confirmPasswordLayout.setError(getString(R.string.password_mismatch_msg));
                    binding.confirmPasswordInput.requestFocus();
                } else {
                    // The JSON body has three keys, lan, mobileNo and password; an exception while
                    // filling it is only printed, and the request below still goes out.
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("lan", ScreenHelpers.getLanguage());
                        jsonObject.put("mobileNo", binding.mobileInput.getText().toString().trim());
                        jsonObject.put("password", binding.passwordInput.getText().toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The OTP screen's resend sends the new password again from this preference.
                    PrefsHelper.getInstance(this).edit().putString("NEW_PASSWORD", binding.passwordInput.getText().toString()).apply();
                    new ApiClient(this).
                            requestJsonObject(
                                    1,
                                    jsonObject,
                                    "ChnagePassword",
                                    ApiConstants.CHANGE_PASSWORD_URL,
                                    new ChangePasswordCallback(this));
                }
                break;
            case R.id.tv_password_instruction:
                // Shows the password rules text in an alert, the same rules that isValidPassword
                // enforces above.
                AppUtils.showAlert(
                        this, getString(R.string.password_instructions_text));
                break;
            case R.id.img_back:
                // Routes through the back dispatcher, so any registered back callbacks run before
                // the screen closes.
                getOnBackPressedDispatcher().onBackPressed();
                break;
        }
    }
}
