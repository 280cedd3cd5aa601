/*
 * Abstract base activity that obtains location permission, runs LocationService and hands each
 * position to the subclass through onLocationReceived. Permission is requested in onCreate,
 * through rationale dialogs or the app settings page when needed, and a granted state registers a
 * local broadcast receiver before starting the service. The receiver splits each broadcast into
 * latitude and longitude strings. A GoogleApiClient connection checks whether GPS is on and, if
 * not, asks the user to enable it; that result comes back in onActivityResult. onStop stops the
 * service and onStart restarts it. A helper also fills phone fields from a picked contact.
 */
package com.pelnovan.nmpml.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.pelnovan.nmpml.service.LocationService;
import com.nmpml.R;

import java.util.ArrayList;

/**
 * Abstract Activity to Get  Current Location
 */
public abstract class LocationPermissionActivity extends AppCompatActivity
        implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    /**
     * Both entries must be granted before the service starts. Index 0 also serves as the key of
     * the "asked before" flag in permissionPrefs.
     */
    public String[] locationPermissions = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    /**
     * Private preferences file "permissionStatus", which only stores whether location permission
     * has been requested before.
     */
    public SharedPreferences permissionPrefs;
    /**
     * Created in onCreate before any call to startLocationService, which registers this instance.
     */
    public  LocationReceiver locationReceiver;
    /**
     * The last parsed coordinates, kept as the text taken from the service broadcast.
     */
    public  String latitude ;
    public  String longitude;
    /**
     * Set to this in onCreate, so the anonymous dialog listeners and the settings callback can
     * pass the activity to ActivityCompat.
     */
    public LocationPermissionActivity activity;
    /**
     * flag, to know whether our request from user result coming.
     */
    public boolean awaitingSettingsResult = false;

    public GoogleApiClient apiClient;
    /**
     * Built in onConnected and used only to describe the accuracy needed for the settings check.
     */
    public LocationRequest locationRequest;

    /**
     * Set in onStop once the service is stopped, so onStart knows to start it again.
     */
    private boolean locationStopped = false;

    /**
     * Starts the service when both permissions are already granted. Otherwise it picks one of
     * three paths: a rationale dialog when the system says to explain, the settings dialog once a
     * request has been made before, or a plain request the first time. Request code 105 is
     * answered in onRequestPermissionsResult.
     */
    public void requestLocationPermission() {

        if (ActivityCompat.checkSelfPermission(activity, locationPermissions[0]) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(activity, locationPermissions[1]) == PackageManager.PERMISSION_GRANTED) {

            startLocationService();

        } else {

            // True when the user denied before without choosing not to be asked again.
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, locationPermissions[0])
                    || ActivityCompat.shouldShowRequestPermissionRationale(activity, locationPermissions[1])) {
                /*
                 * 2nd+ Times Permission Requested(Denied), So Showing Why We Need this Permission To User

                 */

                AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AppCompatAlertDialogStyle);
                builder.setTitle("Need GPS Permission");
                builder.setMessage("CityTransit need location permission to show your current location.");
                builder.setPositiveButton("Grant", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                        dialogInterface.dismiss();
                        // Re-requests with the same code 105, so the answer comes back through
                        // onRequestPermissionsResult.
                        ActivityCompat.requestPermissions(activity, locationPermissions, 105);
                    }
                });

                builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                        dialogInterface.dismiss();
                    }
                });
                AlertDialog alert = builder.create();
                alert.show();

            } else if (permissionPrefs.getBoolean(locationPermissions[0], false)) {

                /*
                  3rd+ Times Permission Requested(Denied), So Showing Why We Need this Permission To User & taking user to setting page
                     */

                AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AppCompatAlertDialogStyle);
                // Reached when no rationale is due but a request was made earlier. Further in-app
                // requests may not show a prompt, so this dialog offers the app's system details
                // page instead.
                builder.setTitle("Need GPS Permission");
                builder.setMessage("CityTransit need location permission to show your current location.");
                builder.setPositiveButton("Grant", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.cancel();
                        // Set before leaving, so onPostResume and onStart know the return is from
                        // the settings page.
                        awaitingSettingsResult = true;
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                        intent.setData(uri);
                        // Request code 101 is handled in onActivityResult.
                        startActivityForResult(intent, 101);
                    }
                });

                builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.cancel();
                        // Refusing here closes the activity, while Cancel in the rationale dialog
                        // leaves it open.
                        finish();
                    }
                });
                AlertDialog alert = builder.create();
                alert.show();

            } else {

                /*
                 * Usual Runtime Permission Code, when we first time it is called.
                 */

                ActivityCompat.requestPermissions(activity, locationPermissions, 105);
            }


            // Written after the branch choice, so the first call still sees false and takes the
            // plain request path. commit saves synchronously before returning.
            SharedPreferences.Editor editor = permissionPrefs.edit();
            editor.putBoolean(locationPermissions[0], true);
            editor.commit();
        }
    }

    /**
     * Registers the receiver first and then starts the service, so broadcasts sent as the service
     * starts are not missed. Every caller needs locationReceiver to be non-null.
     */
    public final void startLocationService() {
        LocalBroadcastManager.getInstance(this).registerReceiver(locationReceiver, new IntentFilter("com.technosavy.showmedistance.LOCATION_ACTION"));
        Intent intent = new Intent(LocationPermissionActivity.this, LocationService.class);
        startService(intent);
    }
    @Override
    public void  onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 101:
                // RESULT_OK from the settings page runs the whole permission check again.
                if(resultCode==RESULT_OK)
                    requestLocationPermission();
                else if (resultCode==RESULT_CANCELED){
                    if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
                        final LocationManager manager = (LocationManager) getSystemService( this.LOCATION_SERVICE );

                        if(!manager.isProviderEnabled( LocationManager.GPS_PROVIDER )) {
                        }
                    }
                }
                break;

            case 209:
                switch(resultCode) {
                    case RESULT_OK:

                        // Code 209 is the answer to the enable-location resolution started in
                        // onConnected; accepting it starts the service.
                        startLocationService();
                        break;
                    case RESULT_CANCELED:

                        final LocationManager manager = (LocationManager) getSystemService( this.LOCATION_SERVICE );

                        if(!manager.isProviderEnabled( LocationManager.GPS_PROVIDER ))
                        {
                        }

                        break;
                    default:
                        break;
                }
                break;
            case  516:
                final LocationManager manager = (LocationManager) getSystemService( this.LOCATION_SERVICE );

                if(!manager.isProviderEnabled( LocationManager.GPS_PROVIDER ))
                {
                }
                else
                {
                    startLocationService();
                }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        // These three steps must come before requestLocationPermission below, which reads
        // permissionPrefs and may register locationReceiver.
        permissionPrefs = getSharedPreferences("permissionStatus", MODE_PRIVATE);
        locationReceiver = new LocationReceiver();
        // connect is asynchronous; the GPS settings check only runs later, in onConnected.
        apiClient = new GoogleApiClient.Builder(this)
                .addApi(LocationServices.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .build();
        apiClient.connect();
        System.out.println("dev_onstart");

        // Below API 22 the service starts without a runtime permission check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            requestLocationPermission();
        } else {
            startLocationService();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // locationStopped is false on the first start, so the start right after onCreate does not
        // launch the service a second time.
        if (locationStopped) {
            locationStopped = false;
            // A return from the settings page is handled in onPostResume.
            if (!awaitingSettingsResult
                    && (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1
                    || (ActivityCompat.checkSelfPermission(this, locationPermissions[0]) == PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(this, locationPermissions[1]) == PackageManager.PERMISSION_GRANTED))) {
                // Restarts only when no settings return is pending and permissions are present, or
                // the API level skips the check.
                startLocationService();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unregistering here pairs with the registration in startLocationService, so no broadcasts
        // reach a stopped activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(locationReceiver);
        Intent intent = new Intent(LocationPermissionActivity.this, LocationService.class);
        stopService(intent);
        locationStopped = true;
    }


    @Override
    public void onPostResume() {
        super.onPostResume();
        System.out.println("dev_onresume");
        // Runs the deferred check after the user comes back from the app details page. The flag is
        // cleared first, so the check happens once per visit.
        if (awaitingSettingsResult) {
            awaitingSettingsResult = false;
            if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                startLocationService();
            } else {
                // If the checks still fail, the same dialogs are offered again.
                requestLocationPermission();
            }
        }
    }

    /**
     * Called on each parsed broadcast with the coordinates as strings, on the thread that delivers
     * the local broadcast.
     */
    public abstract void onLocationReceived(String latitude, String longitude);

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        switch (requestCode) {

            case 105:


                // An empty results array counts as a denial; otherwise any single non-granted
                // entry makes the whole request fail.
                boolean isGranted = grantResults.length > 0;
                for (int i :
                        grantResults) {
                    if (i != PackageManager.PERMISSION_GRANTED)
                        isGranted = false;
                }
                if (isGranted) {

                    startLocationService();

                } else {

                    // Denied with the rationale still due: offer the request again. Otherwise only
                    // a toast appears, and the next call to requestLocationPermission takes the
                    // settings path.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(activity, locationPermissions[0]) || ActivityCompat.shouldShowRequestPermissionRationale(activity, locationPermissions[1])) {

                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        builder.setTitle("Need GPS permission");
                        builder.setMessage("CityTransit need location permission to show your current location.");
                        builder.setPositiveButton("Grant", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                                ActivityCompat.requestPermissions(activity, locationPermissions, 105);
                            }
                        });
                        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });

                        AlertDialog alert = builder.create();
                        alert.show();
                    } else {

                        Toast toast = Toast.makeText(getBaseContext(), "Unable to get Permission", Toast.LENGTH_LONG);
                        toast.show();
                    }

                }

                break;

        }
    }

    @Override
    public void onConnected(Bundle bundle) {

        // High accuracy, with a preferred interval of 30 s and a fastest interval of 5 s; these
        // values only feed the settings check below.
        locationRequest = new LocationRequest();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(30 * 1000);
        locationRequest.setFastestInterval(5 * 1000);
        ArrayList<LocationRequest> requests = new ArrayList<LocationRequest>();

        if (locationRequest != null) {
            requests.add(locationRequest);
        }

        final LocationManager manager = (LocationManager) getSystemService(this.LOCATION_SERVICE);

        // The settings check runs only when the GPS provider is off. setAlwaysShow(true) asks for
        // the enable dialog without a "never" option.
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {

            LocationServices.getSettingsClient(this)
                    .checkLocationSettings(new LocationSettingsRequest.Builder().addAllLocationRequests(requests).setAlwaysShow(true).build())
                    .addOnCompleteListener(new OnCompleteListener<LocationSettingsResponse>() {
                        @Override
                        public void onComplete(Task<LocationSettingsResponse> task) {
                            try {
                                task.getResult(ApiException.class);
                            } catch (ApiException e) {
                                switch (e.getStatusCode()) {
                                    case com.google.android.gms.location.LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                                        try {
                                            ResolvableApiException resolvable = (ResolvableApiException) e;
                                            // The resolution dialog reports back to
                                            // onActivityResult with code 209. Status codes other
                                            // than RESOLUTION_REQUIRED are ignored.
                                            resolvable.getStatus().startResolutionForResult(activity, 209);
                                        } catch (IntentSender.SendIntentException sendEx) {
                                        } catch (ClassCastException ex) {
                                        }
                                        break;
                                }
                            }
                        }
                    });
        }
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    public class LocationReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null  ) {
                // Matches the action string used when registering in startLocationService.
                if(intent.getAction().equals("com.technosavy.showmedistance.LOCATION_ACTION")) {
                   String msg = intent.getStringExtra("com.technosavy.showmedistance.LOCATION_DATA");
                    // Expects at least two lines, each with a second space-separated token. For "a
                    // 12.97\nb 77.59", latitude becomes "12.97" and longitude "77.59". A null
                    // extra, fewer lines or a missing token throws here.
                    latitude = msg.split( "\n" )[0];
                    longitude = msg.split( "\n" )[1];
                    latitude = latitude.split( " " )[1];
                    longitude = longitude.split( " " )[1];
                    // The fields are updated before the subclass callback, so the subclass can
                    // also read latitude and longitude.
                    onLocationReceived( latitude,longitude );
                    System.out.println( "latitude : "+latitude +" longitude : "+longitude );


                }

            }
        }
    }

    /**
     * Puts the number of a contact picked for request code 1 or 2 into the family or friend field;
     * the report screens call it from onActivityResult.
     */
    protected void putPickedNumber(int requestCode, int resultCode, Intent data, EditText familyField, EditText friendField) {
        // Leaves the fields untouched for any request code other than 1 or 2, a non-OK result or a
        // missing URI.
        if ((requestCode != 1 && requestCode != 2) || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        // Only the phone number column is queried, so index 0 below is that column.
        Cursor cursor = getContentResolver().query(data.getData(), new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null);
        if (cursor == null) {
            return;
        }
        try {
            // Only the first row is read; 1 fills the family field and 2 the friend field.
            if (cursor.moveToFirst()) {
                (requestCode == 1 ? familyField : friendField).setText(cursor.getString(0));
            }
        } finally {
            // The cursor is closed in finally, so it is released even if setText throws.
            cursor.close();
        }
    }
}
