/*
 * Shows live details for one vehicle, whose id arrives in the launching intent, by fetching them
 * from the vehicle-details endpoint and placing the bus on a map. Only the first entry of each
 * response is displayed. While the bus status is Running and the screen is resumed, a Timer fires
 * every refreshInterval and posts through refreshHandler, so each reload runs on the main thread.
 * onPause stops that cycle and onResume restarts it at once. The map is obtained asynchronously on
 * the first response, and later responses just move the marker.
 */
package com.pelnovan.nmpml.activity.track_bus_by_vehicle_number;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Lifecycle;
import com.pelnovan.nmpml.utils.ScreenHelpers;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.pelnovan.nmpml.activity.AccountActivationActivity;
import com.pelnovan.nmpml.activity.TripDetailsActivity;
import com.pelnovan.nmpml.api.ApiClient;
import com.pelnovan.nmpml.api.BaseResponse;
import com.pelnovan.nmpml.api.bean.VehicleDetailsInfo;
import com.pelnovan.nmpml.api.bean.VehicleDetailsResponse;
import com.pelnovan.nmpml.constants.ApiConstants;
import com.pelnovan.nmpml.constants.MapConstants;
import com.pelnovan.nmpml.utils.EncryptedSharedPreferences;
import com.pelnovan.nmpml.utils.AppUtils;
import com.pelnovan.nmpml.utils.PrefsHelper;
import com.nmpml.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class TrackByVehicleNoDetailsActivity extends AccountActivationActivity {

    // UI Components
    public com.google.android.gms.maps.GoogleMap mapView;

    /**
     * Background timer that drives the refresh cycle. It is null whenever no schedule is active,
     * so startAutoRefresh can create a fresh one, since a cancelled Timer cannot take new tasks.
     */
    public Timer timer ;
    public TextView serviceTypeTextView, routeNameTextView, previousStopTextView, nextStopTextView ;
    public TextView currentLocationTextView, depotTextView, vehicleNumberTextView, tripDetailsTextView, noDataTextView;
    public TextView TitleLayout, originStageTextView, serviceNoTextView;

    public LinearLayout originStageLayout, vehicleDetailsLayout, serviceTypeLayout, routeNameLayout;
    public LinearLayout vehicleNumberLayout, depotLayout, currentLocationLayout, nextStopLayout ;
    public LinearLayout previousStopLayout, serviceNoLayout;

    /**
     * Marker for the bus on the map, kept so each update can remove the previous one before adding
     * the new one. It stays null until the first position is drawn.
     */
    public com.google.android.gms.maps.model.Marker busMarker = null;
    public ImageView backButton;
    /**
     * Delay between automatic reloads in milliseconds: 10 * 1000 gives 10 seconds unless onCreate
     * finds a stored preference.
     */
    public long refreshInterval = 10 * 1000;
    /**
     * Last position as text, set by updateMapMarker from the first vehicle entry and parsed back
     * to doubles there.
     */
    public String latitude;
    public String longitude;

    // Data
    public int vehicleId;
    /**
     * Copy of the list from the latest successful response, null until one arrives. The
     * trip-details click, updateMapMarker and onResume read it, and each of them uses index 0.
     */
    public ArrayList<VehicleDetailsInfo> vehicleList;

    // Listeners
    public View.OnClickListener onBackClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    public View.OnClickListener onTripDetailsClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(TrackByVehicleNoDetailsActivity.this, TripDetailsActivity.class) ;
            // Opens trip details for the first vehicle's trip id, so it depends on a response
            // having filled vehicleList.
            intent.putExtra("tripId", vehicleList.get(0).getTripid()) ;
            startActivity(intent);
        }
    };




    /**
     * Created in a field initializer, so the no-argument Handler constructor binds it to the
     * looper of the thread building the activity. Messages sent from the timer thread are
     * therefore handled there, where loadVehicleDetails can touch views.
     */
    @SuppressLint("HandlerLeak")
    public Handler refreshHandler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);
            // The message carries no data; its arrival alone triggers a reload.
            onRefreshTick(TrackByVehicleNoDetailsActivity.this);
        }
    }; // Handler

    public static void onRefreshTick(TrackByVehicleNoDetailsActivity activity)
    {
        activity.loadVehicleDetails();
    }

    /**
     * Schedules a reload every refreshInterval, starting after initialDelay milliseconds. It
     * returns without scheduling when vehicleId is 0, the value onCreate gets when the intent has
     * no id. Each call adds another fixed-rate task to the timer, so the response handler cancels
     * and clears the old timer before calling this, and onResume relies on onPause having cleared
     * it.
     */
    public void startAutoRefresh(long initialDelay)
    {
        if (vehicleId == 0) return;
        if (timer == null)
            timer = new Timer();

        timer.scheduleAtFixedRate(new TimerTask()
        {
            @Override
            public void run()
            {
                // Runs on the Timer's background thread, so it only posts a message instead of
                // calling loadVehicleDetails directly.
                Message m = new Message();
                refreshHandler.sendMessage(m);
            }
        }, initialDelay, refreshInterval);
    }




    /**
     * Posts the stored vehicle id to the vehicle-details endpoint and fills the screen from the
     * first entry of a successful response. Which layout rows are hidden depends on the bus
     * status. The map is then set up or updated, and for a Running bus the refresh timer is
     * rescheduled. A failed call swaps the details for the no-data text.
     */
    public final void loadVehicleDetails() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("vehicleid", vehicleId);

        ApiClient client = new ApiClient(this, true);
        client.postJsonRequest(1, params, ApiConstants.VEHICLE_DETAILS, new ApiClient.ObjectCallback() {
            @Override
            public void onSuccess(BaseResponse response, String rawResponse) {
                VehicleDetailsResponse vehicleDetailsResponse = (VehicleDetailsResponse) response;
                // A null or unsuccessful response leaves the current screen as it is.
                if (vehicleDetailsResponse != null && vehicleDetailsResponse.isIssuccess()) {
                    vehicleList = new ArrayList<>(vehicleDetailsResponse.getVehicleList());


                    if (vehicleList != null && vehicleList.size() > 0) {
                        serviceTypeTextView.setText(AppUtils.naIfEmpty(vehicleList.get(0).getServicetype()));
                        routeNameTextView.setText(AppUtils.naIfEmpty(vehicleList.get(0).getRouteName()));
                        previousStopTextView.setText(AppUtils.naIfEmpty(vehicleList.get(0).getPreviousStop()));
                        nextStopTextView.setText(AppUtils.naIfEmpty(vehicleList.get(0).getNextlocation()));

                        // A blank location string falls back to reverse geocoding the coordinates;
                        // for example, "  " trims to length 0 and goes to getAddressFromLocation.
                        if (vehicleList.get(0).getLocation().trim().length() > 0) {
                            currentLocationTextView.setText(AppUtils.naIfEmpty(vehicleList.get(0).getLocation()));
                        } else {
                            currentLocationTextView.setText(getAddressFromLocation(
                                    vehicleList.get(0).getLattitude(),
                                    vehicleList.get(0).getLongitude()));
                        }

                        depotTextView.setText(AppUtils.naIfEmpty(vehicleList.get(0).getDepotName()));
                        vehicleNumberTextView.setText(AppUtils.naIfEmpty(vehicleList.get(0).getVehicleregno()));
                        TitleLayout.setText(AppUtils.naIfEmpty(vehicleList.get(0).getVehicleregno()));

                        // Depot hides six rows. Scheduled, below, hides five of them but keeps the
                        // next-stop row and shows the trip-details link. Both checks ignore case.
                        if (vehicleList.get(0).getBusRunningStatus().equalsIgnoreCase("Depot")) {
                            originStageLayout.setVisibility(View.GONE);
                            routeNameLayout.setVisibility(View.GONE);
                            previousStopLayout.setVisibility(View.GONE);
                            nextStopLayout.setVisibility(View.GONE);
                            serviceNoLayout.setVisibility(View.GONE);
                            vehicleNumberLayout.setVisibility(View.GONE);
                        } else if (vehicleList.get(0).getBusRunningStatus().equalsIgnoreCase("Scheduled")) {
                            routeNameLayout.setVisibility(View.GONE);
                            originStageLayout.setVisibility(View.GONE);
                            previousStopLayout.setVisibility(View.GONE);
                            serviceNoLayout.setVisibility(View.GONE);
                            vehicleNumberLayout.setVisibility(View.GONE);
                            tripDetailsTextView.setVisibility(View.VISIBLE);
                        }
                        // The first successful response requests the map asynchronously, and
                        // MapReadyListener then stores it and draws the marker. Later responses
                        // find mapView already set and redraw the marker directly.
                        if (mapView == null) {
                            SupportMapFragment mapFragment = (SupportMapFragment)
                                    getSupportFragmentManager().findFragmentById(R.id.map);
                            mapFragment.getMapAsync(new MapReadyListener(TrackByVehicleNoDetailsActivity.this));
                        } else {
                            updateMapMarker();
                        }

                        // This status check is case-sensitive, unlike the two above, and runs
                        // after the map work. Only an exact "Running" shows the depot row and
                        // keeps the refresh cycle going.
                        if (vehicleList.get(0).getBusRunningStatus().equals("Running")) {
                            originStageLayout.setVisibility(View.GONE);
                            serviceNoLayout.setVisibility(View.GONE);
                            routeNameLayout.setVisibility(View.GONE);
                            depotLayout.setVisibility(View.VISIBLE);
                            vehicleNumberLayout.setVisibility(View.GONE);
                            tripDetailsTextView.setVisibility(View.VISIBLE);

                            // The old timer is cancelled before rescheduling, so each response
                            // leaves a single schedule. The first tick waits a full interval
                            // because this data is already fresh. While paused, onResume restarts it.
                            if (timer != null) {
                                timer.cancel();
                                timer = null;
                            }
                            // A response that arrives after onPause does not start a timer;
                            // onResume starts it instead.
                            if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                                startAutoRefresh(refreshInterval);
                            }
                        }
                    }
                }
            }

            @Override
            public void onError2(String s, String s1) {
                // Any failure hides the whole details block and shows the no-data text; the timer
                // is left as it was.
                vehicleDetailsLayout.setVisibility(View.GONE);
                noDataTextView.setVisibility(View.VISIBLE);

            }


        }, VehicleDetailsResponse.class);
    }

    /**
     * Reverse geocodes lat/lon in the saved app language, asking for at most one match. All
     * address lines of that match are joined, each followed by ", ", so lines "A" and "B" give "A,
     * B, ". No match or an IOException gives "-".
     */
    private String getAddressFromLocation(double lat, double lon) {
        String addressText = "-";
        Geocoder geocoder = new Geocoder(this, new Locale(ScreenHelpers.getSavedLanguage(this)));
        try {
            List<Address> addresses = geocoder.getFromLocation(lat, lon, 1);
            if (addresses != null && addresses.size() > 0) {
                // Fetch the first Address
                Address address = addresses.get(0);
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
                    sb.append(address.getAddressLine(i)).append(", ");
                }
                addressText = sb.toString();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return addressText;
    }

    /**
     * Redraws the bus at the first vehicle's coordinates. The camera first jumps to the default
     * location at zoom 11; then the old marker is replaced and the camera moves to the bus at zoom
     * 14. vehicleList must already be filled, and both callers run after a successful response.
     */
    public final void updateMapMarker() {
        if (mapView != null) {
            mapView.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(MapConstants.DEFAULT_LOCATION, 11.0F));

            // Update position of the marker to the ones in the vehicle details
            latitude = String.valueOf(vehicleList.get(0).getLattitude());
            longitude = String.valueOf(vehicleList.get(0).getLongitude());
            if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
                double newLat = Double.parseDouble(latitude);
                double newLng = Double.parseDouble(longitude);
                LatLng newLatLng = new LatLng(newLat, newLng);

                // If Marker Exists then Remove it
                if (busMarker != null) {
                    // Removing the old marker first keeps only one bus marker on the map across
                    // refreshes.
                    busMarker.remove();
                }

                // Add Marker at Updated Location
                com.google.android.gms.maps.model.MarkerOptions markerOptions = new com.google.android.gms.maps.model.MarkerOptions();
                markerOptions.position(newLatLng);
                markerOptions.icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromResource(R.drawable.ic_ctu_bus));

                busMarker = mapView.addMarker(markerOptions);

                // Move Camera to Updated Position of Vehicle
                mapView.getUiSettings().setMyLocationButtonEnabled(true);
                mapView.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(newLatLng, 14f)); // For zooming automatically to the location of the marker
            } else {
                Toast.makeText(this, "Vehicle location not found", Toast.LENGTH_SHORT).show();
            }
        }

        // Set the map type
        mapView.setMapType(com.google.android.gms.maps.GoogleMap.MAP_TYPE_NORMAL);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_track_by_vehicle_no_details);

        Intent intent = getIntent();
        // The list screen passes the vehicle id under "vehicleDetails". A missing extra gives 0,
        // which startAutoRefresh treats as no vehicle.
        vehicleId = intent.getIntExtra("vehicleDetails", 0);

        TitleLayout = findViewById(R.id.tv_toolbar_title);
        serviceTypeTextView = findViewById(R.id.serviceType);
        routeNameTextView = findViewById(R.id.txtRouteName);
        previousStopTextView = findViewById(R.id.txtPreviousStop);
        nextStopTextView = findViewById(R.id.txtNextStop);
        currentLocationTextView = findViewById(R.id.txtCurrentLocation);
        depotTextView = findViewById(R.id.txtdepot);
        vehicleNumberTextView = findViewById(R.id.txtvehicleNumber);
        tripDetailsTextView = findViewById(R.id.txtTripDetails);
        noDataTextView = findViewById(R.id.tv_no_data_found);
        originStageTextView = findViewById(R.id.txtOriginStage);
        serviceNoTextView = findViewById(R.id.txtServiceNo);

        originStageLayout = findViewById(R.id.llOriginStage);
        serviceTypeLayout = findViewById(R.id.llServiceType);
        routeNameLayout = findViewById(R.id.llRouteName);
        vehicleNumberLayout = findViewById(R.id.llVehicleNumber);
        depotLayout = findViewById(R.id.llDepot);
        currentLocationLayout = findViewById(R.id.llCurrentLocation);
        nextStopLayout = findViewById(R.id.llNextStop);
        previousStopLayout = findViewById(R.id.llPreviousStop);
        serviceNoLayout = findViewById(R.id.llServiceNo);
        vehicleDetailsLayout = findViewById(R.id.ll_vehicle_details);
        backButton = findViewById(R.id.img_back);

        backButton.setOnClickListener(onBackClickListener);
        tripDetailsTextView.setOnClickListener(onTripDetailsClickListener);


        //Auto Refresh
        EncryptedSharedPreferences preferences =  PrefsHelper.getInstance(this);
        // The preference key is stored encrypted, so its presence is checked with the encrypted
        // key name. The stored value is in seconds; for example, 30 becomes 30000 ms. Without the
        // key, the 10-second default stays.
        if(preferences.prefs.contains(preferences.encryptString("vehicle_location_refresh_frequency"))) {
            refreshInterval =  preferences.getInt("vehicle_location_refresh_frequency",10) * 1000;
        }
        // The first load happens here, and refreshes start only if its response reports a Running
        // bus.
        loadVehicleDetails();
    }

    @Override
    public void onPause(){
        super.onPause();
        try {
            // Dropping queued messages stops a tick posted just before pausing from reloading
            // while paused. Cancelling and nulling the timer stops further ticks and lets
            // startAutoRefresh build a new timer later.
            refreshHandler.removeCallbacksAndMessages(null);
            timer.cancel();
            timer = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts with no delay so the user gets a reload at once on returning, but only when the
        // last response said Running. Before any response, vehicleList is null and nothing starts.
        if (vehicleList != null && vehicleList.size() > 0 && vehicleList.get(0).getBusRunningStatus().equals("Running")) {
            startAutoRefresh(0);
        }
    }
}
