/*
 * Form for entering first, middle and last name plus an Aadhar number. It uses the same dash
 * grouping and error clearing as registration. onCreate binds the layout, marks required hints,
 * hides the back arrow, and hands the submit button to AadharSubmitClickListener with this
 * activity. On a successful UPDATE_AADHAR_DETAILS reply, onSuccess saves the names in encrypted
 * preferences and shows a success dialog. Failure replies and errors for that identifier are shown
 * as toasts.
 */
package com.pelnovan.nmpml.activity.account;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelnovan.nmpml.utils.ScreenHelpers;

import com.pelnovan.nmpml.activity.AccountActivationActivity;
import com.pelnovan.nmpml.api.ApiClient;
import com.pelnovan.nmpml.api.BaseResponse;
import com.pelnovan.nmpml.constants.ApiConstants;
import com.pelnovan.nmpml.databinding.ActivityUpdateAadharDetailsBinding;
import com.pelnovan.nmpml.databinding.BaseCardInfoBinding;
import com.pelnovan.nmpml.utils.PrefsHelper;
import com.pelnovan.nmpml.utils.EncryptedSharedPreferences;
import com.pelnovan.nmpml.utils.ToastUtil;
import com.nmpml.R;

public class UpdateAadharDetailsActivity extends AccountActivationActivity implements TextWatcher, ApiClient.ObjectCallback {

    public ActivityUpdateAadharDetailsBinding binding;
    public ImageView backButton;
    public TextView toolbarTitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = androidx.databinding.DataBindingUtil.setContentView(this, R.layout.activity_update_aadhar_details);
        binding.firstNameLayout.setHint(getString(R.string.fname) + "*");
        binding.middleNameLayout.setHint(getString(R.string.mname));
        binding.lastNameLayout.setHint(getString(R.string.lname) + "*");
        binding.aadharLayout.setHint(getString(R.string.aadharcard) + "*");
        // Middle name has no watcher, so no error on it is ever cleared here.
        binding.firstNameField.addTextChangedListener(this);
        binding.aadharField.addTextChangedListener(this);
        binding.lastNameField.addTextChangedListener(this);
        backButton = findViewById(R.id.img_back);
        toolbarTitle = findViewById(R.id.tv_toolbar_title);
        toolbarTitle.setText(R.string.update_details);
        // INVISIBLE hides the back arrow but keeps its space in the toolbar layout.
        backButton.setVisibility(View.INVISIBLE);
        binding.submitButton.setOnClickListener(new AadharSubmitClickListener(this));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s == binding.firstNameField.getEditableText()) {
            if (binding.firstNameLayout.isErrorEnabled()) {
                binding.firstNameLayout.setErrorEnabled(false);
            }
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
            // Rewriting the buffer re-enters this method, so it repeats until
            // ScreenHelpers.isValidGroupedDigits accepts the text. The same 14-character, '-'
            // separated form is used in registration.
            if (!ScreenHelpers.isValidGroupedDigits(s, 14, 5, '-')) {
                String sText = ScreenHelpers.digitsOf(s, 12);
                String newText = ScreenHelpers.groupDigits(sText, 4, '-');
                s.replace(0, s.length(), newText);
            }
        }
    }

    @Override
    public void onSuccess(BaseResponse response, String identifier) {
        // Only UPDATE_AADHAR_DETAILS replies count. Success depends only on isIssuccess, and the
        // names saved come from the on-screen fields, not from the reply.
        if (identifier.equals(ApiConstants.UPDATE_AADHAR_DETAILS)) {
            if (response.isIssuccess()) {
                EncryptedSharedPreferences prefs = PrefsHelper.getInstance(this);
                SharedPreferences.Editor editor = prefs.prefs.edit();

                // FirstName and Lastname is must
                String firstName = binding.firstNameField.getText().toString();
                // Keys and values are both passed through encryptString. Each commit writes
                // synchronously everything put so far, so the first name is stored before the last
                // name is read.
                editor.putString(prefs.encryptString("USER_FIRSTNAME"), prefs.encryptString(firstName));
                editor.commit();
                String lastName = binding.lastNameField.getText().toString();
                editor.putString(prefs.encryptString("USER_LASTNAME"), prefs.encryptString(lastName));
                editor.commit();

                // A blank middle name writes nothing, so any middle name saved earlier under
                // "USER_MIDDELNAME" stays in place.
                if (!com.pelnovan.nmpml.utils.FormHelpers.isBlank(binding.middleNameField)) {
                    String middlename = binding.middleNameField.getText().toString();
                    editor.putString(prefs.encryptString("USER_MIDDELNAME"), prefs.encryptString(middlename));
                    editor.commit();
                }

                // Success Dialog
                Dialog dialog = new Dialog(this);
                BaseCardInfoBinding dialogBinding = androidx.databinding.DataBindingUtil
                        .bind(LayoutInflater.from(this).inflate(R.layout.dialog_success, null, false));
                dialog.setContentView(dialogBinding.getRoot());
                dialogBinding.setFirstText(getString(R.string.update_details));
                dialogBinding.setSecondText(getString(R.string.update_details_aadhar));
                dialogBinding.setButtonText(getString(R.string.done));
                dialogBinding.button.setOnClickListener(new AadharDialogCloseListener(this, dialog));
                dialog.setOnCancelListener(new AadharDialogCancelListener(this));
                dialog.show();
            } else {
                // A failure message is shown only when it is non-empty.
                String message = response.getMessage();
                if (!TextUtils.isEmpty(message)) {
                    ToastUtil.showToast(this, message);
                }
            }
        }
    }

    @Override
    public void onError2(String message, String identifier) {
        // Errors for other identifiers are dropped without any message.
        if (identifier.equals(ApiConstants.UPDATE_AADHAR_DETAILS)) {
            ToastUtil.showToast(UpdateAadharDetailsActivity.this, message);
        }
    }
}
