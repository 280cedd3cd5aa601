/*
 * Collects a breakdown report (phone number, service or vehicle number, description), tags it with
 * the last location fix, and posts it as a SOAP request under emergency category "2". onCreate
 * binds the views and prefills the phone field from preferences. It then hands this activity to
 * separate listener and map-callback objects, which work through its public fields.
 * onLocationReceived stores the coordinates and redraws a single marker. submitClickListener
 * validates the form, builds the request from those coordinates and servicevehicleTypeId, and on a
 * status other than "0" saves the phone number and closes the screen.
 */
package com.pelnovan.nmpml.activity.emergency_category;

import android.content.SharedPreferences;
import android.os.Bundle;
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

public class ReportBreakDownActivity extends LocationPermissionActivity {
    /**
     * Last coordinates taken by onLocationReceived; they stay 0.0 until a non-empty fix arrives,
     * and a submit before that sends "0.0" for each.
     */
    public double latitude4;
    public double longitude4;
    public Switch switchButton;
    public GoogleMap googleMap;
    public TextView toolBarTittle;
    public TextView tvMapLink4;
    public EditText phoneNumber_eTxt4;
    public EditText serviceNumber_eTxt4;
    public EditText desc_etxt4;
    public LinearLayout ll_sendSms4;
    public LinearLayout ll_callCental4;
    public LinearLayout ll_map4;
    public LinearLayout ll_submit4;
    public ImageView img_back;
    /**
     * Starts as the saved number read in onCreate and is overwritten with the phone field's text
     * on submit; the success callback saves this field, not whatever the text box holds by then.
     */
    public String MobileNo = "";
    public RadioGroup radioServiceOrVehicle4;
    public RadioButton radioButton_serviceNo4, radioVehicleno4;
    /**
     * Sent as ServiceVehicleTypeId and starts at "1"; when it holds "2" an empty service field
     * gets the vehicle-number message instead. It is public so the report-type listener built in
     * onCreate can reach it.
     */
    public String servicevehicleTypeId = "1";
    /**
     * Markers added by onLocationReceived, kept so each new fix can remove the previous ones
     * first, leaving at most one location marker on the map.
     */
    public ArrayList<Marker> Mymarker = new ArrayList<>();

    @Override
    public void onLocationReceived(String latitude2, String longitude2) {
        // Old markers are removed before the coordinates are checked, so an empty fix clears the
        // marker without drawing a new one.
        if (Mymarker.size() > 0) {
            for(Marker marker : Mymarker)
                marker.remove();
            Mymarker.clear();
        }
        if (!TextUtils.isEmpty(latitude2) && !TextUtils.isEmpty(longitude2)) {

            // Coordinates are saved before the map check, so a fix that arrives while googleMap is
            // still null still feeds the submit request; only the marker and camera step is
            // skipped.
            latitude4 = Double.valueOf(latitude2);
            longitude4 = Double.valueOf(longitude2);

            if (googleMap != null) {
                LatLng latLng = new LatLng(latitude4, longitude4);

                System.out.println("lattt : " + latitude4);
                System.out.println("longiii : " + longitude4);
                System.out.println("myLocation : " + latLng);
                MarkerOptions marker1 = new MarkerOptions().position(latLng).title("I am here").icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromResource(R.drawable.my_location1));
                Marker marker = googleMap.addMarker(marker1);
                Mymarker.add(marker);
                googleMap.getUiSettings().setMyLocationButtonEnabled(true);
                // Zoom level 14 centres the camera on the fix at street-level detail; moveCamera
                // jumps there without animation.
                googleMap.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(latLng, 14.0f));
            }
        }
    }

    public View.OnClickListener submitClickListener = new View.OnClickListener() {

        // Checks run in order and stop at the first failure, so one tap marks at most one field.
        // If the check at the top fails, nothing is validated and ScreenHelpers.showNoInternetDialog runs instead.
        public void onClick(View v) {
            if (ScreenHelpers.isNetworkAvailable(ReportBreakDownActivity.this)) {
                // Despite its name this flag covers all three field checks; any failure leaves it
                // false and no request is sent.
                boolean isPhoneValid = true;
                if (TextUtils.isEmpty(phoneNumber_eTxt4.getText())) {
                    phoneNumber_eTxt4.setError(getResources().getString(R.string.enter_mobile_number));
                    phoneNumber_eTxt4.requestFocus();
                    isPhoneValid = false;
                } else if (!com.pelnovan.nmpml.utils.FormHelpers.isValidMobileNumber(phoneNumber_eTxt4)) {
                    phoneNumber_eTxt4.setError(getResources().getString(R.string.enter_valid_mobile_number));
                    phoneNumber_eTxt4.requestFocus();
                    isPhoneValid = false;
                } else if (TextUtils.isEmpty(serviceNumber_eTxt4.getText())) {
                    // The same empty field gets a different message depending on the report type:
                    // "2" asks for a vehicle number, any other value for a service number.
                    if (servicevehicleTypeId.equals("2")) {
                        serviceNumber_eTxt4.setError(getResources().getString(R.string.validation_vehicle_no_msg));
                    } else {
                        serviceNumber_eTxt4.setError(getResources().getString(R.string.enter_serviceno));
                    }
                    serviceNumber_eTxt4.requestFocus();
                    isPhoneValid = false;
                }
                if (isPhoneValid) {
                    // Field text is read only after validation passes; MobileNo keeps it for the
                    // success callback, which runs later.
                    MobileNo = phoneNumber_eTxt4.getText().toString();
                    String servicesNo = serviceNumber_eTxt4.getText().toString();
                    String Description = desc_etxt4.getText().toString();
                    if (ScreenHelpers.isValidMobileNumber(MobileNo)) {
                        HashMap<String, String> map = new HashMap<>();
                        // Category "2" marks a breakdown report; the two family number keys go out
                        // as empty strings because this screen has no such fields.
                        map.put("emergencycategoryid", "2");
                        map.put("MobileNo", MobileNo);
                        map.put("Service_OR_VehicleNo", servicesNo);
                        map.put("ServiceVehicleTypeId", servicevehicleTypeId);
                        map.put("Family_MobNo1", "");
                        map.put("Family_MobNo2", "");
                        map.put("description", Description);
                        // String concatenation gives Java's decimal form of the double, e.g.
                        // 12.9716 becomes "12.9716" and an unset coordinate becomes "0.0".
                        map.put("latitude", "" + latitude4);
                        map.put("longitude", "" + longitude4);

                        ApiClient apiClient = new ApiClient(ReportBreakDownActivity.this);
                        apiClient.postSoapRequest(map, ApiConstants.SERVICE_URL, "InsertEmergencyCatData_Pilot", new ApiClient.StringCallback() {
                            @Override
                            public void onError(String error, String token) {
                                // Any request error shows one generic toast, and the form stays
                                // filled so the user can tap submit again.
                                Toast.makeText(ReportBreakDownActivity.this, getResources().getString(R.string.problem_occured_try_again), Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onSuccess(String response, String token) {
                                try {
                                    if (AppUtils.isValidJson(response)) {
                                        JSONArray jsonArray = new JSONArray(response);
                                        String status = "";

                                        // Each element with a non-null Status overwrites the
                                        // previous value, so the last one wins:
                                        // [{"Status":1},{"Status":0}] ends with "0". An array with
                                        // no Status leaves status empty, which is not "0" and
                                        // takes the success branch.
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            JSONObject json = jsonArray.getJSONObject(i);
                                            if (json.has("Status") && !json.isNull("Status")) {
                                                status = json.get("Status").toString();
                                            }
                                        }
                                        // Whether the server sends the number 0 or the string "0",
                                        // get(...).toString() yields "0", so both count as failure
                                        // here.
                                        if (status.equalsIgnoreCase("0"))
                                            Toast.makeText(ReportBreakDownActivity.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                                        else {
                                            Toast.makeText(ReportBreakDownActivity.this, "Emergency report breakdown data submitted successfully", Toast.LENGTH_SHORT).show();
                                            EncryptedSharedPreferences prefs = PrefsHelper.getInstance(ReportBreakDownActivity.this);
                                            SharedPreferences.Editor editor = prefs.prefs.edit();
                                            // key and value are both stored encoded
                                            editor.putString(prefs.encryptString("USER_MOBILE_NO_REPORTBREAKDOWN"), prefs.encryptString("" + MobileNo));
                                            // apply writes in the background, so the finish on the
                                            // next line does not wait for the save to reach
                                            // storage.
                                            editor.apply();
                                            // The screen closes only on this branch; a "0" status,
                                            // an invalid response or an exception keeps the form
                                            // open.
                                            finish();
                                        }

                                    } else {
                                        Toast.makeText(ReportBreakDownActivity.this, getResources().getString(R.string.invalid_server_response), Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {
                                    // A parse failure only prints the stack trace; no toast is
                                    // shown and the screen stays as it was.
                                    e.printStackTrace();
                                }
                            }
                        });

                    } else {
                        // Reached when the number passed the field check above but fails ScreenHelpers.isValidMobileNumber. No
                        // request is sent.
                        Toast.makeText(ReportBreakDownActivity.this, getResources().getString(R.string.enter_valid_mobile_number), Toast.LENGTH_SHORT).show();
                    }
                }
            } else
                ScreenHelpers.showNoInternetDialog(ReportBreakDownActivity.this);
        }
    };
    /**
     * The back icon closes the screen without saving or sending anything.
     */
    public View.OnClickListener backClickListener = new View.OnClickListener() {@Override public void onClick(View v) {finish();}};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before the findViewById calls below, which return null until it
        // is.
        setContentView(R.layout.activity_report_break_down);

        toolBarTittle = findViewById(R.id.tv_toolbar_title);
        toolBarTittle.setText(R.string.reports_breakdowns);

        phoneNumber_eTxt4 = findViewById(R.id.phoneNumberETxt);
        serviceNumber_eTxt4 = findViewById(R.id.ServiceNumberETxt);

        switchButton = findViewById(R.id.switchButton);
        tvMapLink4 = findViewById(R.id.tvOpenMap);
        ll_callCental4 = findViewById(R.id.ll_callCentalCall);
        ll_sendSms4 = findViewById(R.id.ll_sendSms);
        ll_map4 = findViewById(R.id.ll_map);
        ll_submit4 = findViewById(R.id.ll_SubmitDetails);

        desc_etxt4 = findViewById(R.id.feedbackDesEtx);
        radioServiceOrVehicle4 = findViewById(R.id.radioGroupServiceOrMovileNo);
        radioButton_serviceNo4 = findViewById(R.id.radioServiceNo);
        radioVehicleno4 = findViewById(R.id.radioVehicleno);
        img_back = findViewById(R.id.img_back);

        img_back.setOnClickListener(backClickListener);
        ll_submit4.setOnClickListener(submitClickListener);

        // Reads the key name that the success callback writes after a submit, and prefills the
        // phone field with the result, or an empty string when nothing is found.
        MobileNo = PrefsHelper.getInstance(ReportBreakDownActivity.this).getString("USER_MOBILE_NO_REPORTBREAKDOWN", "");
        System.out.println("MobileNo : " + MobileNo);
        phoneNumber_eTxt4.setText(MobileNo);

        // Each of these listeners receives this activity, which lets it reach the public fields
        // declared above.
        ll_callCental4.setOnClickListener(new DialHelplineClickListener(this));
        ll_sendSms4.setOnClickListener(new SmsReportClickListener(this));
        switchButton.setOnCheckedChangeListener(new MapToggleListener(this));
        radioServiceOrVehicle4.setOnCheckedChangeListener(new BreakDownReportTypeListener(this));
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // getMapAsync returns at once; until googleMap is non-null, onLocationReceived stores
        // coordinates but draws nothing.
        mapFragment.getMapAsync(new ReportBreakDownMapCallback(this));
    }

}
