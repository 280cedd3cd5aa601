/*
 * Collects one survey record from text inputs, two radio groups and four spinners, and on submit
 * checks the fields in a fixed order, showing a short toast for the first one that is missing or
 * invalid. Free-text fields count as missing when empty after trimming, radio groups when nothing
 * is checked, and spinners while the selected item reads Select in any letter case. getCheckedText
 * and showToast are static helpers that take the form as their context.
 */
package com.pelnovan.nmpml.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.pelnovan.nmpml.custom_view.CustomTextview;
import com.nmpml.R;

public class SurveyForm extends AppCompatActivity {

    /**
     * View fields bound in onCreate; the submit handler reads them at click time.
     */
    public CustomTextview titleView;
    public ImageView backButton;
    public TextView submitButton, latitudeText, longitudeText;
    public EditText caseIdInput, firstNameInput, lastNameInput, ageInput, mobileInput,
            occupationInput, travelCountryInput, admissionDateInput, detectionDateInput,
            dischargeDateInput, deceasedDateInput, flatRoomInput, buildingHouseInput, streetInput,
            landmarkInput, areaInput, pinCodeInput, surveyorInput;
    /**
     * Both groups are read through getCheckedText, which turns no selection into an empty string.
     */
    public RadioGroup genderGroup, travelHistoryGroup;
    /**
     * A spinner whose selected text is Select is treated as unset by the submit checks.
     */
    public Spinner caseStatusSpinner, hospitalSpinner, citySpinner, wardSpinner;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_surveyform);
        titleView = findViewById(R.id.tv_title);
        backButton = findViewById(R.id.img_back);
        submitButton = findViewById(R.id.tv_SurveyForm_submit);

        latitudeText = findViewById(R.id.txtLatitude);
        longitudeText = findViewById(R.id.txtLogitude);

        caseIdInput = findViewById(R.id.edtCaseID);
        firstNameInput = findViewById(R.id.edtFirstName);
        lastNameInput = findViewById(R.id.edtLastName);
        ageInput = findViewById(R.id.edtAge);
        mobileInput = findViewById(R.id.edtMobileNo);
        occupationInput = findViewById(R.id.edtOccupationWorkBackground);
        travelCountryInput = findViewById(R.id.edtCountryCityTraveled);
        admissionDateInput = findViewById(R.id.edtDateOfAdmission);
        detectionDateInput = findViewById(R.id.edtDateOfDetection);
        dischargeDateInput = findViewById(R.id.edtDateOfDischarge);
        deceasedDateInput = findViewById(R.id.edtDateOfDeceased);
        flatRoomInput = findViewById(R.id.edtFlatRoomNo);
        buildingHouseInput = findViewById(R.id.edtBuildingHouseName);
        streetInput = findViewById(R.id.edtStreetName);
        landmarkInput = findViewById(R.id.edtNearestLandmark);
        areaInput = findViewById(R.id.edtAreaName);
        pinCodeInput = findViewById(R.id.edtPinCode);
        surveyorInput = findViewById(R.id.edtSurveyorName);

        genderGroup = findViewById(R.id.radioGroupGender);
        travelHistoryGroup = findViewById(R.id.radioGroupTravelHistory);

        caseStatusSpinner = findViewById(R.id.spnCaseStatus);
        hospitalSpinner = findViewById(R.id.spnHospitalAdmitted);
        citySpinner = findViewById(R.id.spnCity);
        wardSpinner = findViewById(R.id.spnKDMCWard);

        // The title is set in code rather than from a string resource.
        titleView.setText("Survey Form");

        // The back icon simply closes the form.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every value is read fresh on each click; text fields are trimmed, so input made
                // only of spaces counts as empty, while spinner text is used as is.
                String caseId = caseIdInput.getText().toString().trim();
                String firstName = firstNameInput.getText().toString().trim();
                String lastName = lastNameInput.getText().toString().trim();
                String age = ageInput.getText().toString().trim();
                String gender = getCheckedText(SurveyForm.this, genderGroup);
                String mobile = mobileInput.getText().toString().trim();
                String occupationWorkBackground = occupationInput.getText().toString().trim();
                String travelHistory = getCheckedText(SurveyForm.this, travelHistoryGroup);
                String travelCountry = travelCountryInput.getText().toString().trim();
                // getSelectedItem().toString() yields the item's text, which the checks below
                // compare against Select.
                String caseStatus = caseStatusSpinner.getSelectedItem().toString();
                String hospital = hospitalSpinner.getSelectedItem().toString();
                String admissionDate = admissionDateInput.getText().toString().trim();
                String detectionDate = detectionDateInput.getText().toString().trim();
                String dischargeDate = dischargeDateInput.getText().toString().trim();
                String deceasedDate = deceasedDateInput.getText().toString().trim();
                String flatRoom = flatRoomInput.getText().toString().trim();
                String buildingHouse = buildingHouseInput.getText().toString().trim();
                String street = streetInput.getText().toString().trim();
                String anyLandmark = landmarkInput.getText().toString().trim();
                String areaName = areaInput.getText().toString().trim();
                String city = citySpinner.getSelectedItem().toString();
                String pinCode = pinCodeInput.getText().toString().trim();
                String ward = wardSpinner.getSelectedItem().toString();
                String surveyor = surveyorInput.getText().toString().trim();

                // Validate fields
                boolean isValid = false;
                // isValid accepts a length of 10 or 13, or an empty string; the empty case never
                // reaches the !isValid test because the earlier mobile check already catches it.
                // Example: 12345 has length 5, so isValid stays false and, once the earlier fields
                // are filled, the valid-number toast appears.
                if (mobile.length() == 10 || mobile.length() == 13)
                    isValid = true;
                else if (mobile.equalsIgnoreCase(""))
                    isValid = true;

                // The else-if chain stops at the first failing field, so only one message shows
                // per click and the order of the checks decides which one the user sees. Date
                // fields are checked only for being non-empty; their text is not parsed as a date.
                if (caseId.equalsIgnoreCase(""))
                    showToast(SurveyForm.this, "Please enter case id.");
                else if (firstName.equalsIgnoreCase(""))
                    showToast(SurveyForm.this, "Please enter first name.");
                else if (lastName.equalsIgnoreCase(""))
                    showToast(SurveyForm.this, "Please enter last name.");
                else if (age.equalsIgnoreCase(""))
                    showToast(SurveyForm.this, "Please enter age.");
                else if (gender.equalsIgnoreCase(""))
                    showToast(SurveyForm.this, "Please select gender.");
                else if (mobile.equalsIgnoreCase(""))
                    showToast(SurveyForm.this, "Please enter mobile number.");
                else if (!isValid)
                    showToast(SurveyForm.this, "Please enter valid mobile number.");
                else if (occupationWorkBackground.equalsIgnoreCase(""))
                    showToast(SurveyForm.this, "Please enter occupation/work background.");
                else if (travelHistory.equalsIgnoreCase(""))
                    showToast(SurveyForm.this, "Please select travel history.");
                else if (travelCountry.equalsIgnoreCase(""))
                    showToast(SurveyForm.this, "Please enter country/city traveled.");
                else if (caseStatus.equalsIgnoreCase("Select"))
                    showToast(SurveyForm.this, "Please select case status.");
                else if (hospital.equalsIgnoreCase("Select"))
                    showToast(SurveyForm.this, "Please select hospital admitted.");
                else if (admissionDate.equalsIgnoreCase(""))
                    showToast(SurveyForm.this, "Please select date of admission.");
                else if (detectionDate.equalsIgnoreCase(""))
                    showToast(SurveyForm.this, "Please select date of detection.");
                else if (dischargeDate.equalsIgnoreCase(""))
                    showToast(SurveyForm.this, "Please select date of discharge.");
                else if (deceasedDate.equalsIgnoreCase(""))
                    showToast(SurveyForm.this, "Please select date of deceased.");
                else if (buildingHouse.equalsIgnoreCase(""))
                    showToast(SurveyForm.this, "Please enter building/House Name.");
                else if (street.equalsIgnoreCase(""))
                    showToast(SurveyForm.this, "Please enter street Name.");
                else if (anyLandmark.equalsIgnoreCase(""))
                    showToast(SurveyForm.this, "Please enter nearest landmark.");
                else if (areaName.equalsIgnoreCase(""))
                    showToast(SurveyForm.this, "Please enter area name.");
                else if (city.equalsIgnoreCase("Select"))
                    showToast(SurveyForm.this, "Please select city.");
                else if (pinCode.equalsIgnoreCase(""))
                    showToast(SurveyForm.this, "Please enter pincode.");
                else if (ward.equalsIgnoreCase("Select"))
                    showToast(SurveyForm.this, "Please select city.");
                else if (surveyor.equalsIgnoreCase(""))
                    showToast(SurveyForm.this, "Please enter surveyor name.");
            }
        });
    }

    /* Returns the text of the checked radio button, or "" when none is checked */
    public static String getCheckedText(SurveyForm form, RadioGroup group) {
        // Starts as the empty string, which is what the method returns when the lookup fails.
        String checkedText = "";
        try {
            // With nothing checked the id is -1, findViewById finds no view and returns null, and
            // getText then throws; the catch logs it and the empty string is returned.
            int selectedId = group.getCheckedRadioButtonId();
            RadioButton radioButton = (RadioButton) form.findViewById(selectedId);
            checkedText = radioButton.getText().toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return checkedText;
    }

    /* Show toast */
    public static void showToast(SurveyForm form, String msg) {
        // Short-duration toast with the form as context, used for every validation message.
        Toast.makeText(form, msg, Toast.LENGTH_SHORT).show();
    }
}
