/*
 * Shows a full-screen map with the device's position and markers for the nearby stops held in
 * NearByStopsCache. onCreate builds a GoogleApiClient, onStart connects it and onStop disconnects
 * it. onResume runs a location-settings check, and its result in onResult starts fused location
 * updates, asking for permissions first when neither is granted. Each update is written to
 * encrypted preferences and then passed through refreshMapWithLocation to updateMapView, which
 * draws only once onMapReady has supplied the map. mapState is reset to NEED_INIT on every pause
 * and resume, so the first draw afterwards rebuilds the position marker, while later draws only
 * move it.
 */
package com.pelnovan.nmpml.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.pelnovan.nmpml.api.NearByStopsCache;
import com.pelnovan.nmpml.api.bean.NearByStopsResponse;
import com.pelnovan.nmpml.utils.PrefsHelper;
import com.pelnovan.nmpml.utils.EncryptedSharedPreferences;
import com.nmpml.R;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;

public class FullScreenStopsMapActivity extends AppCompatActivity implements
        View.OnClickListener,
        GoogleApiClient.ConnectionCallbacks,
        ResultCallback, GoogleApiClient.OnConnectionFailedListener,
        OnMapReadyCallback,
        LocationListener {
    /**
     * The two mapState values: NEED_INIT makes the next updateMapView recreate the position marker
     * and its info window adapter, and ROAMING makes later calls only move that marker.
     */
    private static final int NEED_INIT = 0;
    private static final int ROAMING = 1;
    /**
     * Request code for the resolution dialog started in onResult; onActivityResult compares
     * against the literal 1, which is this same value.
     */
    private static final int REQUEST_CHECK_SETTINGS = 1;
    private static final String REQUESTING_LOCATION_UPDATES_KEY = "requesting-location-updates";
    private static final String LOCATION_KEY = "location";
    private static final String LAST_UPDATED_TIME_STRING_KEY = "last-updated-time-string";

    public Context context;
    public ImageView clockImage;
    public ImageView backImage;
    public LinearLayout searchLayout;
    public LinearLayout routesLayout;
    public LinearLayout stopLayout;
    /**
     * Becomes true when the callback of the location-updates request fires, whatever status it
     * carries, or when it is restored from saved state; onResume restarts updates only while this
     * is true and the client is connected.
     */
    public Boolean requestingLocationUpdates;
    /**
     * Static reference to the most recently created instance, assigned in onCreate.
     */
    public static Activity instance;
    public GoogleApiClient apiClient;
    public Location currentLocation, lastLocation;
    public LocationRequest locationRequest;
    public LocationSettingsRequest locationSettingsRequest;
    /**
     * Holds the settings check started from onConnected, which is separate from the one onResume
     * starts.
     */
    public PendingResult<LocationSettingsResult> pendingLocationResult;
    public boolean isResolving;
    /**
     * onRequestPermissionsResult reads index 0 (fine) and index 1 (coarse) for its rationale
     * checks, so this order matters.
     */
    public String[] locationPermissions = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    public ProgressDialog progressDialog;
    public GoogleMap map;
    public int mapState = NEED_INIT;
    public Marker currentMarker;
    public AlertDialog permissionDialog;
    /**
     * Markers for the cached stops; the list is emptied and refilled on every updateMapView that
     * finds cached stops, and its size decides whether the camera is fitted to them.
     */
    public ArrayList<Marker> stopMarkers = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stop_map_full_screen);
        context = FullScreenStopsMapActivity.this;
        instance = this;
        // Default used when there is no saved state or the saved state lacks this key.
        requestingLocationUpdates = false;
        clockImage = findViewById(R.id.img_clock);
        backImage = findViewById(R.id.img_back);
        searchLayout = findViewById(R.id.lnsearch);
        stopLayout = findViewById(R.id.lnstop);
        routesLayout = findViewById(R.id.lnroutes);
        clockImage.setVisibility(View.INVISIBLE);
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        searchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FullScreenStopsMapActivity.this, PlanJourney.class);
                startActivity(intent);
                finish();
            }
        });
        routesLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FullScreenStopsMapActivity.this, SearchByServiceNumber.class);
                startActivity(intent);
                finish();
            }
        });
        ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.stopNearMeMap)).getMapAsync(this);
        // Restores the flag and the last location; if the map is not ready yet, the restored
        // location is drawn later by onMapReady.
        if (savedInstanceState != null) {
            if (savedInstanceState.keySet().contains(REQUESTING_LOCATION_UPDATES_KEY))
                requestingLocationUpdates = savedInstanceState.getBoolean(REQUESTING_LOCATION_UPDATES_KEY);
            if (savedInstanceState.keySet().contains(LOCATION_KEY))
                currentLocation = lastLocation = savedInstanceState.getParcelable(LOCATION_KEY);
            if (savedInstanceState.keySet().contains(LAST_UPDATED_TIME_STRING_KEY))
                savedInstanceState.getString(LAST_UPDATED_TIME_STRING_KEY);
            if (requestingLocationUpdates) {
            }
            refreshMapWithLocation();
        }
        // The client must exist before onStart connects it, and the settings request must exist
        // before onResume checks it, so both are built here.
        buildGoogleApiClient();
        createLocationRequest();
    }

    /**
     * Does nothing until a location is known; it then cancels the progress dialog that onResult
     * shows and redraws. While map is still null nothing is drawn, and onMapReady calls
     * updateMapView once the map arrives.
     */
    public final void refreshMapWithLocation() {
        if (currentLocation != null) {
            if (progressDialog != null && progressDialog.isShowing())
                progressDialog.cancel();
            lastLocation = currentLocation;
            if (this.map == null) {
                if (this.map != null)
                    updateMapView();
            } else
                updateMapView();
        }
    }

    /**
     * Needs a non-null map, because the camera zoom is read before anything else, and it draws
     * nothing while currentLocation is null. The first half places or moves the position marker
     * according to mapState, and the second half redraws the stop markers and fits the camera
     * around them.
     */
    public final void updateMapView() {
        float focusLevel = 13.0F;
        if (!(this.map.getCameraPosition().zoom <= 13.0F)) {
            focusLevel = this.map.getCameraPosition().zoom;
        }
        if (this.currentLocation != null) {
            // On the first draw after create, pause or resume, any old position marker is removed
            // and re-added, so repeated resumes never leave duplicates.
            if (this.mapState == NEED_INIT) {
                this.mapState = ROAMING;
                if (this.currentMarker == null) {
                    MarkerOptions markerOptions = new MarkerOptions();
                    markerOptions.position(new LatLng(this.currentLocation.getLatitude(), this.currentLocation.getLongitude()));
                    markerOptions.title("I am Here");
                    markerOptions.icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromResource(R.drawable.current_location_dinamic));
                    this.currentMarker = this.map.addMarker(markerOptions);
                } else {
                    currentMarker.remove();
                    MarkerOptions markerOptions = new MarkerOptions();
                    markerOptions.position(new LatLng(this.currentLocation.getLatitude(), this.currentLocation.getLongitude()));
                    markerOptions.title("I am Here");
                    markerOptions.icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromResource(R.drawable.current_location_dinamic));
                    this.currentMarker = this.map.addMarker(markerOptions);
                }
                // With no stop markers yet, the camera goes to a fixed point at zoom 14; the stop
                // block below moves it again whenever stops are cached.
                if (stopMarkers.size() <= 0) {
                    map.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(new LatLng(22.7196, 75.8577), 14.0F));
                }

                // This adapter inflates custom_infowindow and shows only the marker title; because
                // getInfoWindow returns a view, the map never falls back to getInfoContents.
                map.setInfoWindowAdapter(new GoogleMap.InfoWindowAdapter() {
                    @Override
                    public View getInfoWindow(Marker marker) {
                        View myContentView = getLayoutInflater().inflate(
                                R.layout.custom_infowindow, null);
                        TextView tvTitle = ((TextView) myContentView
                                .findViewById(R.id.tv_iamhere));
                        tvTitle.setText(marker.getTitle());
                        return myContentView;
                    }

                    @Override
                    public View getInfoContents(Marker marker) {

                        return null;
                    }
                });
                this.currentMarker.showInfoWindow();
            } else {
                // In ROAMING state the existing marker is moved in place instead of being
                // recreated.
                this.currentMarker.setPosition(new LatLng(this.currentLocation.getLatitude(), this.currentLocation.getLongitude()));
                this.currentMarker.showInfoWindow();
            }
            this.map.setMyLocationEnabled(true);
            this.map.getUiSettings().setMapToolbarEnabled(false);

            // Old stop markers are removed before new ones are added, so repeated location updates
            // do not stack copies of the same stops.
            if ((NearByStopsCache.getInstance().nearByStops != null) && (NearByStopsCache.getInstance().nearByStops.size() > 0)) {
                ArrayList<NearByStopsResponse.NearByStopData> stopList = NearByStopsCache.getInstance().nearByStops;
                for (Marker oldMarker : stopMarkers)
                    oldMarker.remove();
                stopMarkers.clear();
                // Keeps the user's zoom when it is above 13 and otherwise uses 13; for example,
                // zoom 15.5 stays 15.5 and zoom 10 becomes 13.
                float zl = 13.0F;
                if (!(map.getCameraPosition().zoom <= 13.0F)) {
                    zl = map.getCameraPosition().zoom;
                }

                // These hold the coordinates of the last stop read in the loop, which the camera
                // move after the loop centres on; a stop whose read throws NumberFormatException
                // gets no marker.
                double mLat = 0;
                double mLongi = 0;
                for (int i = 0; i < stopList.size(); i++) {
                    try {
                        mLat = stopList.get(i).getCenterLat();
                        mLongi = stopList.get(i).getCenterLon();
                        System.out.println("MM_Lat :" + mLat);
                        System.out.println("MM_Longi :" + mLongi);
                        MarkerOptions stopOptions = new MarkerOptions();
                        stopOptions.position(new LatLng(mLat, mLongi));
                        stopOptions.title(stopList.get(i).getStationname());
                        stopOptions.icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromResource(R.drawable.bus_station));
                        Marker stopMarker = map.addMarker(stopOptions);

                        stopMarkers.add(stopMarker);
                        // Each pass replaces the adapter set above, so once any stop is drawn,
                        // MapInfoWindowAdapter handles every marker, including the position
                        // marker.
                        map.setInfoWindowAdapter(new MapInfoWindowAdapter(this));
                    } catch (NumberFormatException nfe) {
                    }
                }
                // Centres on the last stop at zl; when any stop marker exists, the bounds move
                // just below replaces this view.
                map.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(new LatLng(mLat, mLongi), zl));
                // Builds a box around all stop markers. Latitude takes a plain minimum and
                // maximum. Longitude grows the range toward whichever side adds less arc, so the
                // range may cross the 180° meridian. Example with 170 and then -170: the range
                // starts as 170..170; -170 lies outside; lngSpan(-170,170)=340 and
                // lngSpan(170,-170)=20; 340 is not less than 20, so maxLng becomes -170, a 20°
                // range across the meridian.
                if (stopMarkers.size() > 0) {
                    double minLat = Double.POSITIVE_INFINITY;
                    double maxLat = Double.NEGATIVE_INFINITY;
                    double minLng = Double.NaN;
                    double maxLng = Double.NaN;
                    for (Marker m : stopMarkers) {
                        LatLng point = m.getPosition();
                        minLat = Math.min(minLat, point.latitude);
                        maxLat = Math.max(maxLat, point.latitude);
                        double lng = point.longitude;
                        if (Double.isNaN(minLng)) {
                            minLng = maxLng = lng;
                        } else if (!containsLng(minLng, maxLng, lng)) {
                            if (lngSpan(lng, minLng) < lngSpan(maxLng, lng)) {
                                minLng = lng;
                            } else {
                                maxLng = lng;
                            }
                        }
                    }
                    com.pelnovan.nmpml.utils.ScreenHelpers.checkState(!Double.isNaN(minLng), "no included points");
                    final int padding = 80; // offset from edges of the map in pixels
                    // The southwest corner is (minLat,minLng) and the northeast corner is
                    // (maxLat,maxLng); when minLng is greater than maxLng, the bounds wrap across
                    // the 180° meridian.
                    CameraUpdate cu = com.google.android.gms.maps.CameraUpdateFactory.newLatLngBounds(new LatLngBounds(new LatLng(minLat, minLng), new LatLng(maxLat, maxLng)), padding);
                    map.moveCamera(cu);
                }
            }
        }
    }

    /**
     * Asks for high accuracy every 10 s and at most every 5 s, and wraps the request in the
     * settings request that onResume checks. onConnected later replaces locationRequest with a 30
     * s request, and startLocationUpdates uses whichever request was set last.
     */
    protected void createLocationRequest() {
        this.locationRequest = new LocationRequest();
        this.locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        this.locationRequest.setInterval(10000L);
        this.locationRequest.setFastestInterval(5000L);
        ArrayList locationRequests = new ArrayList();
        if (this.locationRequest != null) {
            locationRequests.add(this.locationRequest);
        }
        this.locationSettingsRequest = new LocationSettingsRequest.Builder().addAllLocationRequests(locationRequests).setAlwaysShow(true).build();
    }

    /**
     * Tests whether lng lies in the range running east from westLng to eastLng; when westLng is
     * greater than eastLng, the range wraps through 180°. For example, containsLng(170,-170,175)
     * is true through the second test.
     */
    private boolean containsLng(double westLng, double eastLng, double lng) {
        if (westLng <= eastLng)
            return (westLng <= lng) && (lng <= eastLng);
        else
            return (westLng <= lng) || (lng <= eastLng);
    }

    /**
     * Eastward distance in degrees from westLng to eastLng, kept in 0..360 when both are between
     * -180 and 180. For example, (10,30) gives 380 % 360 = 20, and (30,10) gives 340.
     */
    private double lngSpan(double westLng, double eastLng) {
        return (360.0D + eastLng - westLng) % 360.0D;
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onConnectionSuspended(int i) {
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
    }

    /**
     * Called after each getMapAsync, which runs from onCreate and from every onResume. A style
     * that fails to load or parse is only logged, and the map keeps its default look.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.map = googleMap;
        googleMap.getUiSettings().setMapToolbarEnabled(false);
        this.map.getUiSettings().setZoomControlsEnabled(true);
        try {
            boolean success = map.setMapStyle(MapStyleOptions.loadRawResourceStyle(this, R.raw.map_style));
            if (!success) {
                Log.e("TrackByRoute", "Style parsing failed.");
            }
        } catch (Resources.NotFoundException e) {
            Log.e("TrackByRoute", "Can't find style. Error: ", e);
        }
        // Draws at once when a location is already known from saved state or earlier updates;
        // otherwise updateMapView returns without drawing.
        updateMapView();
    }

    protected synchronized void buildGoogleApiClient() {
        Log.i("StopActivity", "Building GoogleApiClient");
        GoogleApiClient.Builder clientBuilder = new GoogleApiClient.Builder(this);
        clientBuilder.addConnectionCallbacks(this);
        clientBuilder.addOnConnectionFailedListener(this);
        clientBuilder.addApi(LocationServices.API);
        this.apiClient = clientBuilder.build();
    }

    @Override
    public void onStart() {
        super.onStart();
        // connect returns at once; onConnected runs once the connection is made.
        this.apiClient.connect();
    }

    @Override
    public void onStop() {
        super.onStop();
        this.apiClient.disconnect();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // 105 is the code used by startLocationUpdates and by the re-request dialog below.
        if (requestCode == 105) {
            // Ends true only if every entry is granted; an empty grantResults array leaves it
            // false and leads to the dialog path.
            boolean recieved = false;
            for (int gResult : grantResults) {
                recieved = gResult == PackageManager.PERMISSION_GRANTED;
                if (!recieved) {
                    break;
                }
            }
            if (recieved) {

            } else {
                // After a denial, both rationale calls return false when the system will no longer
                // show its own prompt. This branch wires its buttons to
                // LocationPermissionDialogListener and GpsDisabledDialogListener instead of asking
                // again.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, this.locationPermissions[0]) && !ActivityCompat.shouldShowRequestPermissionRationale(this, this.locationPermissions[1])) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("Need GPS Permission");
                    builder.setMessage("PBMS need location permission to show your current location.");
                    DialogInterface.OnClickListener gListener = new LocationPermissionDialogListener(FullScreenStopsMapActivity.this);
                    builder.setPositiveButton("Grant", gListener);
                    DialogInterface.OnClickListener cListener = new GpsDisabledDialogListener(FullScreenStopsMapActivity.this);
                    builder.setNegativeButton("Cancel", cListener);
                    this.permissionDialog = builder.create();
                    this.permissionDialog.show();
                } else {
                    // Otherwise, Grant asks for both permissions again under 105, and Cancel
                    // closes the screen.
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("Need GPS permission");
                    builder.setMessage("PBMS need location permission to show your current location.");
                    DialogInterface.OnClickListener gListener = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            ActivityCompat.requestPermissions(FullScreenStopsMapActivity.this, locationPermissions, 105);
                        }
                    };
                    builder.setPositiveButton("Grant", gListener);
                    DialogInterface.OnClickListener cListener = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            finish();
                        }
                    };
                    builder.setNegativeButton("Cancel", cListener);
                    builder.show();
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // removeLocationUpdates needs a connected client, so it is skipped when the client is not
        // connected.
        if (this.apiClient.isConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(this.apiClient, this).setResultCallback(new LocationStatusCallback(FullScreenStopsMapActivity.this));
        }
        this.mapState = NEED_INIT;
    }

    @TargetApi(23)
    public void startLocationUpdates() {
        // Permissions are requested only when both fine and coarse are denied, because either one
        // is enough to go on. Below API 23 this branch issues no request and starts no updates.
        if ((ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) && (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)) {
            System.out.println("Hello requesting to opening dialog????");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION}, 105);
            }
        } else {
            // The callback sets requestingLocationUpdates without checking the returned status, so
            // onResume restarts updates even after a failed request.
            LocationServices.FusedLocationApi.requestLocationUpdates(this.apiClient, this.locationRequest, this).setResultCallback(new ResultCallback() {
                @Override
                public void onResult(Result result) {
                    Status status = (Status) result;
                    requestingLocationUpdates = true;
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.stopNearMeMap)).getMapAsync(this);
        // Each resume fetches the map again and resets mapState, so the next draw rebuilds the
        // position marker.
        this.mapState = NEED_INIT;
        // If the client has not connected yet, updates start only through the settings check
        // below.
        if (this.apiClient.isConnected()) {
            if (this.requestingLocationUpdates)
                startLocationUpdates();
        }
        // The activity is its own ResultCallback, so this result arrives in onResult.
        LocationServices.SettingsApi.checkLocationSettings(this.apiClient, this.locationSettingsRequest).setResultCallback(this);
    }

    /**
     * Runs a second settings check with its own request. RESOLUTION_REQUIRED shows the system
     * dialog under request code 199.
     */
    @Override
    public void onConnected(Bundle bundle) {
        // Replaces the 10 s request from createLocationRequest with a 30 s one, which
        // startLocationUpdates uses from then on. Status codes other than RESOLUTION_REQUIRED are
        // ignored, and a failure to send the resolution intent is swallowed.
        this.locationRequest = new LocationRequest();
        this.locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        this.locationRequest.setInterval(30000L);
        this.locationRequest.setFastestInterval(5000L);
        ArrayList locationRequests = new ArrayList();
        if (this.locationRequest != null) {
            locationRequests.add(this.locationRequest);
        }
        LocationSettingsRequest settingsRequest = new LocationSettingsRequest.Builder().addAllLocationRequests(locationRequests).setAlwaysShow(true).build();
        this.pendingLocationResult = LocationServices.SettingsApi.checkLocationSettings(this.apiClient, settingsRequest);
        this.pendingLocationResult.setResultCallback(new ResultCallback() {
            @Override
            public void onResult(Result result) {
                Status status = ((LocationSettingsResult) result).getStatus();

                switch (status.getStatusCode()) {
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        try {
                            status.startResolutionForResult(FullScreenStopsMapActivity.this, 199);
                        } catch (IntentSender.SendIntentException e) {
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void onLocationChanged(Location location) {
        // Both fields take the new fix; refreshMapWithLocation later copies currentLocation into
        // lastLocation again.
        this.lastLocation = this.currentLocation = location;
        String mLastUpdateTime = DateFormat.getTimeInstance().format(new Date());
        EncryptedSharedPreferences latitudePrefs = PrefsHelper.getInstance(this);
        SharedPreferences.Editor latitudeEditor = latitudePrefs.prefs.edit();
        // The key name and the latitude text are each passed through encryptString before storing;
        // apply writes the change in the background.
        latitudeEditor.putString(latitudePrefs.encryptString("CURRENT_LAT"), latitudePrefs.encryptString("" + this.lastLocation.getLatitude()));
        latitudeEditor.apply();
        EncryptedSharedPreferences longitudePrefs = PrefsHelper.getInstance(this);
        SharedPreferences.Editor longitudeEditor = longitudePrefs.prefs.edit();
        // The longitude is stored the same way as the latitude, under its own key.
        longitudeEditor.putString(longitudePrefs.encryptString("CURRENT_LONGI"), longitudePrefs.encryptString("" + this.lastLocation.getLongitude()));
        longitudeEditor.apply();
        refreshMapWithLocation();
    }

    /**
     * Result of the settings check started in onResume.
     */
    @Override
    public void onResult(Result result) {
        LocationSettingsResult locationSettingsResult = (LocationSettingsResult) result;
        try {
            Status status = locationSettingsResult.getStatus();

            // Cancels any dialog left from an earlier check, so at most one progress dialog shows
            // at a time.
            if (progressDialog != null && progressDialog.isShowing())
                progressDialog.cancel();
            switch (status.getStatusCode()) {
                case LocationSettingsStatusCodes.SUCCESS:
                    Log.i("StopActivity", "All location settings are satisfied.");
                    startLocationUpdates();

                    // The dialog stays up until refreshMapWithLocation receives a location and
                    // cancels it.
                    progressDialog = new ProgressDialog(FullScreenStopsMapActivity.this);
                    progressDialog.show();
                    break;
                case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                    Log.i("StopActivity", "Location settings are not satisfied. Show the user a dialog toupgrade location settings ");

                    try {
                        // The user's answer comes back to onActivityResult under request code 1.
                        status.startResolutionForResult(this, REQUEST_CHECK_SETTINGS);
                    } catch (IntentSender.SendIntentException e) {
                        Log.i("StopActivity", "PendingIntent unable to execute request.");
                    }
                    break;
                case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                    Log.i("StopActivity", "Location settings are inadequate, and cannot be fixed here. Dialog not created.");
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request code 1 are handled; any other code, including 199 from
        // onConnected, returns here after the superclass call.
        if (requestCode != 1) {
            return;
        }
        try {
            switch (resultCode) {
                // Declining closes the screen, and any other result code is ignored.
                case Activity.RESULT_OK:
                    // Accepting starts updates directly instead of waiting for another settings
                    // check.
                    Log.i("StopActivity", "User agreed to make required location settings changes.");
                    startLocationUpdates();
                    break;
                case Activity.RESULT_CANCELED:
                    Log.i("StopActivity", "User chose not to make required location settings changes.");
                    finish();
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception from starting updates or finishing is reported with a short toast.
            Toast.makeText(context, "Temporary some technical problem please try again", Toast.LENGTH_SHORT).show();
        }
    }
}
