/*
 * Shows bus stops near a point, both as markers on a map and in a sliding list. The point can be
 * the device location, the spot under a fixed centre pin, or a station picked from the search box.
 * Device fixes come from the fused location provider after the settings check in onConnected and
 * the permission check in checkLocationSettings; every source goes through handleLocationUpdate,
 * which either stores the device coordinates or calls fetchNearByStops. Server replies return
 * through onSuccess or onError2 and are drawn by updateStopsUi and addMarkers. Coordinates pass
 * between steps through encrypted preferences under keys such as CURRENT_LAT and PIN_CLICKED_LAT,
 * and the search box mixes recent stations from the local database with debounced server results.
 */
package com.pelnovan.nmpml.activity.search_bus_stops_near_me;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Point;
import android.graphics.Typeface;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.pelnovan.nmpml.utils.ScreenHelpers;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.navigation.NavigationView;
import com.pelnovan.nmpml.activity.AccountActivationActivity;
import com.pelnovan.nmpml.activity.AlertsActivity;
import com.pelnovan.nmpml.activity.AnnouncementActivity;
import com.pelnovan.nmpml.activity.ChangePasswordActivity;
import com.pelnovan.nmpml.activity.FavouritesActivity;
import com.pelnovan.nmpml.activity.LanguageActivity;
import com.pelnovan.nmpml.activity.StopCodeActivity;
import com.pelnovan.nmpml.activity.TermsConditionActivity;
import com.pelnovan.nmpml.activity.bus_between_two_location.BusBetweenTwoLocationActivity;
import com.pelnovan.nmpml.activity.bus_fare.BusFareActivity;
import com.pelnovan.nmpml.activity.digital_pass.DigitalPassActivity;
import com.pelnovan.nmpml.activity.emergency_category.EmergencyActivity;
import com.pelnovan.nmpml.activity.grievance.GrievanceActivity;
import com.pelnovan.nmpml.activity.account.LoginActivity;
import com.pelnovan.nmpml.activity.smart_card.recharge.LinkedSmartCardActivity;
import com.pelnovan.nmpml.activity.track_by_route_number.TrackBusByRoutesActivity;
import com.pelnovan.nmpml.activity.view_ticket.ViewTicketActivity;
import com.pelnovan.nmpml.adapter.NearByStopsAdapter;
import com.pelnovan.nmpml.api.ApiClient;
import com.pelnovan.nmpml.api.BaseResponse;
import com.pelnovan.nmpml.api.NearByStopsCache;
import com.pelnovan.nmpml.api.bean.NearByStopsResponse;
import com.pelnovan.nmpml.api.bean.StationsList;
import com.pelnovan.nmpml.api.bean.StationsListResponse;
import com.pelnovan.nmpml.constants.ApiConstants;
import com.pelnovan.nmpml.constants.AppUtils;
import com.pelnovan.nmpml.constants.OtpConstants;
import com.pelnovan.nmpml.custom_view.CustomTextview;
import com.pelnovan.nmpml.dbhelper.AppDatabase;
import com.pelnovan.nmpml.dbhelper.dao.RecentStationDao;
import com.pelnovan.nmpml.utils.EncryptedSharedPreferences;
import com.pelnovan.nmpml.utils.MapTouchFrameLayout;
import com.pelnovan.nmpml.utils.PrefsHelper;
import com.pelnovan.nmpml.widgets.CustomAutoCompleteTextView;
import com.pelnovan.nmpml.widgets.TypefaceSpan;
import com.nmpml.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutionException;

/**
 * The activity is itself the listener for the map, location updates, the API client, network
 * replies, the drawer, view clicks and map touches, so all of these callbacks run on this one
 * object and share its fields.
 */
public class StopActivity extends AccountActivationActivity implements OnMapReadyCallback, LocationListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, ApiClient.ObjectCallback, NavigationView.OnNavigationItemSelectedListener, View.OnClickListener, MapTouchFrameLayout.MapInteractionListener {

    public NavigationView navigationView;

    /**
     * Latest stops from the server, null until the first successful near-by reply. updateStopsUi
     * hands this same list instance to NearByStopsCache, so clearing the cached list also empties
     * this one.
     */
    public ArrayList<NearByStopsResponse.NearByStopData> nearByStops;
    public ListView stopsListView;
    public TextView noRoutesText;
    public TextView currentLocationText;
    public TextView countText;
    public ImageView facebookButton;
    public ImageView instagramButton;
    public ImageView twitterButton;
    public SlidingUpPanelLayout slidingLayout;
    public ImageView youtubeButton;
    /**
     * Represents a geographical location.
     */
    public Location mCurrentLocation;
    /**
     * Backing data for the search drop-down. It holds either recent stations from the database or
     * the last server search result. The item click handler reads the chosen station from here by
     * position, so it must match what the drop-down shows.
     */
    public ArrayList<StationsList> stationsList = new ArrayList<>();
    public CustomAutoCompleteTextView searchTextView;
    public ProgressBar searchProgressBar;
    // boolean flag to toggle periodic location updates
    public Boolean mRequestingLocationUpdates;
    // bunch of location related apis
    public GoogleApiClient mGoogleApiClient;
    public boolean locationListenerActive;
    public ImageView mapMarkerPin;
    public RelativeLayout infoWindowLayout;
    public ImageView refreshButton;
    /**
     * Debounces the station search: each text change removes every pending callback on this
     * handler, so only the search posted after the last keystroke runs.
     */
    public Handler handler = new Handler();
    public Context appContext;
    /**
     * Static reference set in onCreate; fetchNearByStops uses it to show the no-internet dialog.
     */
    public static Activity currentActivity;
    public NearByStopsAdapter stopsAdapter;

    public ImageView backButton;
    /**
     * Cleared when a suggestion is picked, so the debounced search triggered by the text the
     * drop-down writes into the box is skipped. The debounced runnable sets it back to true after
     * every run.
     */
    public boolean searchAllowed = true;
    /**
     * Set by languageReceiver. onStart checks it and recreates the activity so the new language's
     * resources are loaded.
     */
    public boolean languageChanged = false;

    /**
     * Registered in onCreate for the local broadcast "app_language_changed" and unregistered in
     * onDestroy. It only raises a flag, because recreating here could happen while the activity is
     * in the background.
     */
    public BroadcastReceiver languageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            languageChanged = true;
        }
    };
    public ImageView clearButton;
    public FrameLayout logoutLayout;
    public LocationRequest mLocationRequest;
    /**
     * Runs when a row in the stop list is tapped. It stores the station name and id, with both
     * keys and values encrypted, and then opens the bus list for that stop with its name, route id
     * and flag "1". Any exception is printed and swallowed, so a failure before startActivity
     * leaves the user on this screen.
     */
    public NearByStopsAdapter.NearByStopsListener stopClickListener = new NearByStopsAdapter.NearByStopsListener() {
        @Override
        public void onStopClick(int itemIndex, View view, NearByStopsResponse.NearByStopData stationDetail) {
            try {
                System.out.println("showstationInfo : "+stationDetail.getStationid());
                EncryptedSharedPreferences prefs = PrefsHelper.getInstance(appContext);
                SharedPreferences.Editor editor = prefs.prefs.edit();
                String stationName = "" + stationDetail.getStationname();
                editor.putString(prefs.encryptString("STATIONNAME"), prefs.encryptString(stationName));
                String stationId = "" + stationDetail.getStationid();
                editor.putString(prefs.encryptString("STATIONID"), prefs.encryptString(stationId));
                editor.apply();

                Intent intent = new Intent(StopActivity.this, TotalNoOfBusesActivity.class);
                intent.putExtra("stationName",stationDetail.getStationname());
                intent.putExtra("routeId",stationDetail.getRouteId());
                intent.putExtra("flag","1");
                startActivity(intent);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    };
    /**
     * The order matters: the rationale checks in onRequestPermissionsResult read index 0 as fine
     * location and index 1 as coarse location.
     */
    public String[] locationPermissions = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };
    /**
     * Becomes 1 once setupMap has installed the info window adapter and the camera idle listener.
     * onCreate and onPause reset it to 0, so the next setupMap installs them again.
     */
    public int infoWindowSet = 0;
    public AlertDialog permissionDialog;
    public StationsListAdapter stationsSearchAdapter;
    // 0: the pin follows the device location, 1: the user placed or searched the pin
    public int pinMode = 0;
    public ArrayList<Marker> markers = new ArrayList<Marker>();
    /**
     * Most recent device location. setupMap wires the map listeners and refreshes the stops only
     * when this is non-null.
     */
    public Location lastLocation;
    // The desired interval for location updates. Inexact. Updates may be more or less frequent.
    public long locationInterval = 10000;
    /**
     * Works out to 5000 ms from the 10000 ms above. It is computed once when the field is
     * initialised, so a later change to locationInterval does not change it.
     */
    public long fastestLocationInterval = locationInterval / 2;
    /**
     * Null until onMapReady. Most map code below dereferences it without a check, so it must run
     * after the map is ready.
     */
    public GoogleMap googleMap;
    public ArrayList<Marker> tempMarkers = new ArrayList<Marker>();
    public PendingResult<LocationSettingsResult> mLocationSettingsResult;

    /**
     * Builds a turn-by-turn navigation URI of the form "google.navigation:q=lat,lng" and limits it
     * to the Google Maps package. If no activity can handle it, the code shows a toast and opens
     * the app's store listing instead.
     */
    public static void openNavigation(StopActivity activity, String latitude, String longitude) {
        Uri uri = Uri.parse("google.navigation:q=" + latitude + "," + longitude);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setPackage("com.google.android.apps.maps");
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intent);
        } else {
            Toast.makeText(activity, "Please install Google Maps application", Toast.LENGTH_SHORT).show();
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.apps.maps")));
        }
    }

    /**
     * Static entry point for other classes, forwarding to moveCameraToStops on the given activity.
     */
    public static void moveCamera(StopActivity activity, LatLng latLng, float zoom) {
        activity.moveCameraToStops(latLng, zoom);
    }

    /**
     * Static entry point for other classes to refresh the drawer header and items after the login
     * state changes.
     */
    public static void refreshNavigationMenu(StopActivity activity) {
        activity.updateNavigationMenu();
    }

    /**
     * If no installed app can open the URL, ActivityNotFoundException is caught and only printed,
     * so the tap does nothing visible.
     */
    public void openUrl(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void attachBaseContext(Context newBase) {
        // Wraps the base context with the saved language before any resources load, so this
        // screen's strings follow the in-app language choice rather than the system one.
        super.attachBaseContext(ScreenHelpers.applySavedLanguage(newBase));
    }

    @Override
    public void onError2(String errorMessage, String requestType) {
        // A failed station search only hides its progress bar. Any other failed request clears the
        // stop list and markers. The toast is only for the request type named here.
        if (TextUtils.equals(requestType, ApiConstants.SEARCH_STATIONS)) {
            searchProgressBar.setVisibility(View.GONE);
            return;
        }
        showNoStopsMessage();
        if (TextUtils.equals(requestType, "GET_NEAR_BY_STOPS")) {
            Toast.makeText(StopActivity.this, "No Near by stops", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Routes each reply by request type. For near-by stops, a null reply or a false success flag
     * leaves the screen as it is. Empty data switches to the no-stops message. For station search,
     * the spinner is always hidden, and only a non-empty list replaces the suggestions.
     */
    @Override
    public void onSuccess(BaseResponse baseResponse, String requestType) {
        if (requestType.equals(ApiConstants.NEAR_BY_STOPS)) {
            if (baseResponse != null && baseResponse.isIssuccess()) {
                NearByStopsResponse response = (NearByStopsResponse) baseResponse;
                if (AppUtils.isNotEmpty(response.getData())) {
                    // Copies the returned list, so later changes to the response object's list do
                    // not change the stops on screen.
                    nearByStops = new ArrayList<>(response.getData());
                    if (nearByStops.size() > 0) {
                        stopsListView.setVisibility(View.VISIBLE);
                        noRoutesText.setVisibility(View.GONE);
                        updateStopsUi();
                    }
                } else {
                    showNoStopsMessage();
                }
            }

        } else if (requestType.equals(ApiConstants.SEARCH_STATIONS)) {
            // The spinner is hidden before the result is checked, so a failed or empty search
            // still stops it.
            searchProgressBar.setVisibility(View.GONE);
            if (baseResponse != null && baseResponse.isIssuccess()) {
                StationsListResponse stopsListResponse = (StationsListResponse) baseResponse;
                List<StationsList> list = stopsListResponse.getStationsList();
                if (list != null && !list.isEmpty()) {
                    // The old suggestions are cleared only after a non-empty result arrives, so a
                    // search with no matches keeps the previous suggestions in the drop-down.
                    ArrayList<StationsList> copyOfStationsList = new ArrayList<>(list);
                    stationsList.clear();
                    stationsList.addAll(copyOfStationsList);
                    setupSearchSuggestions();
                }
            }
        }
    }

    public final void openLoginScreen() {
        startActivity(new Intent(this, LoginActivity.class));
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stop_near_me);
        try {
            initViews();

            loadStationsFromDb();

            setupSearchSuggestions();

            // appContext is read by stopClickListener, the marker click toast and the refresh
            // toasts, so it must be set before any of them can fire.
            appContext = StopActivity.this;
            currentActivity = this;
            mRequestingLocationUpdates = false;
            LocalBroadcastManager.getInstance(this).registerReceiver(languageReceiver, new IntentFilter("app_language_changed"));
            if (slidingLayout != null) {
                // Anchors the sliding panel at 0.16 of its travel and starts it in that partly
                // open state.
                slidingLayout.setAnchorPoint(0.16f);
                slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.ANCHORED);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        hasLocationCoordinates();
        // create map
        initMapFragment();
        // Update values using data stored in the Bundle.
        updateValuesFromBundle(savedInstanceState);
        // Kick off the process of building a GoogleApiClient and requesting the LocationServices API.
        buildGoogleApiClient();
        // needed to get the current location
        mLocationRequest = new LocationRequest();
        // 10000 ms interval, 5000 ms fastest, 2 m minimum displacement, high accuracy.
        // onConnected replaces this request with one using 25 m.
        mLocationRequest.setInterval(locationInterval);
        mLocationRequest.setFastestInterval(fastestLocationInterval);
        mLocationRequest.setSmallestDisplacement(2f);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        if (ScreenHelpers.isNetworkAvailable(this)) {
            ArrayList<LocationRequest> mRequests = new ArrayList<>();
            if (mLocationRequest != null)
                mRequests.add(mLocationRequest);
        }

        // Losing focus empties the suggestion adapter, so the drop-down is not left showing stale
        // entries.
        searchTextView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    stationsSearchAdapter.clear();
                }
            }
        });

        // On every touch the box is made focusable. If the drop-down is not already open, recent
        // stations are reloaded from the database and shown. Returning false lets the normal touch
        // handling run, so the cursor and keyboard still appear.
        searchTextView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                searchTextView.setFocusable(true);
                searchTextView.setFocusableInTouchMode(true);
                if (!searchTextView.isPopupShowing()) {
                    loadStationsFromDb();
                    setupSearchSuggestions();
                    searchTextView.showDropDown();
                }
                return false;
            }
        });
        searchTextView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long id) {
                // Must come before anything else here: the drop-down writes the chosen text into
                // the box, and this flag stops that change from starting a server search.
                searchAllowed = false;
                StationsList station = stationsList.get(pos);
                // Stamps the visit time and inserts the station into the recent-stations table
                // asynchronously, so it appears among the suggestions shown when the box is empty.
                station.setTimeStampOfLastVisit(System.currentTimeMillis());
                // save it to database for future suggestions
                RecentStationDao.database = AppDatabase.getInstance(StopActivity.this);
                RecentStationDao dao = RecentStationDao.RecentStationHolder.instance;
                dao.new InsertRecentStationTask(station).execute();
                // The provider name is the tag handleLocationUpdate branches on. This one makes it
                // jump the camera to zoom 14 on the station and fetch the stops around it.
                Location location = new Location("USER_SEARCH_STOP_PROVIDER");
                location.setLatitude(station.getLatitude());
                location.setLongitude(station.getLongitude());
                savePinLocation(location);
                handleLocationUpdate(location);
                searchProgressBar.setVisibility(View.GONE);
                clearButton.setVisibility(View.VISIBLE);
                AppUtils.hideKeyboard(StopActivity.this, backButton);
                pinMode = 1;
            }
        });

        // The panel listener only logs offsets and state changes.
        slidingLayout.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {
                Log.i("StopActivity", "onPanelSlide, offset " + slideOffset);
            }

            @Override
            public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
                Log.i("StopActivity", "onPanelStateChanged " + newState);
            }
        });

        // create map
        SupportMapFragment mapFrag = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.stopNearMeMap);
        // request the map from the SupportMapFragment
        mapFrag.getMapAsync(this);
        // Reset, so the first setupMap after creation installs the info window adapter and the
        // camera idle listener.
        infoWindowSet = 0;
        if (mGoogleApiClient.isConnected() && mRequestingLocationUpdates) {
            checkLocationSettings();
        }

        if (ScreenHelpers.isNetworkAvailable(this)) {
            ArrayList<LocationRequest> mRequests = new ArrayList<>();
            if (mLocationRequest != null)
                mRequests.add(mLocationRequest);

            // Only when the network is available and the GPS provider is on does it post
            // StopActivityInitTask to run 2 * 1000 = 2000 ms later.
            LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                new Handler().postDelayed(new StopActivityInitTask(this), 2 * 1000);
            }
        }

        // On a fresh start nearByStops is still null, so this only sets the count text to "0".
        updateStopsUi();
    }

    @Override
    public void onStart() {
        super.onStart();
        // A language change received while the activity was stopped is applied here by recreating
        // the activity, and the flag is cleared first so the recreated instance does not loop.
        if (languageChanged) {
            languageChanged = false;
            recreate();
        }

        // Connects on every start; onStop disconnects. onConnected then runs asynchronously and
        // starts the settings check.
        mGoogleApiClient.connect();
        if (!ScreenHelpers.isNetworkAvailable(this)) {
            ScreenHelpers.showNoInternetDialog(this);
        }
    }

    /**
     * Draws the current stops: markers first, then the list adapter. The count comes from the
     * first stop's getTotalStops value, not from the list size. Any exception is printed and
     * swallowed, so a failure part-way can leave the markers updated but the list not.
     */
    public final void updateStopsUi() {
        try {
            if (nearByStops != null && !nearByStops.isEmpty()) {
                System.out.println("===MM_Marker==Size=" + nearByStops.size());
                try {
                    nearByStops.get(0).getCenterLat();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    nearByStops.get(0).getCenterLon();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                addMarkers();
            }

            if (stopsListView != null) {
                if (nearByStops != null && !nearByStops.isEmpty()) {
                    // Shares this list instance with the cache, so other screens reading
                    // NearByStopsCache see the same stops.
                    NearByStopsCache.getInstance().nearByStops = nearByStops;
                    countText.setText(nearByStops.get(0).getTotalStops());
                    stopsAdapter = new NearByStopsAdapter(StopActivity.this, nearByStops, stopClickListener);
                    stopsListView.setAdapter(stopsAdapter);
                } else {
                    countText.setText("0");
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // show the nearby stops in the list and as markers on the map
    public final void addMarkers() {

        clearMarkers();
        if (nearByStops == null || nearByStops.size() == 0) {
            return;
        }

        NearByStopsAdapter adapter = new NearByStopsAdapter(StopActivity.this, nearByStops, stopClickListener);
        stopsListView.setAdapter(adapter);

        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/Roboto-Regular.ttf");
        for (int i = 0; i < nearByStops.size(); i++) {
            try {
                double latitude = nearByStops.get(i).getCenterLat();
                double longitude = nearByStops.get(i).getCenterLon();
                LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                System.out.println("===MM_Marker===Done");
                SpannableString tempStopName = new SpannableString(nearByStops.get(i).getStationname());
                tempStopName.setSpan(new TypefaceSpan("", typeface), 0, tempStopName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                MarkerOptions marker1 = new MarkerOptions();
                marker1.position(new LatLng(latitude, longitude));
                marker1.icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromResource(R.drawable.ic_ctu_bus));
                marker1.title(tempStopName + "");

                Marker marker = googleMap.addMarker(marker1);
                markers.add(marker);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The camera target is the saved pin when one exists. The "0.0" default stands for no
        // saved pin, because onStop removes these keys. In that case the device location is used
        // instead. The current zoom is kept.
        String pinLatitude = PrefsHelper.getInstance(this).getString("PIN_CLICKED_LAT", "0.0");
        String pinLongitude = PrefsHelper.getInstance(this).getString("PIN_CLICKED_LONG", "0.0");
        if (pinLatitude.equalsIgnoreCase("0.0")) {
            pinLatitude = mCurrentLocation.getLatitude() + "";
            pinLongitude = mCurrentLocation.getLongitude() + "";
        }
        moveCameraToStops(new LatLng(Double.parseDouble(pinLatitude), Double.parseDouble(pinLongitude)), googleMap.getCameraPosition().zoom);
        // Returning true consumes the click, so the map does not apply its default handling; the
        // info window is shown explicitly instead. A marker tagged "TempPin" also recentres the
        // camera, brings back the centre pin and its info layout, and is removed.
        googleMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {

            @Override
            public boolean onMarkerClick(Marker marker) {
                String markerId = marker.getTitle();
                Object tag = marker.getTag();
                if (tag != null && marker.getTag().equals("TempPin")) {
                    googleMap.animateCamera(CameraUpdateFactory.newLatLng(marker.getPosition()));
                    mapMarkerPin.setVisibility(View.VISIBLE);
                    infoWindowLayout.setVisibility(View.VISIBLE);
                    marker.remove();
                }

                // If a stop's name matches the tapped marker's title, ignoring case, and no device
                // location is known yet, a "Location not found." toast is shown.
                for (int i=0;i<nearByStops.size();i++){
                    if (nearByStops.get(i).getStationname().equalsIgnoreCase(markerId)){

                        if (mCurrentLocation != null) {
                            PrefsHelper.getInstance(StopActivity.this).getString("CURRENT_LAT", "");
                            PrefsHelper.getInstance(StopActivity.this).getString("CURRENT_LONGI", "");
                        } else {
                            Toast.makeText(appContext, "Location not found.", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                marker.showInfoWindow();
                return true;
            }
        });


    }

    // moves the camera unless every stop marker is already visible on the screen
    public final void moveCameraToStops(LatLng latLng, float zoom) {
        if (latLng == null) {
            return;
        }
        int existingMarkersInScreen = 0;
        if (!markers.isEmpty()) {
            Projection projection = googleMap.getProjection();
            LatLngBounds bounds = projection.getVisibleRegion().latLngBounds;
            int markersCount = markers.size();
            for (int i = 0; i < markersCount; i++) {
                LatLng markerLatLng = markers.get(i).getPosition();
                boolean isInLatitudeRange = bounds.southwest.latitude <= markerLatLng.latitude && markerLatLng.latitude <= bounds.northeast.latitude;

                // Handles a visible region that crosses the 180th meridian, where the southwest
                // longitude is greater than the northeast one. Example: with sw 170 and ne -170, a
                // marker at 175 passes because 170 <= 175.
                boolean isInLongitudeRange2 = bounds.southwest.longitude <= bounds.northeast.longitude ?
                        (bounds.southwest.longitude <= markerLatLng.longitude && markerLatLng.longitude <= bounds.northeast.longitude) :
                        (bounds.southwest.longitude <= markerLatLng.longitude || markerLatLng.longitude <= bounds.northeast.longitude);
                boolean isInLongitudeRange = isInLatitudeRange && isInLongitudeRange2;
                if (isInLongitudeRange) {
                    existingMarkersInScreen++;
                }
            }
        }

        int visibleMarkers = markers.size();

        // When the list is non-empty, this is the same as "fewer markers on screen than markers in
        // total".
        if (existingMarkersInScreen == 0 || existingMarkersInScreen < visibleMarkers) {
            googleMap.animateCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(latLng, zoom), 25, new GoogleMap.CancelableCallback() {
                @Override
                public void onFinish() {

                }

                @Override
                public void onCancel() {

                }
            });
        }
    }

    /**
     * Looks up the address of the location and shows it.
     */
    public final void updateAddressFromLocation(Location location) {
        // Reverse-geocodes one address and shows all its lines joined by newlines. For a pin
        // location it also writes the address into the search box. The text watcher sees that like
        // typed text. Geocoder failures, such as an unavailable service, are caught and only
        // logged.
        Geocoder geocoder = new Geocoder(this, Locale.getDefault());
        String locationName;
        try {
            double lati = 0.0;
            double longi = 0.0;
            if (pinMode == 0) {
                lati = location.getLatitude();
                longi = location.getLongitude();
                // Only in device-following mode (pinMode 0) is a latitude of exactly 0 replaced by
                // the fixed default coordinates below. Pinned or searched points are used as they
                // are.
                if (lati == 0) {
                    // fall back to the default city location
                    lati = 20.000586828099387;
                    longi = 73.79214074953393;
                }

            } else {
                lati = location.getLatitude();
                longi = location.getLongitude();
            }
            System.out.println("lati : "+lati);
            List<Address> address = geocoder.getFromLocation(lati, longi, 1);
            if (address != null && !address.isEmpty()) {
                StringBuilder addressSb = new StringBuilder();
                Address resultAddress = address.get(0);
                for (int i = 0; i <= resultAddress.getMaxAddressLineIndex(); i++)
                    addressSb.append(resultAddress.getAddressLine(i)).append("\n");
                locationName = addressSb.toString();
                currentLocationText.setText(locationName);
                if (location.getProvider().equals("USER_MAP_PIN_PROVIDER")) {
                    searchTextView.setText(locationName);
                    clearButton.setVisibility(View.VISIBLE);
                }
                System.out.println("My Current loction address " + addressSb.toString());
            } else {
                System.out.println("My Current loction address " + "No Address returned!");
            }
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("My Current loction address " + "Canont get Address!");
        }
    }

    /**
     * Finds the centre pixel of the pin image from its position and size, with integer division.
     * Example: x 500 and width 80 give (500 + 580) / 2 = 540. The projection turns that pixel into
     * coordinates, tagged with the map-pin provider. Each successful call also saves the point as
     * the pin location. It returns null when the map or projection is not usable yet, and a toast
     * asks the user to wait.
     */
    public final Location getPinLocation() {
        try {
            int x = (int) mapMarkerPin.getX();
            int x1 = (int) mapMarkerPin.getX() + mapMarkerPin.getWidth();
            x = (x + x1) / 2;

            int y = (int) mapMarkerPin.getY();
            int y1 = (int) mapMarkerPin.getY() + mapMarkerPin.getHeight();
            y = (y + y1) / 2;
            Point mapCenterPixels = new Point(x, y);
            try {
                Projection projection = googleMap.getProjection();
                LatLng latLng = projection.fromScreenLocation(mapCenterPixels);

                System.out.println("lat : "+latLng.latitude+" long : "+latLng.longitude);

                Location location = new Location("USER_MAP_PIN_PROVIDER");
                location.setLatitude(latLng.latitude);
                location.setLongitude(latLng.longitude);
                savePinLocation(location);
                return location;
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this, getResources().getString(R.string.please_wait_until), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("ERROR : " + e);
        }
        return null;
    }

    /**
     * Writes the pin as decimal strings, with both key and value encrypted, through two separate
     * editors. addMarkers and the refresh button read these values back, and onStop removes them.
     */
    public final void savePinLocation(Location location) {
        EncryptedSharedPreferences prefs = PrefsHelper.getInstance(this);
        SharedPreferences.Editor editor = prefs.prefs.edit();
        String pinLatitude = "" + location.getLatitude();
        editor.putString(prefs.encryptString("PIN_CLICKED_LAT"), prefs.encryptString(pinLatitude));
        editor.apply();
        EncryptedSharedPreferences prefs2 = PrefsHelper.getInstance(this);
        SharedPreferences.Editor editor2 = prefs2.prefs.edit();
        String pinLongitude = "" + location.getLongitude();
        editor2.putString(prefs2.encryptString("PIN_CLICKED_LONG"), prefs2.encryptString(pinLongitude));
        editor2.apply();
    }

    /**
     * Blocks the calling thread until the database query task finishes, then replaces the
     * suggestion list's contents with the recent stations.
     */
    public final void loadStationsFromDb() {
        RecentStationDao.database = AppDatabase.getInstance(this);
        RecentStationDao dao = RecentStationDao.RecentStationHolder.instance;
        List<StationsList> listOfRecentStationVisits = null;
        try {
            listOfRecentStationVisits = dao.new QueryRecentStationsTask().execute().get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        stationsList.clear();
        stationsList.addAll(listOfRecentStationVisits);
    }

    /**
     * True when the screen was started with the "from_location_coordinates" extra.
     * fetchNearByStops then adds IsPlanJourney = 1 to the request.
     */
    public final boolean hasLocationCoordinates() {
        if (getIntent() == null)
            return false;
        return getIntent().hasExtra("from_location_coordinates");
    }

    /**
     * Must run after setContentView, because it looks up views in that layout. Every view
     * registered with this class as listener is handled in onClick's switch. The info layout
     * starts hidden until a camera idle produces a pin location.
     */
    public final void initViews() {
        navigationView = (NavigationView) findViewById(R.id.nav_view);
        stopsListView = findViewById(R.id.nearmelist);
        noRoutesText = findViewById(R.id.tvnoroutes);
        currentLocationText = findViewById(R.id.txtCurrentLocation);
        countText = findViewById(R.id.txtcounts);
        mapMarkerPin = findViewById(R.id.iv_MapActivity_MarkerPin);
        infoWindowLayout = findViewById(R.id.relViewInfoWindow);
        refreshButton = findViewById(R.id.img_refresh);
        backButton = findViewById(R.id.img_back);
        logoutLayout = findViewById(R.id.fl_logout);
        slidingLayout = findViewById(R.id.sliding_layout);
        facebookButton = findViewById(R.id.iv_follow_facebook);
        instagramButton = findViewById(R.id.iv_follow_instagram);
        twitterButton = findViewById(R.id.iv_follow_twitter);
        youtubeButton = findViewById(R.id.iv_youtube);
        searchTextView = findViewById(R.id.auto_stop_search_text);
        searchProgressBar = findViewById(R.id.search_progress_bar);
        clearButton = findViewById(R.id.iv_clear_btn);

        navigationView.inflateHeaderView(R.layout.header_navigation_view);
        backButton.setOnClickListener(this);
        refreshButton.setOnClickListener(this);
        mapMarkerPin.setOnClickListener(this);
        infoWindowLayout.setOnClickListener(this);
        facebookButton.setOnClickListener(this);
        instagramButton.setOnClickListener(this);
        twitterButton.setOnClickListener(this);
        youtubeButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        logoutLayout.setOnClickListener(this);
        searchTextView.addTextChangedListener(searchTextWatcher);

        infoWindowLayout.setVisibility(View.GONE);
    }

    @Override
    public void onLocationChanged(Location location) {
        System.out.println("showlocation : " + location.getLatitude() + "," + location.getLongitude());
        handleLocationUpdate(location);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        boolean handle = false;
        try {
            switch (requestCode) {
                case 1:
                    switch (resultCode) {
                        case Activity.RESULT_OK:
                            Log.i("StopActivity", "User agreed to make required location settings changes.");
                            checkLocationSettings();
                            handle = true;
                            break;
                        case Activity.RESULT_CANCELED:
                            Log.i("StopActivity", "User chose not to make required location settings changes.");
                            handle = true;
                            finish();
                            LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

                            boolean statusOfGPS = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                            System.out.println("MMC_statusOfGPS : "+statusOfGPS);
                            if (statusOfGPS){
                                checkLocationSettings();
                            }else {
                                finish();
                            }

                            break;
                    }
                    break;
            }
            if (!handle) {
                // result of the location settings resolution started in onConnected()
                if (requestCode == 199) {
                    if (resultCode == Activity.RESULT_OK) {
                        checkLocationSettings();
                    }
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(appContext, "Temporary some technical problem please try again", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows the no-stops text in place of the list, removes the markers and sets the count to "0".
     * The cached list is emptied only once an adapter exists, meaning after a successful reply has
     * built one, and the adapter is then told to redraw.
     */
    public final void showNoStopsMessage() {
        noRoutesText.setVisibility(View.VISIBLE);
        stopsListView.setVisibility(View.GONE);
        clearMarkers();
        countText.setText("0");
        if (stopsAdapter != null) {
            NearByStopsCache.getInstance().nearByStops.clear();
            stopsAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so a login or logout done on another screen shows up in the
        // drawer.
        updateNavigationMenu();
        invalidateOptionsMenu();
        ScreenHelpers.isNetworkAvailable(this);
    }

    @Override
    public boolean onSearchRequested() {
        // Opens the system search with no initial query. Returning true marks the request as
        // handled.
        startSearch(null, false, null, false);
        return true;
    }

    /**
     * Searches for stops around a searched or pinned location, or stores a new device location.
     */
    public final void handleLocationUpdate(Location location) {
        if (location.getProvider().equals("USER_SEARCH_STOP_PROVIDER")) {
            googleMap.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 14.0f));
            fetchNearByStops(String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude()));
        } else if (location.getProvider().equals("USER_MAP_PIN_PROVIDER")) {
            fetchNearByStops(String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude()));
        } else {
            mCurrentLocation = location;
            lastLocation = location;

            DateFormat.getTimeInstance().format(new Date());
            EncryptedSharedPreferences prefs = PrefsHelper.getInstance(this);
            SharedPreferences.Editor editor = prefs.prefs.edit();
            String currentLatitude = "" + mCurrentLocation.getLatitude();
            editor.putString(prefs.encryptString("CURRENT_LAT"), prefs.encryptString(currentLatitude));
            editor.apply();
            EncryptedSharedPreferences prefs2 = PrefsHelper.getInstance(this);
            SharedPreferences.Editor editor2 = prefs2.prefs.edit();
            String currentLongitude = "" + mCurrentLocation.getLongitude();
            editor2.putString(prefs2.encryptString("CURRENT_LONGI"), prefs2.encryptString(currentLongitude));
            editor2.apply();
            if (lastLocation != null) {
                mCurrentLocation = lastLocation;
                // Brings in setupMap, right away or after the map loads. setupMap clicks the
                // refresh button, so each device fix leads to a new near-by request around the
                // saved pin or the device.
                initMapFragment();
            }
        }
        updateAddressFromLocation(location);
    }

    @Override
    public void onPause() {
        // Updates stop while paused, and LocationResultCallback receives the result of removing
        // them. The client stays connected until onStop.
        super.onPause();
        // Stop location updates to save battery, but don't disconnect the GoogleApiClient object.
        if (mGoogleApiClient.isConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this)
                    .setResultCallback(new LocationResultCallback(this));
        }
        // Reset, so the next setupMap installs the info window adapter and the camera idle
        // listener again.
        infoWindowSet = 0;

    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with connect() in onStart.
        mGoogleApiClient.disconnect();
        EncryptedSharedPreferences prefs = PrefsHelper.getInstance(this);
        SharedPreferences.Editor editor = prefs.prefs.edit();
        // Removes the saved pin by its encrypted key name, the same form savePinLocation writes.
        // On the next start, addMarkers and the refresh button fall back to the device location.
        editor.remove(prefs.encryptString("PIN_CLICKED_LAT"));
        editor.apply();
        EncryptedSharedPreferences prefs2 = PrefsHelper.getInstance(this);
        SharedPreferences.Editor editor2 = prefs2.prefs.edit();
        editor2.remove(prefs2.encryptString("PIN_CLICKED_LONG"));
        editor2.apply();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(languageReceiver);
    }

    /**
     * Restores the location state saved in the Bundle.
     *
     * @param savedInstanceState bundle of data provided by the OS during recreation of the app
     */
    private void updateValuesFromBundle(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Update the value of mRequestingLocationUpdates from the Bundle.
            if (savedInstanceState.keySet().contains("requesting-location-updates")) {
                mRequestingLocationUpdates = savedInstanceState.getBoolean("requesting-location-updates");
            }

            // Update the value of mCurrentLocation from the Bundle.
            if (savedInstanceState.keySet().contains("location")) {
                mCurrentLocation = savedInstanceState.getParcelable("location");
                lastLocation = mCurrentLocation;
            }

            if (savedInstanceState.keySet().contains("last-updated-time-string")) {
                savedInstanceState.getString("last-updated-time-string");
            }
            // A restored location becomes both the current and the last location, and the map is
            // set up, or requested, around it.
            if (lastLocation != null) {
                mCurrentLocation = lastLocation;
                initMapFragment();
            }

        }
    }

    /**
     * Only when neither fine nor coarse location is granted does this ask for both, with code 105
     * on API 23 and above; below 23 it simply returns. Otherwise it requests fused updates with
     * mLocationRequest, delivered to onLocationChanged. mRequestingLocationUpdates becomes TRUE as
     * soon as any result arrives, whatever its status.
     */
    @TargetApi(23)
    public void checkLocationSettings() {
        try {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                System.out.println("Hello requesting to opening dialog????");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, 105);
                }
                return;
            }

            LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, this).setResultCallback(new ResultCallback<Status>() {
                @Override
                public void onResult(Status status) {
                    mRequestingLocationUpdates = Boolean.TRUE;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Registers this activity for both connection callbacks and adds the location services API.
     * The client only connects later, in onStart.
     */
    private void buildGoogleApiClient() {
        synchronized (this) {
            Log.i("StopActivity", "Building GoogleApiClient");
            GoogleApiClient.Builder builder = new GoogleApiClient.Builder(this);
            builder.addConnectionCallbacks(this);
            builder.addOnConnectionFailedListener(this);
            builder.addApi(LocationServices.API);
            mGoogleApiClient = builder.build();
        }
    }

    /**
     * Builds a new adapter over stationsList on each call. The drop-down is shown only when there
     * is something to show and the activity is at least RESUMED, so calls from onCreate, and
     * replies arriving while paused, do not pop it up.
     */
    public final void setupSearchSuggestions() {
        stationsSearchAdapter = new StationsListAdapter(StopActivity.this, R.layout.city_list_item, stationsList);
        searchTextView.setAdapter(stationsSearchAdapter);

        if (!stationsList.isEmpty() && getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            searchTextView.showDropDown();
        }
    }

    /**
     * Field initialisers run before onCreate, so this watcher already exists when initViews
     * registers it.
     */
    public TextWatcher searchTextWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(final CharSequence s, int start, int before, int count) {
            handler.removeCallbacksAndMessages(null);


        }

        @Override
        public void afterTextChanged(final Editable s) {
            // Compares the trimmed text length with the box's threshold. Example: with a threshold
            // of 2, typing "ab" shows the clear button and posts a search. Deleting back to "a"
            // hides the button and shows the recent stations again.
            if (s != null && s.toString().trim().length() >= searchTextView.getThreshold()) {
                if (clearButton.getVisibility() == View.INVISIBLE) {
                    clearButton.setVisibility(View.VISIBLE);
                }
                // wait until the user stops typing before searching
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (searchAllowed) {
                            final String searchString = s.toString();

                            searchProgressBar.setVisibility(View.VISIBLE);

                            HashMap<String, Object> params = new HashMap<>();
                            params.put("StationName", searchString);

                            ApiClient apiClient = new ApiClient(StopActivity.this, false);
                            // The SEARCH_STATIONS request type sends the reply to the search
                            // branches of onSuccess and onError2, which hide the spinner shown
                            // just above.
                            apiClient.postJsonRequest(1, params, ApiConstants.SEARCH_STATIONS, StopActivity.this, StationsListResponse.class);
                        }
                        searchAllowed = true;
                    }
                }, 500);
            } else {
                clearButton.setVisibility(View.INVISIBLE);
                loadStationsFromDb();
                setupSearchSuggestions();
            }
        }
    };


    /**
     * If the map is not ready it is requested, and onMapReady calls setupMap. Otherwise setupMap
     * runs at once. Either way setupMap runs only with googleMap set.
     */
    public final void initMapFragment() {
        if (googleMap == null) {
            ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.stopNearMeMap)).getMapAsync(this);
        } else {
            setupMap();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Applies the saved language again after a configuration change, so a system locale change
        // does not override the in-app choice.
        ScreenHelpers.applySavedLanguage(this);
    }

    /**
     * Runs when a GoogleApiClient object successfully connects.
     */
    @Override
    public void onConnected(Bundle connectionHint) {
        if (!ScreenHelpers.isNetworkAvailable(this)) {
            return;
        }
        mLocationRequest = new LocationRequest();
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        mLocationRequest.setInterval(locationInterval);
        mLocationRequest.setSmallestDisplacement(25f);
        mLocationRequest.setFastestInterval(fastestLocationInterval);

        ArrayList<LocationRequest> mRequests = new ArrayList<>();
        if (mLocationRequest != null)
            mRequests.add(mLocationRequest);

        // The settings check covers just this one request. The result callback below decides
        // whether to start updates or show the settings dialog with code 199.
        LocationSettingsRequest settingsRequest = new LocationSettingsRequest.Builder()
                .addAllLocationRequests(mRequests)
                .setAlwaysShow(true)
                .build();
        mLocationSettingsResult = LocationServices.SettingsApi.checkLocationSettings(mGoogleApiClient, settingsRequest);
        mLocationSettingsResult.setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(LocationSettingsResult locationSettingsResult) {
                final Status status = locationSettingsResult.getStatus();
                // SUCCESS starts location updates once permission is held (asking is left to
                // StopActivityInitTask) and RESOLUTION_REQUIRED shows the dialog. Other
                // statuses, including settings that cannot be changed, are ignored here.
                if (status.getStatusCode() == LocationSettingsStatusCodes.SUCCESS) {
                    if (ContextCompat.checkSelfPermission(StopActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                            || ContextCompat.checkSelfPermission(StopActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)
                        checkLocationSettings();
                } else if (status.getStatusCode() == LocationSettingsStatusCodes.RESOLUTION_REQUIRED) {
                    try {
                        // Show the dialog by calling startResolutionForResult(), and check the result
                        // in onActivityResult().
                        status.startResolutionForResult(StopActivity.this, 199);
                    } catch (IntentSender.SendIntentException e) {
                        // Ignore the error.
                    }
                }

            }
        });
    }

    /**
     * Runs when the GoogleApiClient connection is suspended.
     */
    @Override
    public void onConnectionSuspended(int cause) {
    }

    /**
     * Runs when a GoogleApiClient object could not be connected.
     */
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    @Override
    public void onMapReady(GoogleMap map) {
        googleMap = map;
        // disable my location button on the right side top corner
        map.getUiSettings().setMyLocationButtonEnabled(false);
        googleMap.getUiSettings().setMapToolbarEnabled(false);

        if (googleMap != null) {
            // move camera to the default location
            googleMap.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(OtpConstants.DEFAULT_LOCATION, 14.0f));
        }

        googleMap.setOnMapLoadedCallback(new GoogleMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {

            }
        });

        googleMap.setOnMapLongClickListener(new GoogleMap.OnMapLongClickListener() {
            @Override
            public void onMapLongClick(LatLng latLng) {
            }
        });
        setupMap();
    }

    /**
     * Does its work only once a device location is known. On the first pass after a reset it
     * installs a custom info window and a camera idle listener. It then clicks refresh to fetch
     * stops and turns on the map's my-location layer.
     */
    public final void setupMap() {
        if (lastLocation != null) {
            if (infoWindowSet == 0) {
                infoWindowSet = 1;
                googleMap.setInfoWindowAdapter(new GoogleMap.InfoWindowAdapter() {

                    @Override
                    public View getInfoWindow(Marker marker) {
                        // A custom layout titled with the marker's title. The navigation icon is
                        // hidden only when the title equals the "i am here" string, so stop
                        // markers, titled with station names, show it.
                        View v = getLayoutInflater().inflate(R.layout.custom_infowindow, null);
                        TextView IAmHere = (TextView) v.findViewById(R.id.tv_iamhere);
                        IAmHere.setText(marker.getTitle());

                        ImageView navigation = (ImageView) v.findViewById(R.id.iv_navigation);
                        if (marker.getTitle().equals(getString(R.string.i_am_here))) {
                            navigation.setVisibility(View.GONE);
                        } else {
                            navigation.setVisibility(View.VISIBLE);
                        }
                        return v;
                    }

                    @Override
                    public View getInfoContents(Marker marker) {
                        return null;
                    }

                });

                googleMap.setOnCameraIdleListener(new GoogleMap.OnCameraIdleListener() {
                    @Override
                    public void onCameraIdle() {
                        // Each time the camera stops, the point under the pin is computed and
                        // saved, the info layout is shown and the address is looked up. Stops are
                        // fetched only when the pin or its info layout is tapped.
                        Location pinLocation = getPinLocation();
                        if (pinLocation != null) {
                            infoWindowLayout.setVisibility(View.VISIBLE);
                            updateAddressFromLocation(pinLocation);
                        } else {
                            infoWindowLayout.setVisibility(View.GONE);
                        }
                    }
                });


            }
            if (googleMap != null) {
                // performClick runs the refresh branch of onClick right away, fetching stops
                // around the saved pin or else the device location.
                refreshButton.performClick();
            }
            googleMap.setMyLocationEnabled(true);
            googleMap.getUiSettings().setMyLocationButtonEnabled(false);
        } else {
            try {
                if (tempMarkers.size() <= 0) {
                    googleMap.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude()), 14.0F));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.nav_bus_network:
                startActivity(new Intent(this, TrackBusByRoutesActivity.class));
                break;

            case R.id.nav_announcement:
                startActivity(new Intent(this, AnnouncementActivity.class));
                break;

            case R.id.nav_alarm:
                startActivity(new Intent(this, AlertsActivity.class));
                break;

            case R.id.nav_my_favourites:
                if (!PrefsHelper.isLoggedOut(StopActivity.this)) {
                    startActivity(new Intent(this, FavouritesActivity.class));
                } else {
                    openLoginScreen();
                }

                break;

            case R.id.nav_fare:
                startActivity(new Intent(this, BusFareActivity.class));
                break;

            case R.id.nav_journey_planner:
                startActivity(new Intent(this, BusBetweenTwoLocationActivity.class));
                break;

            case R.id.nav_block_card:
                if (!PrefsHelper.isLoggedOut(StopActivity.this)) {
                    startActivity(LinkedSmartCardActivity.newIntent(this, "block_card"));
                } else {
                    openLoginScreen();
                }
                break;
            case R.id.nav_language:
                startActivity(new Intent(this, LanguageActivity.class));
                break;
            case R.id.nav_stop_code_list:
                if (!PrefsHelper.isLoggedOut(StopActivity.this)) {
                    startActivity(new Intent(this, StopCodeActivity.class));
                } else {
                    openLoginScreen();
                }
                break;

            case R.id.nav_emergency:
                startActivity(new Intent(this, EmergencyActivity.class));
                break;

            case R.id.nav_terms_conditions:
                startActivity(new Intent(this, TermsConditionActivity.class));
                break;

            case R.id.nav_feedback:
                if (!PrefsHelper.isLoggedOut(StopActivity.this)) {
                    startActivity(new Intent(this, GrievanceActivity.class));
                } else {
                    openLoginScreen();
                }
                break;

            case R.id.nav_change_password:
                startActivity(new Intent(this, ChangePasswordActivity.class));
                break;

            case R.id.nav_view_ticket:
                startActivity(new Intent(this, ViewTicketActivity.class));
                break;
            case R.id.nav_pass:
                startActivity(new Intent(this, DigitalPassActivity.class));
                break;

            case R.id.nav_share:
                String shareStr = String.format(getString(R.string.download_play_store_text), getString(R.string.app_name), "com.nmpml");
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, shareStr);
                sendIntent.setType("text/plain");
                startActivity(Intent.createChooser(sendIntent, getResources().getString(R.string.share_using)));
                break;
        }
        return false;
    }

    /**
     * Fills the drawer header from the login state: app name and full form when logged out, stored
     * name and email when logged in, with the email hidden if blank. It also sets the logout label
     * and shows the terms, ticket, pass and change-password items only when logged in.
     */
    public final void updateNavigationMenu() {
        Menu menu = navigationView.getMenu();
        navigationView.setItemIconTintList(null);
        navigationView.setNavigationItemSelectedListener(this);
        TextView appVersionNumber = findViewById(R.id.tv_app_version);
        TextView userEmailText = (CustomTextview) findViewById(R.id.tv_user_email);
        TextView userNameText = (CustomTextview) findViewById(R.id.tv_username);
        ImageView logoView = findViewById(R.id.ctu_logo);
        if (PrefsHelper.isLoggedOut(StopActivity.this)) {
            userNameText.setText(R.string.app_name);
            userEmailText.setText(R.string.nmpml_full_form);
        } else {
            EncryptedSharedPreferences prefs = PrefsHelper.getInstance(StopActivity.this);
            String userEmail = prefs.getString("USER_EMAIL", "");
            int userEmailVisibility = userEmail.trim().isEmpty() ? View.GONE : View.VISIBLE;
            userEmailText.setVisibility(userEmailVisibility);
            if (userEmailVisibility == View.VISIBLE) {
                userEmailText.setText(userEmail);
            }
            userNameText.setText(prefs.getString("USER_FULL_NAME", ""));
        }
        appVersionNumber.setText(String.format(getString(R.string.version), "4.0"));

        if (navigationView != null) {
            Menu menu1 = navigationView.getMenu();
            MenuItem terms_conditions = menu1.findItem(R.id.nav_terms_conditions);
            MenuItem view_ticket = menu1.findItem(R.id.nav_view_ticket);
            MenuItem pass = menu1.findItem(R.id.nav_pass);
            MenuItem nav_change_password = menu1.findItem(R.id.nav_change_password);

            TextView logout_text = (TextView) findViewById(R.id.tv_logout);

            if (!PrefsHelper.isLoggedOut(this)) {
                logout_text.setText(getString(R.string.log_out));
                terms_conditions.setVisible(true);
                view_ticket.setVisible(true);
                pass.setVisible(true);
                nav_change_password.setVisible(true);

            } else {
                logout_text.setText(getString(R.string.login));
                terms_conditions.setVisible(false);
                view_ticket.setVisible(false);
                pass.setVisible(false);
                nav_change_password.setVisible(false);

            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_refresh:
                String latitude = PrefsHelper.getInstance(this).getString("CURRENT_LAT", "");
                String longitude = PrefsHelper.getInstance(this).getString("CURRENT_LONGI", "");
                if (!latitude.equalsIgnoreCase("0.0")) {
                    // A saved pin takes priority over the device coordinates, which are only the
                    // defaults here.
                    String pinLatitude = PrefsHelper.getInstance(this).getString("PIN_CLICKED_LAT", latitude);
                    String pinLongitude = PrefsHelper.getInstance(this).getString("PIN_CLICKED_LONG", longitude);

                    if (!latitude.equalsIgnoreCase("0.0")) {
                        fetchNearByStops(pinLatitude, pinLongitude);
                    } else {
                        Toast.makeText(appContext, "Location not found.", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(appContext, "Location not found.", Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
            case R.id.img_back:
                finish();
                break;

            case R.id.iv_MapActivity_MarkerPin:
                // Tapping the pin image fetches stops around the point under it and anchors the
                // panel to show the list.
                Location location = getPinLocation();
                if (location != null) {
                    handleLocationUpdate(location);
                    slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.ANCHORED);

                }
                break;

            case R.id.iv_follow_facebook:
                openUrl("https://www.facebook.com/examplecitytransit/");
                break;

            case R.id.iv_follow_instagram:
                openUrl("https://instagram.com/examplecitytransit");
                break;

            case R.id.iv_follow_twitter:
                openUrl("https://twitter.com/examplecitytransit");
                break;

            // Tapping the info layout does the same as tapping the pin, but first switches to
            // pinned mode. In that mode updateAddressFromLocation no longer applies its
            // default-location fallback.
            case R.id.relViewInfoWindow:
                location = getPinLocation();

                if (location != null) {
                    pinMode = 1;
                    handleLocationUpdate(location);
                    slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.ANCHORED);
                }

                break;

            case R.id.iv_youtube:
                Intent goToYt = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://www.youtube.com/user/examplecitytransit"));
                startActivity(goToYt);
                break;

            case R.id.iv_clear_btn:

                // Emptying the text fires the watcher, which reloads the recent stations because
                // the length is now below the threshold.
                if (searchTextView.getText().toString().trim().length() > 0) {
                    searchTextView.setText("");
                    clearButton.setVisibility(View.INVISIBLE);
                } else {
                    clearButton.setVisibility(View.INVISIBLE);
                }
                break;
            case R.id.fl_logout:
                // When logged in, asks for confirmation first; the dialog listeners handle the
                // actual logout or cancel. When logged out, the same item opens the login screen.
                if (!PrefsHelper.isLoggedOut(StopActivity.this)) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setMessage(getString(R.string.log_out_confirmation));
                    builder.setPositiveButton(R.string.yes, new LogoutDialogListener(this));
                    builder.setNegativeButton(R.string.no, new LogoutCancelListener(this));
                    builder.show();
                } else {
                    openLoginScreen();
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 105 is handled here, the code checkLocationSettings and the dialog
        // below request with.
        if (requestCode == 105) {
            // Ends true only if there is at least one result and every result is granted. An empty
            // result array, as for an interrupted request, ends false. Example: [GRANTED, DENIED]
            // stops at the second entry with false.
            boolean allGranted = false;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    allGranted = false;
                    break;
                }
                allGranted = true;
            }
            if (allGranted) {
                checkLocationSettings();
                return;
            }
            // When the rationale is false for both permissions after a denial, the user has
            // usually chosen not to be asked again. That case gets a dialog whose buttons are
            // handled by the two listener classes.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, locationPermissions[0])
                    && !ActivityCompat.shouldShowRequestPermissionRationale(this, locationPermissions[1])) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle);
                builder.setTitle(getResources().getString(R.string.need_gps));
                builder.setMessage("City Transit need location permission to show your current location.");
                builder.setPositiveButton(getString(R.string.grant), new LocationSettingsClickListener(this));
                builder.setNegativeButton(getString(R.string.cancel), new GpsDialogClickListener(this));
                permissionDialog = builder.create();
                permissionDialog.show();
                return;
            }
            // Otherwise the dialog asks again with the same code 105, which brings the answer back
            // into this method; cancelling finishes the activity.
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle);
            builder.setTitle(getResources().getString(R.string.need_gps));
            builder.setMessage(getString(R.string.app_name) + " need location permission to show your current location.");
            builder.setPositiveButton(getString(R.string.grant), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                    ActivityCompat.requestPermissions(StopActivity.this, locationPermissions, 105);
                }
            });
            builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                    finish();
                }
            });
            builder.show();
        }
    }

    /**
     * Without network it shows the no-internet dialog and sends nothing. An empty latitude also
     * sends nothing; the longitude is not checked. The coordinates go as strings under strLat and
     * strLong, and the reply arrives in onSuccess as NEAR_BY_STOPS.
     */
    public final void fetchNearByStops(String latitude, String longitude) {
        if (ScreenHelpers.isNetworkAvailable(this)) {

            System.out.println("MMM_Latitude :" + latitude + ", Longitude :" + longitude);
            if (!latitude.equalsIgnoreCase("")) {
                HashMap<String, Object> params = new HashMap<>();
                params.put("strLat", latitude);
                params.put("strLong", longitude);

                if (hasLocationCoordinates()) {
                    params.put("IsPlanJourney", 1);
                }

                System.out.println("GET_NEAR_BY_STOPS Parameters : "+params.toString());
                ApiClient apiClient = new ApiClient(StopActivity.this);
                apiClient.postJsonRequest(1, params, ApiConstants.NEAR_BY_STOPS, StopActivity.this, NearByStopsResponse.class);
            }
        } else {
            ScreenHelpers.showNoInternetDialog(currentActivity);
        }
    }

    /**
     * Removes each marker from the map and empties the list, so moveCameraToStops counts only the
     * markers currently on the map.
     */
    public final void clearMarkers() {
        if (markers.size() > 0) {
            for (Marker marker : markers) {
                marker.remove();
            }
            markers.clear();
        }
    }
}
