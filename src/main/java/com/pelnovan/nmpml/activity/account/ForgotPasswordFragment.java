/*
 * First step of a password reset. It validates a mobile number and posts it to the SEND_OTP
 * endpoint, then, on a successful reply with data, swaps itself for OtpCodeFragment carrying that
 * number. The fragment acts as its own click listener, text watcher and request callback.
 * afterTextChanged clears a validation error once the user edits the field.
 */
package com.pelnovan.nmpml.activity.account;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

import com.pelnovan.nmpml.utils.ScreenHelpers;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pelnovan.nmpml.api.ApiClient;
import com.pelnovan.nmpml.api.BaseResponse;
import com.pelnovan.nmpml.api.bean.MobileSentOtpResponse;
import com.pelnovan.nmpml.constants.ApiConstants;
import com.pelnovan.nmpml.constants.AppUtils;
import com.pelnovan.nmpml.fragment.LayoutFragment;
import com.pelnovan.nmpml.utils.ToastUtil;
import com.nmpml.R;

import java.util.HashMap;

public class ForgotPasswordFragment extends LayoutFragment implements View.OnClickListener,TextWatcher, ApiClient.ObjectCallback {


    public Button getOtpButton;
    public TextInputLayout mobileLayout;
    public TextInputEditText mobileField;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_forgot_password;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getOtpButton = view.findViewById(R.id.btn_get_otp);
        mobileField = view.findViewById(R.id.tie_register_mobile);
        mobileLayout = view.findViewById(R.id.til_register_mobile);
        getOtpButton.setOnClickListener(this);
        mobileField.addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The Editable is matched by identity against the mobile field, and focus is requested
        // only when an error was actually showing.
        if (s == mobileField.getEditableText()) {

            if (mobileLayout.isErrorEnabled()) {
                mobileLayout.setErrorEnabled(false);
                mobileField.requestFocus();
            }
        }
    }
    @Override
    public void onError2(String message, String identifier) {
        ToastUtil.showToast(activity, message);
    }

    @Override
    public void onSuccess(BaseResponse response, String identifier) {
        // Only SEND_OTP replies are handled. A successful reply whose data list
        // AppUtils.isNotEmpty rejects does nothing. A failed reply shows the server message.
        if (identifier.equals(ApiConstants.SEND_OTP)) {
            String msg =response.getMessage();
            if (response.isIssuccess()) {
                MobileSentOtpResponse basicInfoResponse = (MobileSentOtpResponse) response;
                if (AppUtils.isNotEmpty(basicInfoResponse.getMobileSentOtpData())){
                    MobileSentOtpResponse.MobileSentOtpData mobileSentOtpData= basicInfoResponse.getMobileSentOtpData().get(0);
                    // The raw, untrimmed field text is handed on, while validation checked the
                    // trimmed text. The new fragment replaces this one in the R.id.fl_container
                    // view.
                    replaceFragment(this, R.id.fl_container, OtpCodeFragment.newInstance(mobileField.getText().toString()));
                }
            } else {
                ToastUtil.showToast(getActivity(),msg);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_get_otp) {
            // Blank input is reported first; otherwise ScreenHelpers.isValidMobileNumber decides
            // on the trimmed text. The request is sent only when both checks pass.
            boolean cancel = false;

            // validations.
            if (com.pelnovan.nmpml.utils.FormHelpers.isBlank(mobileField)) {
                cancel = true;
                mobileLayout.setError(getString(R.string.val_mobile_msg));
                mobileField.requestFocus();
            } else if ((!com.pelnovan.nmpml.utils.FormHelpers.isBlank(mobileField)) && (!ScreenHelpers
                    .isValidMobileNumber(mobileField.getText().toString().trim()))) {
                cancel = true;
                mobileLayout.setError(getString(R.string.enter_valid_mobile_number));
                mobileField.requestFocus();
            }

            if (!cancel) {
                HashMap<String, Object> map = new HashMap<>();
                // The mobile number is sent under the key "emailid", with "otptype" fixed at 1.
                map.put("emailid", mobileField.getText().toString());
                map.put("otptype", 1);
                ApiClient apiClient = new ApiClient(activity, true);
                apiClient.postJsonRequest(1, map, ApiConstants.SEND_OTP, this, MobileSentOtpResponse.class);
            }
        }
    }

    /**
     * Only defers to the superclass, so showing or hiding this fragment does not reset the field
     * or its error.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

    }
}
