/*
 * Sign-up screen for a new account. onCreate inflates the data-bound layout, stores the
 * push-messaging token in encrypted preferences, marks required fields with an asterisk in their
 * hints, and registers this activity as click listener and text watcher. onClick validates the
 * form in a fixed order and posts it to REGISTER_USER. A successful reply opens
 * OTPVerificationActivity through DialogFragmentForResultReceive, and a positive result from that
 * screen shows the dialog built by showSuccessDialog. afterTextChanged clears each field's error
 * as it is edited and keeps the Aadhar field in dash-grouped form.
 */
package com.pelnovan.nmpml.activity.account;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelnovan.nmpml.utils.ScreenHelpers;

import com.google.firebase.iid.FirebaseInstanceId;
import com.pelnovan.nmpml.activity.AccountActivationActivity;
import com.pelnovan.nmpml.activity.OTPVerificationActivity;
import com.pelnovan.nmpml.api.ApiClient;
import com.pelnovan.nmpml.api.BaseResponse;
import com.pelnovan.nmpml.api.bean.RegisterUserResponse;
import com.pelnovan.nmpml.constants.ApiConstants;
import com.pelnovan.nmpml.databinding.ActivityRegisterBinding;
import com.pelnovan.nmpml.databinding.BaseCardInfoBinding;
import com.pelnovan.nmpml.utils.AppUtils;
import com.pelnovan.nmpml.utils.DialogFragmentForResultReceive;
import com.pelnovan.nmpml.utils.PrefsHelper;
import com.pelnovan.nmpml.utils.EncryptedSharedPreferences;
import com.pelnovan.nmpml.utils.ToastUtil;
import com.nmpml.R;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.List;

public class RegisterActivity extends AccountActivationActivity implements View.OnClickListener, TextWatcher, ApiClient.ObjectCallback {

    public ActivityRegisterBinding binding;
    public ImageView backButton;
    public TextView toolbarTitle;
    /**
     * Starts as an empty string and is overwritten by the synchronous token call in onCreate. It
     * is overwritten again by the asynchronous instance-id result if that task succeeds.
     */
    public String fcmToken = "";

    /**
     * Builds the post-registration dialog from the dialog_success layout bound as
     * BaseCardInfoBinding and fills its title, message and button text. Both the button click and
     * the dialog cancel go to listeners that receive this activity.
     */
    public static void showSuccessDialog(RegisterActivity activity) {
        Dialog dialog = new Dialog(activity);
        BaseCardInfoBinding dialogBinding = androidx.databinding.DataBindingUtil
                .bind(LayoutInflater.from(activity).inflate(R.layout.dialog_success, null, false));
        dialog.setContentView(dialogBinding.getRoot());
        dialogBinding.setFirstText(activity.getString(R.string.sign_up));
        dialogBinding.setSecondText(activity.getString(R.string.your_user_has_been_created));
        dialogBinding.setButtonText(activity.getString(R.string.sign_in));
        dialogBinding.button.setOnClickListener(new RegisterDialogCloseListener(activity, dialog));
        dialog.setOnCancelListener(new RegisterDialogCancelListener(activity));
        dialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = androidx.databinding.DataBindingUtil.setContentView(this, R.layout.activity_register);
        // Get Fcm token
        fcmToken = FirebaseInstanceId.getInstance().getToken();
        // The listener only reassigns fcmToken and writes nothing to preferences. Only the value
        // present when the lines below run gets stored.
        FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(new com.google.android.gms.tasks.OnCompleteListener<com.google.firebase.iid.InstanceIdResult>() {
            @Override
            public void onComplete(com.google.android.gms.tasks.Task<com.google.firebase.iid.InstanceIdResult> task) {
                // A failed task leaves fcmToken as it was.
                if (!task.isSuccessful()) {
                    return;
                }
                fcmToken = task.getResult().getToken();
            }
        });
        EncryptedSharedPreferences prefs = PrefsHelper.getInstance(this);
        SharedPreferences.Editor editor = prefs.prefs.edit();
        String token = fcmToken;
        // Both key and value go through encryptString. With a null token nothing is put, but
        // commit still runs.
        if (token != null) editor.putString(prefs.encryptString("FCM_TOKEN_KEY"), prefs.encryptString(token));
        editor.commit();
        // The trailing "*" marks fields that onClick requires. Middle name has none, and no check
        // in onClick covers it.
        binding.firstNameLayout.setHint(getString(R.string.fname) + "*");
        binding.middleNameLayout.setHint(getString(R.string.mname));
        binding.lastNameLayout.setHint(getString(R.string.lname) + "*");

        binding.aadharLayout.setHint(getString(R.string.aadharcard) + "*");
        binding.passwordLayout.setHint(getString(R.string.password) + "*");
        binding.mobileLayout.setHint(getString(R.string.mobile_number) + "*");
        // Together these make the address keyboard show a Done action and take plain text input.
        binding.addressField.setImeOptions(EditorInfo.IME_ACTION_DONE);
        binding.addressField.setRawInputType(InputType.TYPE_CLASS_TEXT);
        binding.setClickListener(this);
        // Only these six fields get the watcher. Middle name and address are never validated, so
        // they have no error to clear.
        binding.emailField.addTextChangedListener(this);
        binding.passwordField.addTextChangedListener(this);
        binding.mobileField.addTextChangedListener(this);
        binding.firstNameField.addTextChangedListener(this);
        binding.aadharField.addTextChangedListener(this);
        binding.lastNameField.addTextChangedListener(this);
        backButton = findViewById(R.id.img_back);
        toolbarTitle = findViewById(R.id.tv_toolbar_title);
        toolbarTitle.setText(R.string.register);
        backButton.setOnClickListener(new BackClickListener(this));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The Editable is compared by identity with each field's buffer to find which field
        // changed, and any error on that field is cleared.
        if (s == binding.firstNameField.getEditableText())
            if (binding.firstNameLayout.isErrorEnabled()) {
                binding.firstNameLayout.setErrorEnabled(false);
            }
        if (s == binding.lastNameField.getEditableText()) {
            if (binding.lastNameLayout.isErrorEnabled()) {
                binding.lastNameLayout.setErrorEnabled(false);
            }
        }
        if (s == binding.aadharField.getEditableText()) {
            if (binding.aadharLayout.isErrorEnabled()) {
                binding.aadharLayout.setErrorEnabled(false);
            }
            // Replacing the buffer inside afterTextChanged runs this watcher again, so rewriting
            // repeats until isValidGroupedDigits accepts the text. The rebuilt text comes from
            // digitsOf (limit 12) regrouped by groupDigits (groups of 4, '-' separator).
            if (!ScreenHelpers.isValidGroupedDigits(s, 14, 5, '-')) {
                String sText = ScreenHelpers.digitsOf(s, 12);
                String newText = ScreenHelpers.groupDigits(sText, 4, '-');
                s.replace(0, s.length(), newText);
            }
        }
        if (s == binding.passwordField.getEditableText()) {
            if (binding.passwordLayout.isErrorEnabled()) {
                binding.passwordLayout.setErrorEnabled(false);
            }
        }
        if (s == binding.mobileField.getEditableText()) {
            if (binding.mobileLayout.isErrorEnabled()) {
                binding.mobileLayout.setErrorEnabled(false);
            }
        }
        if (s == binding.emailField.getEditableText()) {
            if (binding.emailLayout.isErrorEnabled()) {
                binding.emailLayout.setErrorEnabled(false);
            }
        }
    }


    @Override
    public void onSuccess(BaseResponse response, String identifier) {
        // Only REGISTER_USER replies are handled. A successful reply with a null or empty user
        // list does nothing, and a failure shows the server message only when it is non-empty.
        if (identifier.equals(ApiConstants.REGISTER_USER)) {
            if (response.isIssuccess()) {
                RegisterUserResponse userResponse = (RegisterUserResponse) response;
                List<RegisterUserResponse.RegisterUser> registerUserData = userResponse.getRegisterUser();
                if (registerUserData != null && !registerUserData.isEmpty()) {
                    // The mobile number, not the email, is passed to the OTP screen under
                    // "emailid". The success dialog appears only when the returned intent has
                    // isSuccess true, so a missing extra counts as failure.
                    new DialogFragmentForResultReceive.Builder(this, new Intent(this, OTPVerificationActivity.class).putExtra("emailid", binding.mobileField.getText().toString()), new DialogFragmentForResultReceive.Builder.ResultCallback() {
                        @Override
                        public void onResult(Intent intent) {
                            boolean isSuccess = intent.getBooleanExtra("isSuccess", false);
                            if (isSuccess) {
                                showSuccessDialog(RegisterActivity.this);
                            }
                        }
                    }).show(getSupportFragmentManager(), "");
                }
            } else {
                String message = response.getMessage();
                if (!TextUtils.isEmpty(message)) {
                    ToastUtil.showToast(RegisterActivity.this, message);
                }
            }
        }
    }

    @Override
    public void onError2(String message, String identifier) {
        // Errors for other identifiers are dropped without any message.
        if (identifier.equals(ApiConstants.REGISTER_USER)) {
            ToastUtil.showToast(RegisterActivity.this, message);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_signup:
                // Checks run in order and stop at the first failure, so only one field shows an
                // error. The order is: first name, last name, Aadhar blank, Aadhar short, password
                // blank, password complexity, mobile blank, then mobile format. Email and address
                // are not checked.
                boolean cancel = false;
                if (com.pelnovan.nmpml.utils.FormHelpers.isBlank(binding.firstNameField)) {
                    cancel = true;
                    binding.firstNameLayout.setError(getString(R.string.val_fname_msg));
                    binding.firstNameField.requestFocus();
                } else if (com.pelnovan.nmpml.utils.FormHelpers.isBlank(binding.lastNameField)) {
                    cancel = true;
                    binding.lastNameLayout.setError(getString(R.string.val_lname_msg));
                    binding.lastNameField.requestFocus();
                } else if (com.pelnovan.nmpml.utils.FormHelpers.isBlank(binding.aadharField)) {
                    cancel = true;
                    binding.aadharLayout.setError(getString(R.string.val_aadhar_msg));
                    binding.aadharField.requestFocus();
                } else if (binding.aadharField.getText().toString().trim().length() < 14) {
                    cancel = true;
                    binding.aadharLayout.setError(getString(R.string.val_aadhar_msg_correct));
                    binding.aadharField.requestFocus();
                } else if (com.pelnovan.nmpml.utils.FormHelpers.isBlank(binding.passwordField)) {
                    cancel = true;
                    binding.passwordLayout.setError(getString(R.string.val_password_msg));
                    binding.passwordField.requestFocus();
                } else if (!AppUtils.isValidPassword(binding.passwordField.getText().toString().trim())) {
                    cancel = true;
                    binding.passwordLayout.setError(getString(R.string.val_password_complexity_msg));
                    binding.passwordField.requestFocus();
                } else if (com.pelnovan.nmpml.utils.FormHelpers.isBlank(binding.mobileField)) {
                    cancel = true;
                    binding.mobileLayout.setError(getString(R.string.val_mobile_msg));
                    binding.mobileField.requestFocus();
                } else if (!ScreenHelpers.isValidMobileNumber(binding.mobileField.getText().toString().trim())) {
                    cancel = true;
                    binding.mobileLayout.setError(getString(R.string.enter_valid_mobile_number));
                    binding.mobileField.requestFocus();
                }
                if (!cancel) {
                    HashMap<String, Object> map = new HashMap<>();
                    // First name is sent twice, as "username" and as "fname".
                    com.pelnovan.nmpml.utils.FormHelpers.putText(binding.firstNameField, map, "username");
                    com.pelnovan.nmpml.utils.FormHelpers.putText(binding.firstNameField, map, "fname");
                    com.pelnovan.nmpml.utils.FormHelpers.putText(binding.middleNameField, map, "mname");
                    com.pelnovan.nmpml.utils.FormHelpers.putText(binding.lastNameField, map, "lname");
                    // Whitespace, hyphens and parentheses are stripped, so "1234-5678-9012" is
                    // sent as "123456789012".
                    String aadharNo = binding.aadharField.getText().toString().replaceAll("[\\s\\-()]", "");
                    map.put("aadhar_no", aadharNo);
                    try {
                        // The untrimmed password text is hashed, although validation used the
                        // trimmed text. If either exception is thrown, "password" is missing from
                        // the map and the request is still posted.
                        String enPassword = AppUtils.sha256Hex(binding.passwordField.getText().toString());
                        map.put("password", enPassword);
                    } catch (NoSuchAlgorithmException e) {
                        e.printStackTrace();
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    com.pelnovan.nmpml.utils.FormHelpers.putText(binding.mobileField, map, "mobile_no");
                    com.pelnovan.nmpml.utils.FormHelpers.putText(binding.emailField, map, "emailid");
                    // Address is sent as typed, even when empty. device_id is the Settings.Secure
                    // ANDROID_ID value, and dob, gender and profileimage go as empty strings.
                    map.put("address", binding.addressField.getText().toString());
                    map.put("device_id", Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
                    map.put("dob", "");
                    map.put("gender", "");
                    map.put("profileimage", "");
                    new ApiClient(RegisterActivity.this, true).postJsonRequest(1, map, ApiConstants.REGISTER_USER, this, RegisterUserResponse.class);
                }
                break;
            case R.id.tv_password_instruction:
                AppUtils.showAlert(RegisterActivity.this, getString(R.string.password_instructions_text));
                break;
            // Leaves through the normal back handling rather than starting a new screen.
            case R.id.tv_already_account:
                onBackPressed();
                break;
        }
    }
}
