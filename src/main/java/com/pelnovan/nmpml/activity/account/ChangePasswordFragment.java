/*
 * Final step of a password reset. It collects a new password twice, checks it locally, and posts
 * it to the RESET_PASSWORD endpoint together with the email and OTP code it received as arguments.
 * onViewCreated binds the views, registers this fragment as click listener and text watcher, and
 * reads the arguments. onClick validates the input and sends the request. onSuccess reads the
 * first data entry of the reply and either closes the host activity or shows the server message.
 * Any error that onClick sets is cleared by afterTextChanged as soon as the user edits the flagged
 * field.
 */
package com.pelnovan.nmpml.activity.account;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pelnovan.nmpml.api.ApiClient;
import com.pelnovan.nmpml.api.BaseResponse;
import com.pelnovan.nmpml.api.bean.MobileSentOtpResponse;
import com.pelnovan.nmpml.constants.ApiConstants;
import com.pelnovan.nmpml.fragment.LayoutFragment;
import com.pelnovan.nmpml.utils.AppUtils;
import com.pelnovan.nmpml.utils.ToastUtil;
import com.nmpml.R;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;

public class ChangePasswordFragment extends LayoutFragment implements View.OnClickListener, TextWatcher, ApiClient.ObjectCallback {

    public Button doneButton;
    public TextInputLayout confirmPasswordLayout, newPasswordLayout;
    public TextInputEditText confirmPasswordField, newPasswordField;
    public TextView passwordInstructionText;
    /**
     * Filled from the fragment arguments in onViewCreated and sent unchanged as "emailid" and
     * "otpcode" in the reset request.
     */
    public String email, otpCode;

    /**
     * Stores the two values under "args1" and "args2", which onViewCreated reads back. The
     * fragment must be created here, because getArguments() is used there without a null check.
     */
    public static ChangePasswordFragment newInstance(String emailId, String otpCode) {
        Bundle args = new Bundle();
        args.putString("args1", emailId);
        args.putString("args2", otpCode);
        ChangePasswordFragment fragment = new ChangePasswordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_forgot_password_change;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        doneButton = view.findViewById(R.id.btn_done);
        confirmPasswordLayout = view.findViewById(R.id.til_confirm_password);
        confirmPasswordField = view.findViewById(R.id.tie_confirm_password);
        newPasswordLayout = view.findViewById(R.id.til_new_password);
        newPasswordField = view.findViewById(R.id.tie_new_password);
        passwordInstructionText = view.findViewById(R.id.tv_password_instruction);
        doneButton.setOnClickListener(this);
        passwordInstructionText.setOnClickListener(this);
        confirmPasswordField.addTextChangedListener(this);
        newPasswordField.addTextChangedListener(this);
        // Pressing Enter in the new password field moves focus to the confirm field instead of
        // passing the key on; see EnterKeyListener.
        newPasswordField.setOnKeyListener(new EnterKeyListener(this));
        Bundle bundle = getArguments();
        email = bundle.getString("args1");
        otpCode = bundle.getString("args2");
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // One watcher serves both fields, so the changed Editable is matched by identity to find
        // which field fired, and only that field's error is cleared.
        if (s == newPasswordField.getEditableText()) {

            // Focus is requested only when an error was actually showing, so ordinary typing does
            // not re-request focus on every keystroke.
            if (newPasswordLayout.isErrorEnabled()) {
                newPasswordLayout.setErrorEnabled(false);
                newPasswordField.requestFocus();
            }
        } else if (s == confirmPasswordField.getEditableText()) {

            if (confirmPasswordLayout.isErrorEnabled()) {
                confirmPasswordLayout.setErrorEnabled(false);
                confirmPasswordField.requestFocus();
            }
        }
    }


    @Override
    public void onError2(String message, String identifier) {
        ToastUtil.showToast(activity, message);
    }

    @Override
    public void onSuccess(BaseResponse response, String identifier) {
        // Replies for other identifiers and null replies are ignored. A reply whose isIssuccess is
        // false shows nothing at all.
        if ((identifier.equals(ApiConstants.RESET_PASSWORD)) && (response != null)) {
            if (response.isIssuccess()) {
                MobileSentOtpResponse mobileSentOtpResponse = (MobileSentOtpResponse) response;
                // Status 1 on the first data entry means the reset went through: its message is
                // shown and the host activity is closed. Any other status only shows that entry's
                // message.
                if (mobileSentOtpResponse.getMobileSentOtpData().get(0).getStatus() == 1) {
                    if (com.pelnovan.nmpml.constants.AppUtils.isNotEmpty(mobileSentOtpResponse.getMobileSentOtpData())) {
                        MobileSentOtpResponse.MobileSentOtpData mobileSentOtpData = mobileSentOtpResponse.getMobileSentOtpData().get(0);
                        ToastUtil.showToast(activity, mobileSentOtpData.getMessage());
                        if (activity != null) {
                            activity.finish();
                        }
                    }
                } else {
                    ToastUtil.showToast(activity, mobileSentOtpResponse.getMobileSentOtpData().get(0).getMessage());
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_done:
                // Checks run in order and stop at the first failure, so at most one error shows
                // and focus goes to that field: blank new password, weak new password, blank
                // confirmation, then mismatch. For example, "abc" in both fields fails the
                // complexity check before the confirm field is looked at.
                boolean cancel = false;
                if (com.pelnovan.nmpml.utils.FormHelpers.isBlank(newPasswordField)) {
                    cancel = true;
                    newPasswordLayout.setError(getString(R.string.val_password_msg));
                    newPasswordField.requestFocus();
                } else if (!AppUtils.isValidPassword(newPasswordField.getText().toString().trim())) {
                    cancel = true;
                    newPasswordLayout.setError(getString(R.string.val_password_complexity_msg));
                    newPasswordField.requestFocus();
                } else if (com.pelnovan.nmpml.utils.FormHelpers.isBlank(confirmPasswordField)) {
                    cancel = true;
                    confirmPasswordLayout.setError(getString(R.string.val_password_msg));
                    confirmPasswordField.requestFocus();
                } else if (!newPasswordField.getText().toString().trim().equals(confirmPasswordField.getText().toString().trim())) {
                    cancel = true;
                    confirmPasswordLayout.setError(getString(R.string.password_mismatch_msg));
                    confirmPasswordField.requestFocus();
                }
                if (!cancel) {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("emailid", email);
                    map.put("otpcode", otpCode);

                    try {
                        // The untrimmed confirm text is what gets hashed, and only the result of
                        // AppUtils.sha256Hex goes into the map. If either checked exception is
                        // thrown, the request is still posted, with no "newpassword" entry.
                        String password = confirmPasswordField.getText().toString();
                        String enPwd = AppUtils.sha256Hex(password);
                        map.put("newpassword", enPwd);
                    } catch (NoSuchAlgorithmException e) {
                        e.printStackTrace();
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    // This fragment is passed as the callback. onSuccess expects RESET_PASSWORD as
                    // the identifier and a MobileSentOtpResponse as the reply type.
                    new ApiClient(activity, true).postJsonRequest(1, map, ApiConstants.RESET_PASSWORD, this, MobileSentOtpResponse.class);
                }
                break;
            // The instruction text is clickable and opens an alert holding the password rules
            // string.
            case R.id.tv_password_instruction:
                AppUtils.showAlert(getActivity(), getString(R.string.password_instructions_text));
                break;
        }
    }
}
