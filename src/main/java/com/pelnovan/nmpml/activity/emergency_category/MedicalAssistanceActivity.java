/*
 * Collects a medical-assistance emergency report and posts it to the SOAP method
 * InsertEmergencyCatData_Pilot under category id "3", along with the device's last received
 * location. The report holds the user's mobile number, a service or vehicle number, up to two
 * optional contact numbers and a description. onCreate binds the views, fills the phone field from
 * stored preferences, and hands the map and the call, SMS and toggle actions to separate listener
 * classes. onLocationReceived keeps the coordinates that the submit listener reads later. On
 * submit the form is validated and sent; unless the reply's Status is "0", the phone number is
 * saved encrypted and the screen closes.
 */
package com.pelnovan.nmpml.activity.emergency_category;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.pelnovan.nmpml.activity.LocationPermissionActivity;
import com.pelnovan.nmpml.api.ApiClient;
import com.pelnovan.nmpml.constants.ApiConstants;
import com.pelnovan.nmpml.constants.AppUtils;
import com.pelnovan.nmpml.utils.EncryptedSharedPreferences;
import com.pelnovan.nmpml.utils.PrefsHelper;
import com.nmpml.R;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.HashMap;

public class MedicalAssistanceActivity extends LocationPermissionActivity {
    public TextView toolbarTitle;
    public TextView openMapText;
    public ImageView backButton;
    public ImageView familyContactButton;
    public ImageView friendContactButton;
    public LinearLayout callCentralLayout;
    public LinearLayout sendSmsLayout;
    public LinearLayout call108Layout;
    public LinearLayout call100Layout;
    public LinearLayout mapLayout;
    public LinearLayout submitLayout;
    public Switch toggleSwitch;
    public EditText phoneField;
    public EditText serviceField;
    public EditText familyField;
    public EditText friendField;
    public EditText descriptionField;
    /**
     * Null until assigned. While it is null, onLocationReceived still records the coordinates but
     * draws nothing.
     */
    public GoogleMap googleMap;
    /**
     * Holds the last coordinates from onLocationReceived. It stays 0.0 until the first non-empty
     * fix, and in that case "0.0" is what gets submitted.
     */
    public double latitude;
    public double longitude;
    public RadioGroup serviceTypeGroup;
    public RadioButton serviceNoRadio;
    public RadioButton vehicleNoRadio;
    /**
     * Holds the stored number on start. A valid submit overwrites it with the phone field's text,
     * so the success callback saves exactly what was sent.
     */
    public String mobileNumber = "";
    /**
     * Sent as ServiceVehicleTypeId and starts at "1". The value "2" selects the vehicle-number
     * error text; any other value selects the service-number text.
     */
    public String serviceVehicleTypeId = "1";

    // Request code 1: pick a family member's phone number from the contacts.
    public View.OnClickListener familyContactClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The phone_v2 type limits the picker to phone-number rows. The chosen row comes back
            // to onActivityResult with request code 1.
            MedicalAssistanceActivity.this.startActivityForResult(new Intent("android.intent.action.PICK", ContactsContract.Contacts.CONTENT_URI).setType("vnd.android.cursor.dir/phone_v2"), 1);
        }
    };

    // Request code 2: pick a friend's phone number from the contacts.
    public View.OnClickListener friendContactClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Same picker as the family button, but the result returns with request code 2 so it
            // can be told apart.
            MedicalAssistanceActivity.this.startActivityForResult(new Intent("android.intent.action.PICK", ContactsContract.Contacts.CONTENT_URI).setType("vnd.android.cursor.dir/phone_v2"), 2);
        }
    };

    /**
     * Markers placed by onLocationReceived. Every old marker is removed before a new one is added,
     * so the map shows at most one location marker.
     */
    public ArrayList<Marker> mapMarkers = new ArrayList<>();

    /**
     * Nothing is sent while offline or while any field check fails. A passing form goes out
     * asynchronously, and the outcome is handled in the callback.
     */
    public View.OnClickListener submitClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            boolean isValid;
            // Connectivity is checked first, so no field errors appear when the request could not
            // go out anyway.
            if (!com.pelnovan.nmpml.utils.ScreenHelpers.isNetworkAvailable(MedicalAssistanceActivity.this)) {
                com.pelnovan.nmpml.utils.ScreenHelpers.showNoInternetDialog(MedicalAssistanceActivity.this);
                return;
            }
            // Checks run top to bottom and stop at the first failure, which gets the error text
            // and the focus. Example: valid phone, service "AB12", empty family field, friend
            // "123" failing the number check. The family branch is skipped because that field is
            // empty, and the friend field gets the error.
            if (com.pelnovan.nmpml.utils.FormHelpers.isEmpty(MedicalAssistanceActivity.this.phoneField)) {
                MedicalAssistanceActivity.this.phoneField.setError(MedicalAssistanceActivity.this.getResources().getString(R.string.enter_mobile_number));
                MedicalAssistanceActivity.this.phoneField.requestFocus();
                isValid = false;
            } else if (!com.pelnovan.nmpml.utils.FormHelpers.isValidMobileNumber(MedicalAssistanceActivity.this.phoneField)) {
                MedicalAssistanceActivity.this.phoneField.setError(MedicalAssistanceActivity.this.getResources().getString(R.string.enter_valid_mobile_number));
                MedicalAssistanceActivity.this.phoneField.requestFocus();
                isValid = false;
            } else if (com.pelnovan.nmpml.utils.FormHelpers.isEmpty(MedicalAssistanceActivity.this.serviceField)) {
                // The service field is required, and its message follows the selected type, e.g.
                // "2" asks for a vehicle number.
                if (MedicalAssistanceActivity.this.serviceVehicleTypeId.equals("2")) {
                    MedicalAssistanceActivity.this.serviceField.setError(MedicalAssistanceActivity.this.getResources().getString(R.string.validation_vehicle_no_msg));
                } else {
                    MedicalAssistanceActivity.this.serviceField.setError(MedicalAssistanceActivity.this.getResources().getString(R.string.enter_serviceno));
                }
                MedicalAssistanceActivity.this.serviceField.requestFocus();
                isValid = false;
            } else if (!com.pelnovan.nmpml.utils.FormHelpers.isEmpty(MedicalAssistanceActivity.this.familyField) && !com.pelnovan.nmpml.utils.FormHelpers.isValidMobileNumber(MedicalAssistanceActivity.this.familyField)) {
                MedicalAssistanceActivity.this.familyField.setError(MedicalAssistanceActivity.this.getResources().getString(R.string.enter_valid_mobile_number));
                MedicalAssistanceActivity.this.familyField.requestFocus();
                isValid = false;
            } else if (com.pelnovan.nmpml.utils.FormHelpers.isEmpty(MedicalAssistanceActivity.this.friendField) || com.pelnovan.nmpml.utils.FormHelpers.isValidMobileNumber(MedicalAssistanceActivity.this.friendField)) {
                isValid = true;
            } else {
                MedicalAssistanceActivity.this.friendField.setError(MedicalAssistanceActivity.this.getResources().getString(R.string.enter_valid_mobile_number));
                MedicalAssistanceActivity.this.friendField.requestFocus();
                isValid = false;
            }
            if (isValid) {
                // Stored on the field before the request so the asynchronous callback saves this
                // exact number.
                MedicalAssistanceActivity.this.mobileNumber = com.pelnovan.nmpml.utils.FormHelpers.text(MedicalAssistanceActivity.this.phoneField);
                String mobileno = com.pelnovan.nmpml.utils.FormHelpers.text(MedicalAssistanceActivity.this.serviceField);
                String familyMobNo1 = com.pelnovan.nmpml.utils.FormHelpers.text(MedicalAssistanceActivity.this.familyField);
                String familyMobNo2 = com.pelnovan.nmpml.utils.FormHelpers.text(MedicalAssistanceActivity.this.friendField);
                String feedbackDescription = com.pelnovan.nmpml.utils.FormHelpers.text(MedicalAssistanceActivity.this.descriptionField);
                // A second check of the phone text through ScreenHelpers. If it fails, a toast is
                // shown instead of the request.
                if (com.pelnovan.nmpml.utils.ScreenHelpers.isValidMobileNumber(MedicalAssistanceActivity.this.mobileNumber)) {
                    HashMap<String, String> paramsss = new HashMap<>();
                    // Category id "3" marks the report as medical assistance. The remaining keys
                    // are the same ones the accident screen sends.
                    paramsss.put("emergencycategoryid", "3");
                    paramsss.put("MobileNo", MedicalAssistanceActivity.this.mobileNumber);
                    paramsss.put("Service_OR_VehicleNo", mobileno);
                    paramsss.put("ServiceVehicleTypeId", MedicalAssistanceActivity.this.serviceVehicleTypeId);
                    paramsss.put("Family_MobNo1", familyMobNo1);
                    paramsss.put("Family_MobNo2", familyMobNo2);
                    paramsss.put("description", feedbackDescription);
                    // Coordinates go as decimal strings, e.g. 12.5 becomes "12.5". With no fix
                    // yet, both are "0.0".
                    paramsss.put("latitude", "" + MedicalAssistanceActivity.this.latitude);
                    paramsss.put("longitude", "" + MedicalAssistanceActivity.this.longitude);
                    new ApiClient(MedicalAssistanceActivity.this).postSoapRequest(paramsss, ApiConstants.SERVICE_URL, "InsertEmergencyCatData_Pilot", new ApiClient.StringCallback() {
                        @Override
                        public void onError(String str, String tag) {
                            // A transport or server failure only shows a toast; the form stays
                            // filled so the user can submit again.
                            Toast.makeText(MedicalAssistanceActivity.this, MedicalAssistanceActivity.this.getResources().getString(R.string.problem_occured_try_again), Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onSuccess(String str, String tag) {
                            try {
                                // Replies that are not JSON skip this block and reach the
                                // invalid-response toast below.
                                if (AppUtils.isValidJson(str)) {
                                    // The reply is a JSON array; a "Status" of "0" means the server rejected the data.
                                    String successMsg = "";
                                    org.json.JSONArray jsonArray = new org.json.JSONArray(str);
                                    // Later array entries overwrite earlier ones, so the last
                                    // non-null Status decides. With no Status at all, successMsg
                                    // stays empty and the success branch runs.
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        org.json.JSONObject object = jsonArray.getJSONObject(i);
                                        if (object.has("Status") && !org.json.JSONObject.NULL.equals(object.opt("Status"))) {
                                            successMsg = object.get("Status").toString();
                                        }
                                    }
                                    if (successMsg.equalsIgnoreCase("0")) {
                                        Toast.makeText(MedicalAssistanceActivity.this, MedicalAssistanceActivity.this.getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                                        return;
                                    } else {
                                        Toast.makeText(MedicalAssistanceActivity.this, "Emergency Medical Assistance data submitted successfully", Toast.LENGTH_SHORT).show();
                                        // Both the key and the value are encrypted before they are
                                        // written. apply() saves in the background and does not
                                        // hold up the finish below.
                                        EncryptedSharedPreferences securePrefs = PrefsHelper.getInstance(MedicalAssistanceActivity.this);
                                        SharedPreferences.Editor editor = securePrefs.prefs.edit();
                                        String savedNumber = "" + MedicalAssistanceActivity.this.mobileNumber;
                                        editor.putString(securePrefs.encryptString("USER_MOBILE_NO_MEDICALASSISTANCE"), securePrefs.encryptString(savedNumber));
                                        editor.apply();
                                        MedicalAssistanceActivity.this.finish();
                                        // Returning here keeps the invalid-response toast from
                                        // showing after a success.
                                        return;
                                    }
                                }
                                Toast.makeText(MedicalAssistanceActivity.this, MedicalAssistanceActivity.this.getResources().getString(R.string.invalid_server_response), Toast.LENGTH_SHORT).show();
                            } catch (Exception e) {
                                // Parse errors are only printed, so the user sees no toast in that
                                // case.
                                e.printStackTrace();
                            }
                        }
                    });
                    // Once the request is queued, this return skips the invalid-number toast.
                    return;
                }
                Toast.makeText(MedicalAssistanceActivity.this, MedicalAssistanceActivity.this.getResources().getString(R.string.enter_valid_mobile_number), Toast.LENGTH_SHORT).show();
            }
        }
    };

    public View.OnClickListener backClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            MedicalAssistanceActivity.this.finish();
        }
    };

    /**
     * ACTION_DIAL opens the dialer with the number already filled in; the call is not placed until
     * the user confirms. If the dialer cannot be started, the error is printed rather than thrown.
     */
    public static void dialNumber(MedicalAssistanceActivity activity, String phoneNumber) {
        try {
            Intent callIntent = new Intent("android.intent.action.DIAL", Uri.fromParts("tel", phoneNumber, null));
            activity.startActivity(callIntent);
        } catch (Exception e) {
            PrintStream out = System.out;
            com.pelnovan.nmpml.utils.FormHelpers.printError(e, com.pelnovan.nmpml.utils.FormHelpers.startLine("ERROR==>"), out);
        }
    }

    @Override
    public void onLocationReceived(String latitude, String longitude) {
        // Old markers are removed before the new fix is checked, so an empty fix leaves the map
        // with no marker.
        if (this.mapMarkers.size() > 0) {
            for (Marker marker : this.mapMarkers) {
                marker.remove();
            }
            this.mapMarkers.clear();
        }
        if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
            // Double.valueOf parses the strings, e.g. "12.5" becomes 12.5. If either string is
            // empty, the stored coordinates keep their old values.
            this.latitude = Double.valueOf(latitude);
            this.longitude = Double.valueOf(longitude);
            if (this.googleMap != null) {
                LatLng myLatLng = new LatLng(this.latitude, this.longitude);
                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.position(myLatLng);
                markerOptions.title("I am here");
                markerOptions.icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromResource(R.drawable.my_location1));
                Marker myMarker = this.googleMap.addMarker(markerOptions);
                this.mapMarkers.add(myMarker);
                this.googleMap.getUiSettings().setMyLocationButtonEnabled(true);
                // Centres the camera on the fix at zoom level 14, without animation.
                this.googleMap.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(myLatLng, 14.0f));
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medical_assistance);
        TextView textView = (TextView) findViewById(R.id.tv_toolbar_title);
        this.toolbarTitle = textView;
        textView.setText(R.string.medical_assistances);
        this.callCentralLayout = (LinearLayout) findViewById(R.id.ll_callCentalCall);
        this.openMapText = (TextView) findViewById(R.id.tvOpenMap);
        this.sendSmsLayout = (LinearLayout) findViewById(R.id.ll_sendSms);
        this.call108Layout = (LinearLayout) findViewById(R.id.llCall108);
        this.call100Layout = (LinearLayout) findViewById(R.id.llCall100);
        this.toggleSwitch = (Switch) findViewById(R.id.switchButton);
        this.phoneField = (EditText) findViewById(R.id.phoneNumberETxt);
        this.serviceField = (EditText) findViewById(R.id.ServiceNumberETxt);
        this.familyField = (EditText) findViewById(R.id.familyNumberETxt);
        this.friendField = (EditText) findViewById(R.id.friendNumberETxt);
        this.descriptionField = (EditText) findViewById(R.id.feedbackDesEtx);
        this.mapLayout = (LinearLayout) findViewById(R.id.ll_map);
        this.familyContactButton = (ImageView) findViewById(R.id.iv_familyContactlist);
        this.friendContactButton = (ImageView) findViewById(R.id.iv_friendContactlist);
        this.submitLayout = (LinearLayout) findViewById(R.id.ll_SubmitDetails);
        this.serviceTypeGroup = (RadioGroup) findViewById(R.id.radioGroupServiceOrMovileNo);
        this.serviceNoRadio = (RadioButton) findViewById(R.id.radioServiceNo);
        this.vehicleNoRadio = (RadioButton) findViewById(R.id.radioVehicleno);
        // Fills the phone field with the value read under this key, or with "" when there is none.
        this.mobileNumber = PrefsHelper.getInstance(this).getString("USER_MOBILE_NO_MEDICALASSISTANCE", "");
        PrintStream out = System.out;
        com.pelnovan.nmpml.utils.FormHelpers.printLine(com.pelnovan.nmpml.utils.FormHelpers.startLine("MobileNo : "), this.mobileNumber, out);
        this.phoneField.setText(this.mobileNumber);
        ImageView imageView = (ImageView) findViewById(R.id.img_back);
        this.backButton = imageView;
        imageView.setOnClickListener(this.backClickListener);
        this.familyContactButton.setOnClickListener(this.familyContactClickListener);
        this.friendContactButton.setOnClickListener(this.friendContactClickListener);
        this.submitLayout.setOnClickListener(this.submitClickListener);
        // The helpline, ambulance, police and SMS rows, the map switch and the report-type radio
        // group each get their own listener class, built with this activity.
        this.callCentralLayout.setOnClickListener(new MedicalHelplineClickListener(this));
        this.call108Layout.setOnClickListener(new MedicalAmbulanceClickListener(this));
        this.call100Layout.setOnClickListener(new MedicalPoliceClickListener(this));
        this.sendSmsLayout.setOnClickListener(new MedicalSmsClickListener(this));
        this.toggleSwitch.setOnCheckedChangeListener(new MedicalMapToggleListener(this));
        this.serviceTypeGroup.setOnCheckedChangeListener(new MedicalReportTypeListener(this));
        ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(new MedicalMapCallback(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from the pickers with request codes 1 and 2 arrive here. The helper receives the
        // code, the result and both target fields.
        putPickedNumber(requestCode, resultCode, data, this.familyField, this.friendField);
    }
}
