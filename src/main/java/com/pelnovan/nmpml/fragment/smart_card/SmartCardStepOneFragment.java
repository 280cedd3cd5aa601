/*
 * First step of the smart card registration form. It prefills name, mobile and email from stored
 * preferences, offers a date picker capped at six years before today, and validates every field
 * when Next is tapped. Valid values are written into the request object held by
 * NewSmartCardRegistrationActivity, which later steps fill further. The activity's step indicator
 * is then advanced and this fragment is swapped for stepTwoFragment, while errors are shown on the
 * matching input layouts.
 */
package com.pelnovan.nmpml.fragment.smart_card;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.RadioButton;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelnovan.nmpml.activity.smart_card.register_application.NewSmartCardRegistrationActivity;
import com.pelnovan.nmpml.api.bean.smart_card_recharge.NewSmartCardRequest;
import com.pelnovan.nmpml.databinding.SmartCardStepOneBinding;
import com.pelnovan.nmpml.fragment.BindingFragment;
import com.pelnovan.nmpml.utils.EncryptedSharedPreferences;
import com.pelnovan.nmpml.utils.PrefsHelper;
import com.nmpml.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class SmartCardStepOneFragment extends BindingFragment implements OnClickListener {

    public SmartCardStepOneBinding binding5;

    @Override
    public void initBinding(ViewDataBinding viewDataBinding) {
        binding5 = (SmartCardStepOneBinding) viewDataBinding;
        binding5.setClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next: {
                // Every check below runs even after an earlier one fails, so all invalid fields
                // show their errors on a single tap; the flag only decides whether to move on.
                boolean isFormDataValid = true;
                if ((binding5.tieFullName.getText() != null) && (binding5.tieFullName.getText().toString().trim().isEmpty())) {
                    isFormDataValid = false;
                    binding5.tilFullName.setError(getString(R.string.val_name_msg));
                }

                // An empty number gets the required message, and only a non-empty one is tested
                // with ScreenHelpers.isValidMobileNumber, so at most one mobile error is shown.
                if ((binding5.tieMobileNo.getText() != null) && (binding5.tieMobileNo.getText().toString().trim().isEmpty())) {
                    isFormDataValid = false;
                    binding5.tilMobileNo.setError(getString(R.string.val_mobile_msg));
                } else if (!com.pelnovan.nmpml.utils.ScreenHelpers.isValidMobileNumber(binding5.tieMobileNo.getText().toString().trim())) {
                    isFormDataValid = false;

                    binding5.tilMobileNo.setError(getString(R.string.enter_valid_mobile_number));
                }

                // Emptiness is tested on the untrimmed text, while the format match runs the
                // trimmed text against Android's EMAIL_ADDRESS pattern.
                if (binding5.tieEmail.getText().toString().isEmpty()) {
                    isFormDataValid = false;
                    binding5.tilEmail.setError(getString(R.string.val_email_msg));
                } else if (
                        !binding5.tieEmail.getText().toString().isEmpty() &&
                                !Patterns.EMAIL_ADDRESS.matcher(binding5.tieEmail.getText().toString().trim()).matches()) {
                    isFormDataValid = false;
                    binding5.tilEmail.setError(getString(R.string.val_email_format_msg));
                }

                if ((binding5.tieDob.getText() != null) && (binding5.tieDob.getText().toString().trim().isEmpty())) {
                    isFormDataValid = false;
                    binding5.tilDob.setError(getString(R.string.please_enter_date_of_birth));
                } else {
                    // The text is parsed as dd/MM/yyyy, giving midnight of that day, and must fall
                    // on or before the current moment moved back six years. Example: a birth date
                    // exactly six years before today is midnight, earlier than now minus six
                    // years, so it passes; a date one day later fails.
                    String date = binding5.tieDob.getText().toString();
                    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                    try {
                        Date mDate = sdf.parse(date);
                        long timeInMilliseconds = mDate.getTime();
                        Calendar c = Calendar.getInstance();
                        c.add(Calendar.YEAR, -6);
                        boolean is6YearsOld = timeInMilliseconds <= c.getTimeInMillis();
                        if (!is6YearsOld) {
                            isFormDataValid = false;
                            binding5.tilDob.setError(getString(R.string.age_restriction_msg));
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }

                if (isFormDataValid) {
                    // The shared request lives on the hosting activity, so this cast requires the
                    // fragment to be hosted by NewSmartCardRegistrationActivity.
                    NewSmartCardRequest request = ((NewSmartCardRegistrationActivity) activity).request;
                    request.setStrFullName(binding5.tieFullName.getText().toString());
                    request.setStrMobileNo(binding5.tieMobileNo.getText().toString());
                    request.setStrEmail(binding5.tieEmail.getText().toString());
                    request.setDteDOB(binding5.tieDob.getText().toString());
                    // The gender stored is the visible label of whichever radio button in rgGender
                    // is checked, looked up by its id.
                    int selectedId = binding5.rgGender.getCheckedRadioButtonId();
                    RadioButton radioButton = binding5.getRoot().findViewById(selectedId);
                    request.setStrGender(radioButton.getText().toString());
                    NewSmartCardRegistrationActivity activity = (NewSmartCardRegistrationActivity) getActivity();
                    // The indicator is set to 1 before the activity's own stepTwoFragment instance
                    // replaces this one.
                    activity.updateStepIndicator(1);
                    activity.scrollToTop();
                    replaceFragment(this, R.id.fragment_container, activity.stepTwoFragment);
                }

                break;
            }
            case R.id.tie_dob:

                // The picker opens on the date six years before today, the same cutoff the Next
                // check uses, and setMaxDate below blocks later dates.
                Calendar c = Calendar.getInstance();
                c.add(Calendar.YEAR, -6);
                DatePickerDialog mDatePicker = new DatePickerDialog(activity, R.style.DialogTheme,
                        new DateSetListener(this), c.get(Calendar.YEAR), c.get(Calendar.MONTH),
                        c.get(Calendar.DATE));

                // Applicants must be at least 6 years old
                mDatePicker.getDatePicker().setMaxDate(c.getTimeInMillis());
                mDatePicker.show();
                break;

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_card_registration_step_one;
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fields are prefilled from stored user details, with an empty string when a key is
        // missing; this text is what the Next check reads unless the user edits it.
        EncryptedSharedPreferences pref = PrefsHelper.getInstance(getActivity());
        binding5.tieFullName.setText(pref.getString("USER_FULL_NAME", ""));
        binding5.tieMobileNo.setText(pref.getString("USER_MOBILE_NO", ""));
        binding5.tieEmail.setText(pref.getString("USER_EMAIL", ""));
    }

}
