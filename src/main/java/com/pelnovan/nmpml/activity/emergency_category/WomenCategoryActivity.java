/*
 * Collects a women-safety report and posts it with the last location fix as a SOAP request under
 * emergency category "1". The report holds the user's phone number, a service or vehicle number,
 * two optional contact numbers and a description. Two contact-picker buttons start a picker with
 * request code 1 or 2, and onActivityResult passes the result and both contact fields to
 * putPickedNumber. onCreate binds the views, prefills the phone field from preferences and passes
 * this activity to listener objects and a map callback that use its public fields and the static
 * dialNumber. On a status other than "0" the phone number is saved and the screen closes.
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

import com.pelnovan.nmpml.utils.ScreenHelpers;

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

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

public class WomenCategoryActivity extends LocationPermissionActivity {

    /**
     * Not assigned anywhere in this class; onLocationReceived draws the marker only while it is
     * non-null.
     */
    public GoogleMap googleMap;
    /**
     * Last coordinates from onLocationReceived; both stay 0.0 until a non-empty fix arrives, and a
     * submit before that sends "0.0".
     */
    public double latitude5;
    public double longitude5;
    public Switch switchButton;
    public TextView toolBarTittle;
    public TextView tvMapLink5;
    /**
     * The family and friend fields are optional: submit checks them only when they contain text,
     * and sends empty strings when they are blank.
     */
    public EditText phoneNumber_eTxt5, serviceNumber_eTxt5, familyNumber_eTxt5, friendNumber_eTxt5, feedbackDes_etx5;
    public LinearLayout ll_sendSms5, ll_callCental5, ll_call108, ll_call100, ll_map5, txtSubmitDetails5;
    public ImageView img_back5, iv_familyContactlist5, iv_friendContactlist5;
    /**
     * Loaded from preferences in onCreate and replaced with the phone field's text on submit; the
     * success callback saves this value.
     */
    public String mobileNo = "";
    public RadioGroup radioServiceOrVehicle5;
    public RadioButton radioButton_serviceNo5, radioVehicleno5;
    /**
     * Sent as ServiceVehicleTypeId and starts at "1"; "2" switches the empty-field error to the
     * vehicle-number message. Public so the report-type listener created in onCreate can reach it.
     */
    public String servicevehicleTypeId = "1";

    public View.OnClickListener familyPickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Request code 1 on the next line is what tells onActivityResult that the pick belongs
            // to the family field.
            Intent contactPickerIntent = new Intent(Intent.ACTION_PICK,
                    ContactsContract.Contacts.CONTENT_URI);
            contactPickerIntent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
            // Launch the Contact Picker to choose the Phone to insert
            startActivityForResult(contactPickerIntent, 1);
        }
    };

    public View.OnClickListener friendPickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Built the same way as the family picker, but request code 2 ties the result to the
            // friend field.
            Intent contactPickerIntent = new Intent(Intent.ACTION_PICK,
                    ContactsContract.Contacts.CONTENT_URI);
            contactPickerIntent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
            // Launch the Contact Picker to choose the Phone to insert
            startActivityForResult(contactPickerIntent, 2);

        }
    };

    /**
     * Holds the markers drawn by onLocationReceived, so each new fix can remove the old ones and
     * at most one remains on the map.
     */
    public ArrayList<Marker> Mymarker = new ArrayList<>();

    @Override
    public void onLocationReceived(String latitude2, String longitude2) {
        // Removal happens before the coordinates are checked, so an empty fix leaves the map with
        // no marker.
        if (Mymarker.size() > 0) {
            for(Marker marker : Mymarker)
                marker.remove();
            Mymarker.clear();
        }
        if (!TextUtils.isEmpty(latitude2) && !TextUtils.isEmpty(longitude2)) {

            // Coordinates are stored even when googleMap is null, so the submit request still gets
            // them; only the drawing below is skipped.
            latitude5 = Double.valueOf(latitude2);
            longitude5 = Double.valueOf(longitude2);

            if (googleMap != null) {
                LatLng latLng = new LatLng(latitude5, longitude5);

                MarkerOptions marker1 = new MarkerOptions().position(latLng).title("I am here").icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromResource(R.drawable.my_location1));
                Marker marker = googleMap.addMarker(marker1);
                Mymarker.add(marker);
                googleMap.getUiSettings().setMyLocationButtonEnabled(true);
                // Zoom 14 centres on the fix at street-level detail, and moveCamera jumps there
                // without animation.
                googleMap.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(latLng, 14.0f));
            }
        }
    }

    public View.OnClickListener submitClickListener = new View.OnClickListener() {

        public void onClick(View v) {
            // Validation stops at the first failing field, so only one error shows per tap. If the
            // top check fails, ScreenHelpers.showNoInternetDialog runs and nothing is validated.
            if (ScreenHelpers.isNetworkAvailable(WomenCategoryActivity.this)) {
                // Covers every field check, not only the phone number; any failure keeps it false
                // and the request is skipped.
                boolean isPhoneValid = true;
                if (TextUtils.isEmpty(phoneNumber_eTxt5.getText())) {
                    phoneNumber_eTxt5.setError(getResources().getString(R.string.enter_mobile_number));
                    phoneNumber_eTxt5.requestFocus();
                    isPhoneValid = false;
                } else if (!com.pelnovan.nmpml.utils.FormHelpers.isValidMobileNumber(phoneNumber_eTxt5)) {
                    phoneNumber_eTxt5.setError(getResources().getString(R.string.enter_valid_mobile_number));
                    phoneNumber_eTxt5.requestFocus();
                    isPhoneValid = false;
                } else if (TextUtils.isEmpty(serviceNumber_eTxt5.getText())) {
                    if (servicevehicleTypeId.equals("2")) {
                        serviceNumber_eTxt5.setError(getResources().getString(R.string.validation_vehicle_no_msg));
                    } else {
                        serviceNumber_eTxt5.setError(getResources().getString(R.string.enter_serviceno));
                    }
                    serviceNumber_eTxt5.requestFocus();
                    isPhoneValid = false;
                } else if (!TextUtils.isEmpty(familyNumber_eTxt5.getText()) && !com.pelnovan.nmpml.utils.FormHelpers.isValidMobileNumber(familyNumber_eTxt5)) {
                    familyNumber_eTxt5.setError(getResources().getString(R.string.enter_valid_mobile_number));
                    familyNumber_eTxt5.requestFocus();
                    isPhoneValid = false;
                } else if (!TextUtils.isEmpty(friendNumber_eTxt5.getText()) && !com.pelnovan.nmpml.utils.FormHelpers.isValidMobileNumber(friendNumber_eTxt5)) {
                    friendNumber_eTxt5.setError(getResources().getString(R.string.enter_valid_mobile_number));
                    friendNumber_eTxt5.requestFocus();
                    isPhoneValid = false;
                }
                if (isPhoneValid) {
                    // Once every check passes the request is built and sent straight away, with no
                    // further number check before posting.
                    mobileNo = phoneNumber_eTxt5.getText().toString();
                    String servicesNo = serviceNumber_eTxt5.getText().toString();
                    String familyNo = familyNumber_eTxt5.getText().toString();
                    String friendNo = friendNumber_eTxt5.getText().toString();
                    String Description = feedbackDes_etx5.getText().toString();

                    HashMap<String, String> map = new HashMap<>();
                    // Category "1" marks a women-safety report; the family and friend numbers go
                    // out as Family_MobNo1 and Family_MobNo2, as empty strings when left blank.
                    map.put("emergencycategoryid", "1");
                    map.put("MobileNo", mobileNo);
                    map.put("Service_OR_VehicleNo", servicesNo);
                    map.put("ServiceVehicleTypeId", servicevehicleTypeId);
                    map.put("Family_MobNo1", familyNo);
                    map.put("Family_MobNo2", friendNo);
                    map.put("description", Description);
                    // Concatenation turns each double into its decimal text, e.g. 19.076 becomes
                    // "19.076" and an unset value becomes "0.0".
                    map.put("latitude", "" + latitude5);
                    map.put("longitude", "" + longitude5);

                    ApiClient apiClient = new ApiClient(WomenCategoryActivity.this);
                    apiClient.postSoapRequest(map, ApiConstants.SERVICE_URL, "InsertEmergencyCatData_Pilot", new ApiClient.StringCallback() {
                        @Override
                        public void onError(String error, String token) {
                            // Any request error ends in one generic toast, and the form keeps its
                            // contents for another try.
                            Toast.makeText(WomenCategoryActivity.this, getResources().getString(R.string.problem_occured_try_again), Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onSuccess(String response, String token) {
                            try {
                                if (AppUtils.isValidJson(response)) {
                                    JSONArray jsonArray = new JSONArray(response);
                                    String status = "";

                                    // Every element with a non-null Status overwrites the previous
                                    // value, so the last one decides: [{"Status":0},{"Status":1}]
                                    // ends with "1". An array with no Status leaves status empty
                                    // and takes the success branch.
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject json = jsonArray.getJSONObject(i);

                                        if (json.has("Status") && !json.isNull("Status")) {
                                            status = json.get("Status").toString();
                                        }
                                    }
                                    // get(...).toString() yields "0" for both a numeric 0 and the
                                    // string "0", so both count as a server error.
                                    if (status.equalsIgnoreCase("0"))
                                        Toast.makeText(WomenCategoryActivity.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                                    else {
                                        Toast.makeText(WomenCategoryActivity.this, "Emergency women safety data submitted successfully", Toast.LENGTH_SHORT).show();
                                        EncryptedSharedPreferences prefs = PrefsHelper.getInstance(WomenCategoryActivity.this);
                                        SharedPreferences.Editor editor = prefs.prefs.edit();
                                        // key and value are both stored encoded
                                        editor.putString(prefs.encryptString("USER_MOBILE_NO_WOMENCATEGORY"), prefs.encryptString("" + mobileNo));
                                        // apply saves in the background, so the finish below runs
                                        // without waiting for the write.
                                        editor.apply();
                                        // Only this branch closes the screen; a "0" status, an
                                        // invalid response or an exception leaves the form open.
                                        finish();
                                    }

                                } else {
                                    Toast.makeText(WomenCategoryActivity.this, getResources().getString(R.string.invalid_server_response), Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                // A JSON error is only printed; the user gets no toast and the
                                // screen stays open.
                                e.printStackTrace();
                            }
                        }
                    });
                }
            } else
                ScreenHelpers.showNoInternetDialog(WomenCategoryActivity.this);

        }
    };
    /**
     * The back icon closes the screen without sending or saving anything.
     */
    public View.OnClickListener backClickListener = new View.OnClickListener() {@Override public void onClick(View v) {finish();}};

    // Opens the dialer prefilled with the given number
    public static void dialNumber(WomenCategoryActivity activity, String number) {
        try {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", number, null));
            activity.startActivity(intent);
        } catch (Exception e) {
            System.out.println("ERROR==>" + e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, which return null until it
        // is.
        setContentView(R.layout.activity_women_category);

        toolBarTittle = findViewById(R.id.tv_toolbar_title);
        toolBarTittle.setText(R.string.women_category);

        ll_callCental5 = findViewById(R.id.ll_callCentalCall);
        tvMapLink5 = findViewById(R.id.tvOpenMap);
        ll_sendSms5 = findViewById(R.id.ll_sendSms);
        ll_call108 = findViewById(R.id.llCall108);
        ll_call100 = findViewById(R.id.llCall100);
        switchButton = findViewById(R.id.switchButton);
        phoneNumber_eTxt5 = findViewById(R.id.phoneNumberETxt);
        serviceNumber_eTxt5 = findViewById(R.id.ServiceNumberETxt);
        familyNumber_eTxt5 = findViewById(R.id.familyNumberETxt);
        friendNumber_eTxt5 = findViewById(R.id.friendNumberETxt);
        ll_map5 = findViewById(R.id.ll_map);
        iv_familyContactlist5 = findViewById(R.id.iv_familyContactlist);
        iv_friendContactlist5 = findViewById(R.id.iv_friendContactlist);
        txtSubmitDetails5 = findViewById(R.id.txtSubmitDetails);
        feedbackDes_etx5 = findViewById(R.id.feedbackDesEtx);
        radioServiceOrVehicle5 = findViewById(R.id.radioGroupServiceOrMovileNo);
        radioButton_serviceNo5 = findViewById(R.id.radioServiceNo);
        radioVehicleno5 = findViewById(R.id.radioVehicleno);
        img_back5 = findViewById(R.id.img_back);

        img_back5.setOnClickListener(backClickListener);
        iv_familyContactlist5.setOnClickListener(familyPickListener);
        iv_friendContactlist5.setOnClickListener(friendPickListener);
        txtSubmitDetails5.setOnClickListener(submitClickListener);
        // Reads the key name that the success callback writes, and fills the phone field with what
        // it finds, or with an empty string.
        mobileNo = PrefsHelper.getInstance(WomenCategoryActivity.this).getString("USER_MOBILE_NO_WOMENCATEGORY", "");
        System.out.println("MobileNo : " + mobileNo);
        phoneNumber_eTxt5.setText(mobileNo);

        // Each listener gets this activity, which gives it access to the public fields and the
        // static dialNumber.
        ll_callCental5.setOnClickListener(new WomenHelplineClickListener(this));
        ll_call108.setOnClickListener(new WomenAmbulanceClickListener(this));
        ll_call100.setOnClickListener(new WomenPoliceClickListener(this));
        ll_sendSms5.setOnClickListener(new WomenSmsClickListener(this));
        switchButton.setOnCheckedChangeListener(new WomenMapToggleListener(this));
        radioServiceOrVehicle5.setOnCheckedChangeListener(new WomenReportTypeListener(this));

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // getMapAsync returns at once; until googleMap is non-null, onLocationReceived stores
        // coordinates without drawing.
        mapFragment.getMapAsync(new WomenCategoryMapCallback(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This method checks neither resultCode nor data itself. Both go to putPickedNumber along
        // with the request code, 1 from the family picker or 2 from the friend picker, and both
        // contact fields.
        putPickedNumber(requestCode, resultCode, data, familyNumber_eTxt5, friendNumber_eTxt5);
    }
}
