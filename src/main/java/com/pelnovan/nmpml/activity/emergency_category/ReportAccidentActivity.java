/*
 * Collects a road-accident emergency report and posts it to the SOAP method
 * InsertEmergencyCatData_Pilot under category id "4". The form and map logic match the medical
 * screen: the same fields, the same location handling and the same reply parsing. On the form
 * itself, only the phone and service fields are checked. onCreate binds the views, wires the
 * listeners and fills the phone field from preferences. onLocationReceived supplies the
 * coordinates that submit sends. On a reply whose Status is not "0", the number is saved encrypted
 * under an accident-specific key and the screen closes.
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

public class ReportAccidentActivity extends LocationPermissionActivity {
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
     * Null until assigned. Location fixes received while it is null are stored but not drawn.
     */
    public GoogleMap googleMap;
    /**
     * Coordinates from the latest non-empty fix. Before any fix they stay 0.0 and are sent as
     * "0.0".
     */
    public double latitude;
    public double longitude;
    public RadioGroup serviceTypeGroup;
    public RadioButton serviceNoRadio;
    public RadioButton vehicleNoRadio;
    /**
     * Holds the stored number after onCreate and is replaced with the phone field's text on a
     * valid submit.
     */
    public String mobileNumber = "";
    /**
     * Sent as ServiceVehicleTypeId, starting at "1". The value "2" switches the empty-service
     * message to the vehicle-number text.
     */
    public String serviceVehicleTypeId = "1";

    public View.OnClickListener backClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Closes the screen without submitting; whatever was typed is discarded.
            ReportAccidentActivity.this.finish();
        }
    };

    // Request code 1: pick a family member's phone number from the contacts.
    public View.OnClickListener familyContactClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The phone_v2 type lists phone-number rows only. The pick returns through
            // onActivityResult with request code 1.
            ReportAccidentActivity.this.startActivityForResult(new Intent("android.intent.action.PICK", ContactsContract.Contacts.CONTENT_URI).setType("vnd.android.cursor.dir/phone_v2"), 1);
        }
    };

    // Request code 2: pick a friend's phone number from the contacts.
    public View.OnClickListener friendContactClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Request code 2 lets onActivityResult route this pick separately from the family
            // pick.
            ReportAccidentActivity.this.startActivityForResult(new Intent("android.intent.action.PICK", ContactsContract.Contacts.CONTENT_URI).setType("vnd.android.cursor.dir/phone_v2"), 2);
        }
    };

    /**
     * Holds at most one marker, because onLocationReceived clears the list before adding the new
     * one.
     */
    public ArrayList<Marker> mapMarkers = new ArrayList<>();

    public View.OnClickListener submitClickListener = new View.OnClickListener() {
        // Checks connectivity, then the phone and service fields, then sends the report. Family
        // and friend fields get no per-field error here.
        @Override
        public void onClick(View view) {
            boolean isValid;
            // Without a network, only the no-internet dialog is shown and no field is checked.
            if (!com.pelnovan.nmpml.utils.ScreenHelpers.isNetworkAvailable(ReportAccidentActivity.this)) {
                com.pelnovan.nmpml.utils.ScreenHelpers.showNoInternetDialog(ReportAccidentActivity.this);
                return;
            }
            // The first failing check sets the error and the focus. Example: phone "98" fails the
            // mobile-number check, so the service field is never looked at.
            if (com.pelnovan.nmpml.utils.FormHelpers.isEmpty(ReportAccidentActivity.this.phoneField)) {
                ReportAccidentActivity.this.phoneField.setError(ReportAccidentActivity.this.getResources().getString(R.string.enter_mobile_number));
                ReportAccidentActivity.this.phoneField.requestFocus();
                isValid = false;
            } else if (!com.pelnovan.nmpml.utils.FormHelpers.isValidMobileNumber(ReportAccidentActivity.this.phoneField)) {
                ReportAccidentActivity.this.phoneField.setError(ReportAccidentActivity.this.getResources().getString(R.string.enter_valid_mobile_number));
                ReportAccidentActivity.this.phoneField.requestFocus();
                isValid = false;
            } else if (!com.pelnovan.nmpml.utils.FormHelpers.isEmpty(ReportAccidentActivity.this.serviceField)) {
                isValid = true;
            } else {
                // The message depends on the selected type: "2" asks for a vehicle number,
                // anything else for a service number.
                if (ReportAccidentActivity.this.serviceVehicleTypeId.equals("2")) {
                    ReportAccidentActivity.this.serviceField.setError(ReportAccidentActivity.this.getResources().getString(R.string.validation_vehicle_no_msg));
                } else {
                    ReportAccidentActivity.this.serviceField.setError(ReportAccidentActivity.this.getResources().getString(R.string.enter_serviceno));
                }
                ReportAccidentActivity.this.serviceField.requestFocus();
                isValid = false;
            }
            if (isValid) {
                // Saved on the field before sending so the callback later stores this same number.
                ReportAccidentActivity.this.mobileNumber = com.pelnovan.nmpml.utils.FormHelpers.text(ReportAccidentActivity.this.phoneField);
                String serviceNumber = com.pelnovan.nmpml.utils.FormHelpers.text(ReportAccidentActivity.this.serviceField);
                String familyNumber = com.pelnovan.nmpml.utils.FormHelpers.text(ReportAccidentActivity.this.familyField);
                String friendNumber = com.pelnovan.nmpml.utils.FormHelpers.text(ReportAccidentActivity.this.friendField);
                String description = com.pelnovan.nmpml.utils.FormHelpers.text(ReportAccidentActivity.this.descriptionField);
                if ((com.pelnovan.nmpml.utils.ScreenHelpers.isValidMobileNumber(ReportAccidentActivity.this.mobileNumber) && com.pelnovan.nmpml.utils.ScreenHelpers.isValidMobileNumber(familyNumber)) || com.pelnovan.nmpml.utils.ScreenHelpers.isValidMobileNumber(friendNumber)) {
                    HashMap<String, String> paramsss = new HashMap<>();
                    // Category id "4" marks the report as an accident. The other keys and the SOAP
                    // method are the same as on the medical screen.
                    paramsss.put("emergencycategoryid", "4");
                    paramsss.put("MobileNo", ReportAccidentActivity.this.mobileNumber);
                    paramsss.put("Service_OR_VehicleNo", serviceNumber);
                    paramsss.put("ServiceVehicleTypeId", ReportAccidentActivity.this.serviceVehicleTypeId);
                    paramsss.put("Family_MobNo1", familyNumber);
                    paramsss.put("Family_MobNo2", friendNumber);
                    paramsss.put("description", description);
                    // Sent as decimal strings, e.g. 12.5 becomes "12.5".
                    paramsss.put("latitude", "" + ReportAccidentActivity.this.latitude);
                    paramsss.put("longitude", "" + ReportAccidentActivity.this.longitude);
                    new ApiClient(ReportAccidentActivity.this).postSoapRequest(paramsss, ApiConstants.SERVICE_URL, "InsertEmergencyCatData_Pilot", new ApiClient.StringCallback() {
                        @Override
                        public void onError(String str, String tag) {
                            // Failure only shows a toast, leaving the form filled for another try.
                            Toast.makeText(ReportAccidentActivity.this, ReportAccidentActivity.this.getResources().getString(R.string.problem_occured_try_again), Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onSuccess(String str, String tag) {
                            try {
                                // A reply that is not JSON skips this block and reaches the
                                // invalid-response toast.
                                if (AppUtils.isValidJson(str)) {
                                    // The reply is a JSON array; a "Status" of "0" means the server rejected the data.
                                    String successMsg = "";
                                    org.json.JSONArray jsonArray = new org.json.JSONArray(str);
                                    // The last non-null Status in the array wins. If none is
                                    // present, successMsg stays empty and is treated as success.
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        org.json.JSONObject object = jsonArray.getJSONObject(i);
                                        if (object.has("Status") && !org.json.JSONObject.NULL.equals(object.opt("Status"))) {
                                            successMsg = object.get("Status").toString();
                                        }
                                    }
                                    if (successMsg.equalsIgnoreCase("0")) {
                                        Toast.makeText(ReportAccidentActivity.this, ReportAccidentActivity.this.getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                                        return;
                                    } else {
                                        Toast.makeText(ReportAccidentActivity.this, "Emergency report accident data submitted successfully", Toast.LENGTH_SHORT).show();
                                        // The key and the value are both encrypted before writing.
                                        // apply() saves asynchronously, so finish() is not
                                        // delayed.
                                        EncryptedSharedPreferences securePrefs = PrefsHelper.getInstance(ReportAccidentActivity.this);
                                        SharedPreferences.Editor editor = securePrefs.prefs.edit();
                                        String savedNumber = "" + ReportAccidentActivity.this.mobileNumber;
                                        editor.putString(securePrefs.encryptString("USER_MOBILE_NO_REPORTACIDENT"), securePrefs.encryptString(savedNumber));
                                        editor.apply();
                                        ReportAccidentActivity.this.finish();
                                        // Returning here keeps the invalid-response toast from
                                        // also showing.
                                        return;
                                    }
                                }
                                Toast.makeText(ReportAccidentActivity.this, ReportAccidentActivity.this.getResources().getString(R.string.invalid_server_response), Toast.LENGTH_SHORT).show();
                            } catch (Exception e) {
                                // Parse errors are only printed and produce no toast.
                                e.printStackTrace();
                            }
                        }
                    });
                    // Returning after the request is queued skips the invalid-number toast below.
                    return;
                }
                Toast.makeText(ReportAccidentActivity.this, ReportAccidentActivity.this.getResources().getString(R.string.enter_valid_mobile_number), Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * Opens the dialer with the number filled in; the user still confirms the call. Errors from
     * starting it are printed, not thrown.
     */
    public static void dialNumber(ReportAccidentActivity activity, String phoneNumber) {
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
        // Removing the old markers first means a fix with empty coordinates leaves no marker on
        // the map.
        if (this.mapMarkers.size() > 0) {
            for (Marker marker : this.mapMarkers) {
                marker.remove();
            }
            this.mapMarkers.clear();
        }
        if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
            // Non-empty strings are parsed with Double.valueOf, e.g. "77.1" becomes 77.1.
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
                // Moves the camera to the fix at zoom 14 without animation.
                this.googleMap.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(myLatLng, 14.0f));
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picks with request codes 1 and 2 end up here. The helper gets the code, the result and
        // both number fields.
        putPickedNumber(requestCode, resultCode, data, this.familyField, this.friendField);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_accident);
        TextView textView = (TextView) findViewById(R.id.tv_toolbar_title);
        this.toolbarTitle = textView;
        textView.setText(R.string.report_accidents);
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
        ImageView imageView = (ImageView) findViewById(R.id.img_back);
        this.backButton = imageView;
        imageView.setOnClickListener(this.backClickListener);
        this.familyContactButton.setOnClickListener(this.familyContactClickListener);
        this.friendContactButton.setOnClickListener(this.friendContactClickListener);
        this.submitLayout.setOnClickListener(this.submitClickListener);
        // Read after the listeners are wired, and shown in the phone field, or "" when no value is
        // stored.
        this.mobileNumber = PrefsHelper.getInstance(this).getString("USER_MOBILE_NO_REPORTACIDENT", "");
        PrintStream out = System.out;
        com.pelnovan.nmpml.utils.FormHelpers.printLine(com.pelnovan.nmpml.utils.FormHelpers.startLine("MobileNo : "), this.mobileNumber, out);
        this.phoneField.setText(this.mobileNumber);
        // The call, SMS, map-toggle and radio-group actions are handled by separate listener
        // classes given this activity.
        this.callCentralLayout.setOnClickListener(new AccidentHelplineClickListener(this));
        this.call108Layout.setOnClickListener(new AccidentAmbulanceClickListener(this));
        this.call100Layout.setOnClickListener(new AccidentPoliceClickListener(this));
        this.sendSmsLayout.setOnClickListener(new AccidentSmsClickListener(this));
        this.toggleSwitch.setOnCheckedChangeListener(new AccidentMapToggleListener(this));
        this.serviceTypeGroup.setOnCheckedChangeListener(new ServiceTypeCheckListener(this));
        ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(new ReportAccidentMapCallback(this));
    }
}
