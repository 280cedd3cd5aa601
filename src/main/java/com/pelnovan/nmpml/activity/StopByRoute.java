/*
 * Shows the buses and routes that serve one stop in a list inside a sliding panel, over a Google
 * map that marks the stop and the user. The list comes from a JSON string passed in the starting
 * Intent. Tapping a row writes that trip's fields to encrypted preferences and opens TrackByRoute.
 * The favourite icon sends an Insert request whose reply is handled in favouriteListener. For
 * location, a GoogleApiClient is built in onCreate, connected in onStart and disconnected in
 * onStop; fused fixes arrive in onLocationChanged and are drawn by updateMap once onMapReady has
 * set map, with markerPlaced deciding whether markers are added or only moved.
 */
package com.pelnovan.nmpml.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;


import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.pelnovan.nmpml.adapter.StopByRouteAdapter;
import com.pelnovan.nmpml.api.ApiClient;
import com.pelnovan.nmpml.api.bean.StopByRouteInfo2;
import com.pelnovan.nmpml.constants.ApiConstants;
import com.pelnovan.nmpml.constants.AppUtils;
import com.pelnovan.nmpml.utils.EncryptedSharedPreferences;
import com.pelnovan.nmpml.utils.PrefsHelper;
import com.nmpml.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

/**
 * The activity is itself the listener for GoogleApiClient connection events, fused location
 * updates and map readiness. Its own onClick(View) is empty; every click is handled by the
 * anonymous listeners set up in onCreate.
 */
public class StopByRoute extends androidx.appcompat.app.AppCompatActivity implements View.OnClickListener,
        com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks, com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener,
        com.google.android.gms.location.LocationListener, com.google.android.gms.maps.OnMapReadyCallback {

    public ImageView clockImage,backButton;
    public LinearLayout searchLayout,stopLayout,routesLayout;
    public TextView routeNameView;
    public ArrayList<StopByRouteInfo2> stopInfos;
    public ListView stopList;
    public Context appContext;
    public StopByRouteAdapter routeAdapter;
    public com.google.android.gms.common.api.GoogleApiClient apiClient;
    /**
     * Set to the newest instance in onCreate; nothing in this class reads it.
     */
    public static Activity currentActivity;
    public com.google.android.gms.maps.GoogleMap map;
    public SlidingUpPanelLayout slidingLayout;

    public Location lastKnownLocation;
    public Location currentLocation;
    /**
     * Set to true in onCreate before restoreState runs, so a saved bundle value wins when present.
     * It gates the update requests made in onResume and onConnected.
     */
    public Boolean requestingLocationUpdates;
    public com.google.android.gms.maps.model.Marker currentMarker;
    public boolean connectionFlag;
    public LocationRequest locationRequest;
    /**
     * Holds the pending SettingsApi check started in onConnected, whose callback may show the
     * system resolution dialog.
     */
    public com.google.android.gms.common.api.PendingResult<com.google.android.gms.location.LocationSettingsResult> settingsResult;
    /**
     * Keeps the dialog built when neither permission asks for a rationale.
     */
    public androidx.appcompat.app.AlertDialog permissionDialog;
    /**
     * Index 0 is fine and index 1 is coarse; the rationale checks and the re-request with code 105
     * rely on this order.
     */
    public String[] locationPermissions = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    /**
     * Request code handed to startResolutionForResult. onActivityResult only forwards to super, so
     * the outcome of that dialog is not checked here.
     */
    private int REQUEST_CHECK_SETTINGS = 199;

    /**
     * 0 means the next updateMap call adds the user and stop markers and moves the camera; 1 means
     * it only moves currentMarker. onPause and onResume reset it to 0.
     */
    public int markerPlaced = 0;

    /**
     * Registers this activity for connection callbacks and failures on the fused location API.
     * Nothing connects here; onStart calls connect(). It is called in onCreate and again in the
     * catch block only if apiClient is still null, so onStart, onResume and onPause always find a
     * client.
     */
    public synchronized void buildApiClient(){
        Log.i(TAG, "Building GoogleApiClient");
        com.google.android.gms.common.api.GoogleApiClient.Builder builder = new com.google.android.gms.common.api.GoogleApiClient.Builder(this);
        builder.addConnectionCallbacks(this);
        builder.addOnConnectionFailedListener(this);
        builder.addApi(com.google.android.gms.location.LocationServices.API);
        apiClient = builder.build();
    }

    /**
     * Callers must have set map first, because the camera position is read without a null check.
     * The zoom never drops below 13 but keeps a closer user zoom: camera zoom 15 gives 15, and
     * camera zoom 10 gives 13.
     */
    public final void updateMap(){

        float zoom = 13;
        if(map.getCameraPosition().zoom > 13){
            zoom = map.getCameraPosition().zoom;
        }
        // With no fix yet, nothing is drawn. onMapReady may hit this case on the first pass.
        if(currentLocation != null) {
            // The first call after a reset adds both markers and centres the camera. Later calls
            // only move currentMarker, which the first branch left set.
            if(markerPlaced == 0) {
                markerPlaced = 1;
                com.google.android.gms.maps.model.MarkerOptions markerOption = new com.google.android.gms.maps.model.MarkerOptions();
                LatLng center = new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude());
                markerOption.position(center);
                markerOption.title("I am here");
                markerOption.icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromResource(R.drawable.ic_i_am_here));
                currentMarker = map.addMarker(markerOption);

                // An empty longitude means there are no stop coordinates, so only the user marker
                // is drawn and the camera is not moved. When the longitude is set, both strings
                // are parsed, and a non-numeric value throws NumberFormatException.
                if (!stationLongitude.equalsIgnoreCase("")) {
                    double startLatitude, startLongitude;
                    startLatitude = Double.parseDouble(stationLatitude);
                    startLongitude = Double.parseDouble(stationLongitude);
                    com.google.android.gms.maps.model.MarkerOptions marker1 = new com.google.android.gms.maps.model.MarkerOptions();
                    LatLng position = new LatLng(startLatitude, startLongitude);
                    marker1.position(position);
                    marker1.title(stationName);
                    marker1.icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromResource(R.drawable.ic_atal_city_bus_stop));
                    map.addMarker(marker1);
                    // The camera centres on the stop rather than the user. For example, lat "21.1"
                    // and longi "79.0" at zoom 13 frame the stop at 21.1, 79.0.
                    map.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(new LatLng(startLatitude, startLongitude), zoom));
                }
            }
            else{
                currentMarker.setPosition(new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude()));
            }
            // The built-in my-location layer is switched on alongside the custom marker, and the
            // map toolbar is kept hidden.
            map.setMyLocationEnabled(true);
            map.getUiSettings().setMapToolbarEnabled(false);
        }
    }

    /**
     * These station fields are filled from Intent extras in onCreate. Before that they hold empty
     * strings, which updateMap treats as "no stop position".
     */
    public String stationLatitude="";
    public String stationLongitude="";
    public String stationName="";
    public String stationId = "";
    /**
     * "1" means the stop is already a favourite; "0" or "" lets the icon click send an Insert.
     */
    public String isFavourite="";
    /**
     * Reads the update flag and the last location from the bundle. The time string is read into a
     * local and not used. When a location comes back, updateMap runs only if map is already
     * non-null.
     */
    public final void restoreState(Bundle savedInstanceState){
        if (savedInstanceState != null) {
            // Restore the saved location state.
            if (savedInstanceState.keySet().contains("requesting-location-updates")) {
                requestingLocationUpdates = savedInstanceState.getBoolean("requesting-location-updates");
            }
            if (savedInstanceState.keySet().contains("location")) {
                lastKnownLocation = savedInstanceState.getParcelable("location");
                currentLocation = lastKnownLocation;
            }
            if (savedInstanceState.keySet().contains("last-updated-time-string")) {
                String lastUpdatedTime = savedInstanceState.getString("last-updated-time-string");
            }
            requestingLocationUpdates.booleanValue();
            if(currentLocation != null){
                lastKnownLocation = currentLocation;
                if(map == null){
                    if(map != null) {
                        updateMap();
                    }
                }
                else{
                    updateMap();
                }
            }
        }
    }

    /**
     * The settings resolution started with REQUEST_CHECK_SETTINGS comes back here, and it is only
     * forwarded to super.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode,resultCode,data);
    }

    /**
     * Runs in this order: views and click listeners, Intent extras, a preferences write, the list
     * build, the async map request, restoreState, then client and request creation. Everything
     * sits in one try block, so any failure, such as malformed JSON, skips the remaining steps.
     * The catch still builds apiClient if it is missing.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stop_by_route);

        try {

            // The activity itself serves as the Context for the toasts.
            appContext = StopByRoute.this;
            currentActivity = this;
            requestingLocationUpdates = true;

            stopList = (ListView) findViewById(R.id.stopstationlist);
            clockImage = (ImageView) findViewById(R.id.img_clock);
            routeNameView = (TextView) findViewById(R.id.tvroutename);
            backButton = (ImageView) findViewById(R.id.img_back);

            searchLayout = (LinearLayout) findViewById(R.id.lnsearch);
            stopLayout = (LinearLayout) findViewById(R.id.lnstop);
            routesLayout = (LinearLayout) findViewById(R.id.lnroutes);

            slidingLayout = (SlidingUpPanelLayout) findViewById(R.id.sliding_layout);
            if (slidingLayout != null) {
                // An anchor of 0.5 makes the panel open halfway, with the list under the map.
                slidingLayout.setAnchorPoint(0.5f);
                slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.ANCHORED);

            }

            backButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    finish();
                }
            });

            clockImage.setImageResource(R.drawable.ic_favourite);

            Intent intent = getIntent();
            String stationWiseBusList = intent.getStringExtra("listStationwiseRoutesBuses");
            // This local shadows the field until it is copied into the field further down.
            String stationName = intent.getStringExtra("stationname");
            isFavourite = intent.getStringExtra("IsFavourite");
            // Only "1" switches to the filled icon; any other value keeps the outline set just
            // above.
            if(isFavourite.equalsIgnoreCase("1")){
                clockImage.setImageResource(R.drawable.ic_favourites);
            }
            clockImage.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Sends mode Insert with the stored USER_ID (empty if none) and the stop id.
                    // The reply goes to favouriteListener, tagged "ADD_FAVOURITE" so that its
                    // callbacks can pick it out. stationId is assigned later in onCreate, but
                    // clicks can only happen after onCreate returns, so the request sees the id
                    // from the Intent.
                    if(isFavourite.equalsIgnoreCase("0") || isFavourite.equalsIgnoreCase("")){
                        HashMap<String,String> params = new HashMap<>();
                        params.put("mode","Insert");
                        EncryptedSharedPreferences helper = PrefsHelper.getInstance(StopByRoute.this);
                        String auth = helper.getString("USER_ID", "");
                        params.put("UserId", auth);
                        params.put("stopid", stationId);
                        ApiClient client = new ApiClient(StopByRoute.this);
                        client.postSoapRequest(params, ApiConstants.FAVOURITE_URL, "ADD_FAVOURITE", favouriteListener);
                    }
                    else if(isFavourite.equalsIgnoreCase("1")){
                        Toast.makeText(appContext, "Route already saved as favourite", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            // Opens journey planning and finishes this screen, so Back does not return here.
            searchLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(StopByRoute.this,PlanJourney.class);
                    startActivity(intent);
                    finish();
                }
            });

            // Switches to search by service number and also finishes this screen.
            routesLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(StopByRoute.this,SearchByServiceNumber.class);
                    startActivity(intent);
                    finish();
                }
            });

            this.stationName = stationName;
            EncryptedSharedPreferences pref = PrefsHelper.getInstance(this);
            android.content.SharedPreferences.Editor editor;
            // The key and the value both pass through encryptString before going into the raw
            // editor. apply() writes asynchronously.
            editor = pref.prefs.edit();
            String loc = AppUtils.formatStation(this.stationName);
            editor.putString(pref.encryptString("FROM_LOCATION_NAME"), pref.encryptString(loc));
            editor.apply();
            // These stop extras are stored as-is; the map code later parses lat and longi as
            // doubles.
            stationId = intent.getStringExtra("stationid");
            stationLatitude = intent.getStringExtra("lat");
            stationLongitude = intent.getStringExtra("longi");
            System.out.println("MM_Data :" + stationWiseBusList);
            System.out.println("MM_lat :" + stationLatitude);
            System.out.println("MM_longi :" + stationLongitude);
            System.out.println("MM_StationID :" + stationId);
            // An empty list extra leaves stopInfos null and the title unset, and no item listener
            // is attached.
            if (!stationWiseBusList.equalsIgnoreCase("")) {
                routeNameView.setText(stationName);
                // The JSON must be an object holding an array named listStationwiseRoutesBuses.
                // Each entry needs every key read below; a missing key makes get() throw
                // JSONException, which jumps to the outer catch before the adapter is set.
                org.json.JSONObject result = new org.json.JSONObject(stationWiseBusList);
                org.json.JSONArray array = result.getJSONArray("listStationwiseRoutesBuses");

                if (array.length() != 0) {
                    stopInfos = new ArrayList<StopByRouteInfo2>();
                    for (int i = 0; i < array.length(); i++) {
                        org.json.JSONObject obj = array.getJSONObject(i);
                        StopByRouteInfo2 info = new StopByRouteInfo2();
                        // RouteName fills both the displayed name and the route name. The walk
                        // text is fixed for every row.
                        info.setStationName(obj.get("RouteName").toString());
                        info.setWalkDistance("3 min walk");
                        // The bus number gets a " / " prefix; BusNo "12" becomes " / 12". That
                        // prefixed form is also what VEHICLE_NUMBER stores on click.
                        info.setVehicleNo(" / " + obj.get("BusNo").toString());
                        info.setRouteName(obj.get("RouteName").toString());
                        info.setRouteTime(obj.get("ArrivalTime").toString());
                        info.setTripID(obj.get("TripId").toString());
                        info.setRouteID(obj.get("RouteId").toString());
                        info.setisFavourite(obj.get("IsFavourite").toString());
                        info.setBusServiceType(obj.get("route_type_name").toString());
                        info.setBusRunningStatus(obj.get("BusRunningStatus").toString());
                        stopInfos.add(info);
                    }

                    // The adapter is built from the same list that the click handler indexes, so
                    // the row position maps directly to stopInfos.
                    routeAdapter = new StopByRouteAdapter(StopByRoute.this, stopInfos);
                    stopList.setAdapter(routeAdapter);
                    // Store the selected route and open the tracking screen
                    stopList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        public void onItemClick(AdapterView<?> parent, final View view,
                                                int position, long id) {

                            EncryptedSharedPreferences pref = PrefsHelper.getInstance(StopByRoute.this);
                            android.content.SharedPreferences.Editor editor;
                            editor = pref.prefs.edit();
                            String loc = stopInfos.get(position).getTripID();
                            editor.putString(pref.encryptString("TRIP_ID"), pref.encryptString(loc));
                            loc = stopInfos.get(position).getRouteTime();
                            editor.putString(pref.encryptString("ROUTE_ARRIVE_TIME"), pref.encryptString(loc));
                            loc = stopInfos.get(position).getRouteName();
                            editor.putString(pref.encryptString("ROUTE_NAME"), pref.encryptString(loc));
                            loc = stopInfos.get(position).getVehicleNo();
                            editor.putString(pref.encryptString("VEHICLE_NUMBER"), pref.encryptString(loc));
                            loc = stopInfos.get(position).getRouteID();
                            editor.putString(pref.encryptString("ROUTE_ID"), pref.encryptString(loc));
                            // String concatenation turns a null value into the text "null" instead
                            // of passing null on.
                            loc = "" + stopInfos.get(position).getBusServiceType();
                            editor.putString(pref.encryptString("BUS_SERVICE_TYPE"), pref.encryptString(loc));
                            loc = stopInfos.get(position).getisFavourite();
                            editor.putString(pref.encryptString("IS_ROUTE_FAVOURITE"), pref.encryptString(loc));
                            loc = ""+stopInfos.get(position).getBusRunningStatus();
                            editor.putString(pref.encryptString("BUS_RUNNING_STATUS"), pref.encryptString(loc));
                            // These two entries are fixed for every row, whatever the bus's real
                            // running status.
                            editor.putString(pref.encryptString("BUS_STATUS"), pref.encryptString("Running"));
                            editor.putString(pref.encryptString("CHEKSCREEN"), pref.encryptString("NearMe"));
                            editor.apply();
                            // This activity stays open under TrackByRoute, so Back returns to the
                            // list.
                            Intent nextScreen = new Intent(StopByRoute.this, TrackByRoute.class);
                            startActivity(nextScreen);
                        }
                    });
                }
            }

            // The map callback is registered before restoreState. restoreState draws only if map
            // is already set; otherwise onMapReady() draws once the map is assigned.
            SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.stopNearMeMap);
            mapFragment.getMapAsync(this);
            // This runs after requestingLocationUpdates is set to true above, so a bundle without
            // the key leaves it true.
            restoreState(savedInstanceState);

            // The client is built after restoreState; it connects in onStart, which follows
            // onCreate.
            buildApiClient();

            // Asks for high-accuracy fixes every 10 s, and no faster than every 5 s. onConnected
            // replaces this with a 30 s request, and onResume's settings check uses whichever
            // request is current.
            locationRequest = new LocationRequest();
            locationRequest.setInterval(10000);
            locationRequest.setFastestInterval(5000);
            locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);


            ArrayList<LocationRequest> reqs = new ArrayList<>();
            if(locationRequest != null) {
                reqs.add(locationRequest);
            }

        } catch (Exception e) {
            // Failures are only printed; the screen stays open with whatever setup had finished.
            e.printStackTrace();
            if (apiClient == null) {
                buildApiClient();
            }
        }

        // This code runs outside the try block. The slide listeners only log.
        slidingLayout.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {
                Log.i(TAG, "onPanelSlide, offset " + slideOffset);
            }

            @Override
            public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
                Log.i(TAG, "onPanelStateChanged " + newState);
            }
        });
        slidingLayout.setFadeOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the faded area outside the panel collapses it.
                slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            }
        });
    }

    @Override
    public void onLocationChanged(Location location) {
        // Each fix replaces both fields. The map is redrawn only after it has been assigned in
        // onMapReady().
        this.lastKnownLocation = location;
        this.currentLocation = location;
        DateFormat.getTimeInstance().format(new Date());
        if(currentLocation != null){
            lastKnownLocation = currentLocation;
            if(map == null){
                if(map != null) {
                    updateMap();
                }
            }
            else{
                updateMap();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (apiClient.isConnected()) {
            // Fused updates are removed only while connected, with the result passed to
            // GpsStatusCallback. Disconnecting happens later, in onStop.
            com.google.android.gms.location.LocationServices.FusedLocationApi.removeLocationUpdates(apiClient, this).setResultCallback(new GpsStatusCallback(this));

        }
        // Resetting this makes the first updateMap call after resuming add the markers and
        // recentre the camera again.
        markerPlaced = 0;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        // Handle the result of the location permission request
        switch (requestCode) {
            case 105:{
                // allGranted ends true only if every entry is granted. [GRANTED, DENIED] stops at
                // index 1 with false, and an empty result array, as from an interrupted request,
                // also leaves false.
                boolean allGranted = false;
                int i = 0;
                for(i = 0; i < grantResults.length; i++) {
                    if(grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        allGranted = false;
                        break;
                    }
                    else{
                        allGranted = true;
                    }
                }
                if(allGranted == true) {
                    // Nothing is requested here. Location updates start from onResume or
                    // onConnected once permission exists.
                    return;
                } else {
                    // When neither permission wants a rationale, the dialog's buttons go to the
                    // two listener classes, each given this activity. Otherwise the inline buttons
                    // below either ask again with code 105 or close the screen.
                    if(!androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(this, locationPermissions[0]) &&
                            !androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(this, locationPermissions[1])) {
                        androidx.appcompat.app.AlertDialog.Builder dialog = new androidx.appcompat.app.AlertDialog.Builder(StopByRoute.this);
                        dialog.setTitle("Need GPS Permission");
                        dialog.setMessage("TransitCo need location permission to show your current location.");
                        StopRoutePermissionListener pListener = new StopRoutePermissionListener(this);
                        dialog.setPositiveButton("Grant", pListener);
                        StopRouteGpsDialogListener cancelListener = new StopRouteGpsDialogListener(this);
                        dialog.setNegativeButton("Cancel", cancelListener);
                        permissionDialog = dialog.create();
                        permissionDialog.show();
                    }
                    else{
                        final androidx.appcompat.app.AlertDialog.Builder dialog = new androidx.appcompat.app.AlertDialog.Builder(StopByRoute.this);
                        dialog.setTitle("Need GPS permission");
                        dialog.setMessage("TransitCo need location permission to show your current location.");
                        dialog.setPositiveButton("Grant", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.cancel();
                                androidx.core.app.ActivityCompat.requestPermissions(StopByRoute.this, locationPermissions, 105);
                            }
                        });
                        dialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.cancel();
                                finish();
                            }
                        });
                        dialog.show();
                    }
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The map is requested on every resume, so onMapReady and updateMap run again, with
        // markerPlaced reset by the next line.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.stopNearMeMap);
        mapFragment.getMapAsync(this);
        markerPlaced = 0;
        if (apiClient.isConnected()) {
            if (requestingLocationUpdates) {
                // A request is made only when both permissions are missing; with either one
                // granted, updates start directly. Below Android M nothing is requested, because
                // permissions are granted at install time.
                if(androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                        androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED){
                    System.out.println("Hello requesting to opening dialog????");
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // The order here is coarse then fine, unlike locationPermissions. The
                        // result handler checks every grant, so the order does not matter.
                        requestPermissions(new String[]{"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"}, 105);
                    }
                }
                else {
                    // The outcome of the request is passed to StopRouteLocationCallback with this
                    // activity.
                    com.google.android.gms.location.LocationServices.FusedLocationApi.requestLocationUpdates(apiClient, locationRequest, this).setResultCallback(new StopRouteLocationCallback(this));
                }
            }
        }
        // This list is the input to the settings check below.
        ArrayList<LocationRequest> reqs = new ArrayList<>();
        if(locationRequest != null) {
            reqs.add(locationRequest);
        }
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // The settings check runs only while the GPS provider is off. The request list holds the
        // request built in onCreate or onConnected, whichever ran last.
        if ( !locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            // This uses the newer settings client, unlike the SettingsApi check in onConnected.
            // setAlwaysShow asks for the dialog even without a "never" option, and the completion
            // result goes to GpsResolutionListener.
            com.google.android.gms.location.LocationServices.getSettingsClient(this)
                    .checkLocationSettings(new com.google.android.gms.location.LocationSettingsRequest.Builder().addAllLocationRequests(reqs).setAlwaysShow(true).build())
                    .addOnCompleteListener(new GpsResolutionListener(this));
        }
    }
    @Override
    public void onStart() {
        super.onStart();
        // Connecting triggers onConnected, which sets up settings and location requests. onStop
        // disconnects, so the client follows the visible lifetime of the activity.
        apiClient.connect();
    }
    @Override
    public void onStop() {
        super.onStop();
        apiClient.disconnect();
    }
    @Override
    public void onMapReady(com.google.android.gms.maps.GoogleMap googleMap) {
        // Once map is set, the guards in restoreState and onLocationChanged let later fixes
        // redraw.
        map = googleMap;

        map.getUiSettings().setMapToolbarEnabled(false);
        map.getUiSettings().setZoomControlsEnabled(false);

        try {
            // Customise the styling of the base map using a JSON object defined
            // in a raw resource file.
            boolean success = map.setMapStyle(com.google.android.gms.maps.model.MapStyleOptions.loadRawResourceStyle(this, R.raw.map_style));

            if (!success) {
                // A style that fails to parse is only logged (under another screen's tag), and the
                // map keeps drawing.
                Log.e("TrackByRoute", "Style parsing failed.");
            }
        } catch (Resources.NotFoundException e) {
            Log.e("TrackByRoute", "Can't find style. Error: ", e);
        }

        // If no fix has arrived yet, this call draws nothing and the first fix draws instead.
        updateMap();
    }

    @Override
    public void onClick(View v) {

    }
    private static final String TAG = "StopByRoute";
    //Interfaces
    @Override
    public void onConnected(Bundle connectionHint) {
        locationRequest = new LocationRequest();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(30000);
        locationRequest.setFastestInterval(5000);

        ArrayList<LocationRequest> reqs = new ArrayList<>();
        if(locationRequest != null) {
            reqs.add(locationRequest);
        }

        // The check runs on every connect, which happens on each onStart.
        settingsResult =
                com.google.android.gms.location.LocationServices.SettingsApi.checkLocationSettings(apiClient,
                        new com.google.android.gms.location.LocationSettingsRequest.Builder().addAllLocationRequests(reqs).setAlwaysShow(true).build());
        // Only RESOLUTION_REQUIRED is acted on. Every other status is ignored.
        settingsResult.setResultCallback(new com.google.android.gms.common.api.ResultCallback() {
            @Override
            public void onResult(com.google.android.gms.common.api.Result result) {
                final Status status = ((com.google.android.gms.location.LocationSettingsResult) result).getStatus();
                switch(status.getStatusCode()) {
                    // Location settings need to be resolved by the user
                    case com.google.android.gms.location.LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        try {
                            // This opens the system dialog for turning location on. A
                            // SendIntentException is dropped silently.
                            status.startResolutionForResult(StopByRoute.this, REQUEST_CHECK_SETTINGS);
                        } catch (IntentSender.SendIntentException ee) {

                        }
                        break;
                }
            }
        });
        // Either permission is enough here. Without one, no updates are requested now, and the
        // permission flow in onResume handles it.
        if (requestingLocationUpdates && (androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
            com.google.android.gms.location.LocationServices.FusedLocationApi.requestLocationUpdates(apiClient, locationRequest, this).setResultCallback(new StopRouteLocationCallback(this));
        }
    }

    @Override
    public void onConnectionSuspended(int i) {
    }

    @Override
    public void onConnectionFailed(com.google.android.gms.common.ConnectionResult connectionResult) {
    }
    //ApiClient Listeners
    public ApiClient.StringCallback favouriteListener = new ApiClient.StringCallback() {
        @Override
        public void onError(String response, String methodName) {
            // The raw error text is shown as the toast.
            if(TextUtils.equals(methodName, "ADD_FAVOURITE"))
                Toast.makeText(StopByRoute.this, response, Toast.LENGTH_SHORT).show();
        }
        @Override
        public void onSuccess(String response, String methodName) {
            System.out.println("GET_NEAR_BY_STOPS Response : " + response);
            if(TextUtils.equals(methodName, "ADD_FAVOURITE")){
                try {
                    if (AppUtils.isValidJson(response)) {

                        // The reply is a JSON array of objects. Only Message decides the outcome;
                        // each entry is handled in turn, so two entries would give two results.
                        org.json.JSONArray componentArray = new org.json.JSONArray(response);
                        if(componentArray.length() != 0){
                            for(int i = 0; i < componentArray.length(); i++){
                                org.json.JSONObject compObj = componentArray.getJSONObject(i);
                                String status = compObj.get("Status").toString();
                                String msg = compObj.get("Message").toString();
                                // "200" means the stop was added: the icon turns filled and the
                                // layout dialog appears. The isFavourite field is left unchanged.
                                if(msg.equalsIgnoreCase("200")){
                                    clockImage.setImageResource(R.drawable.ic_favourites);
                                    try {
                                        androidx.appcompat.app.AlertDialog.Builder dialog = new androidx.appcompat.app.AlertDialog.Builder(StopByRoute.this);
                                        LayoutInflater inflater = (LayoutInflater)StopByRoute.this.getSystemService(LAYOUT_INFLATER_SERVICE);
                                        final View contentview = inflater.inflate(R.layout
                                                .favourite_alert_dailog, null);
                                        dialog.setView(contentview);
                                        dialog.setCancelable(true);
                                        androidx.appcompat.app.AlertDialog alertDialog = dialog.create();
                                        alertDialog.show();
                                    }
                                    catch(Exception e){
                                        e.printStackTrace();
                                    }

                                }
                                else if(msg.equalsIgnoreCase("100")){
                                    clockImage.setImageResource(R.drawable.ic_favourites);
                                    Toast.makeText(appContext, "Route already saved as favourite", Toast.LENGTH_SHORT).show();
                                }
                                else if(msg.equalsIgnoreCase("500")){
                                    // "500" shows a retry toast. Any other Message value is
                                    // ignored and nothing changes.
                                    Toast.makeText(appContext, "Some problem occured. Please try again", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    }
                }
                catch(Exception e){
                    // Parse errors are only printed, and the icon stays as it was.
                    System.out.println("=MM=Exception=:"+e.toString());
                }
            }
        }
    };
}
