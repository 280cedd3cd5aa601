/*
 * Tracks one vehicle on a map along the stops of its trip. onCreate reads the vehicle extras and a
 * "tripData" list of TripInfo, seeds the start and end points from the first and last stop, and
 * picks a refresh interval. It then asks for the map asynchronously and retries every 2 s until
 * onMapReady has stored it before the first updateMap. onMapReady drops a marker per stop and
 * requests the route path. For a running trip with a vehicle id, onResume starts a Timer, and any
 * message reaching refreshHandler posts a live-location request. applyLocationResponse copies the
 * first result into the shared position strings and redraws. onPause clears pending messages and
 * cancels the timer.
 */
package com.pelnovan.nmpml.activity;

import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.pelnovan.nmpml.api.ApiClient;
import com.pelnovan.nmpml.api.bean.GenericApiResponse;
import com.pelnovan.nmpml.api.bean.LiveLocationResponse;
import com.pelnovan.nmpml.api.bean.TripInfo;
import com.pelnovan.nmpml.api.bean.VehicleLiveLocationResponse;
import com.pelnovan.nmpml.constants.ApiConstants;
import com.pelnovan.nmpml.constants.OtpConstants;
import com.pelnovan.nmpml.utils.AppUtils;
import com.pelnovan.nmpml.utils.EncryptedSharedPreferences;
import com.pelnovan.nmpml.utils.PrefsHelper;
import com.nmpml.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;

public class LiveLocationVehicleActivity extends BaseActivity
        implements OnMapReadyCallback, GoogleMap.OnMarkerClickListener {

    /**
     * Position of the running vehicle from the latest updateMap; it is the target of the marker
     * animation.
     */
    public LatLng          currentLatLng;
    /**
     * Created in onResume and cancelled then nulled in onPause, so each resume builds a fresh
     * Timer.
     */
    public Timer           refreshTimer;
    /**
     * Period in milliseconds between timer runs; the default of 10000 is 10 s, and onCreate always
     * overwrites it.
     */
    public long            refreshInterval         = 10000L;

    public GoogleMap googleMap;
    /**
     * Address text for the info window of a marker that has no snippet, which is the case for the
     * vehicle marker.
     */
    public String          currentLocation         = "";
    /**
     * An empty endLatitude tells updateMap to centre on the current point instead of fitting a
     * start-to-end box. These fields must not be null, because updateMap calls equalsIgnoreCase on
     * them.
     */
    public String          endLatitude             = "";
    public String          endLongitude            = "";
    public ImageView    backButton;
    /**
     * Coordinates are kept as text and parsed in updateMap; a null value in either one skips the
     * whole map update.
     */
    public String          latitude                = "";
    public String          longitude               = "";
    public String          vehicleNo               = "";
    public ScrollView dataScrollView;
    /**
     * Compared case-insensitively against the OtpConstants trip status names.
     */
    public String          tripStatus              = "";
    public TextView        prevStopText;
    /**
     * Stays null until the first RUNNING update adds it; after that the same marker is animated
     * rather than re-added.
     */
    public Marker               vehicleMarker           = null;
    public TextView                refreshTimeText;
    public TextView                nextStopText;
    public TextView                currentLocationText;
    /**
     * 0 means no vehicle, and onResume then schedules no polling.
     */
    public int                     vehicleId               = 0;

    /**
     * Every message starts a new location fetch, whatever its contents. The no-argument Handler
     * binds to the looper of the thread that constructs the activity.
     */
    public Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            LiveLocationVehicleActivity.fetchVehicleLocation(LiveLocationVehicleActivity.this);
        }
    };

    /**
     * getInfoWindow returns a full custom view that replaces the default window frame; the Maps
     * API uses getInfoContents only when getInfoWindow returns null.
     */
    class VehicleInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {

        @Override
        public View getInfoWindow(Marker marker) {
            // A fresh view is inflated on every call, with no parent.
            View view = getLayoutInflater()
                    .inflate(R.layout.custom_info_window_live_vehicle,null);
            TextView vehicleNoText  =  view.findViewById(R.id.tv_vehicle_no);

            // When marker.getTitle() returns null, the vehicle number is shown instead.
            if(marker.getTitle() == null) {
                vehicleNoText.setText(vehicleNo);
            }
            else {
                vehicleNoText.setText(marker.getTitle());
            }

            TextView addressTxt = view.findViewById(R.id.tv_current_address);
            // Stop markers carry their ETA as the snippet, while the vehicle marker has neither a
            // title nor a snippet, so its window shows vehicleNo and currentLocation.
            String snippet = marker.getSnippet();
            if (snippet == null) {
                addressTxt.setText(currentLocation);
            } else {
                String currentSnippet = marker.getSnippet();
                addressTxt.setText(currentSnippet);
            }

            return view;
        }

        @Override
        public View getInfoContents(Marker marker) {
            return null;
        }
    }

    public static void refreshMap(LiveLocationVehicleActivity activity) {
        activity.updateMap();
    }

    /**
     * The result goes to a LiveLocationVehicleCallback holding the activity. Any exception is
     * printed and swallowed, so a failed request does not propagate out of the handler.
     */
    public static void fetchVehicleLocation(LiveLocationVehicleActivity activity) {
        try {
            ApiClient apiClient = new ApiClient(activity, false);
            int vehicleId = activity.vehicleId;
            HashMap<String, Object> params = new HashMap<>();
            params.put("vehicleid", vehicleId);
            apiClient.postJsonRequest(1, params, ApiConstants.VEHICLE_LIVE_LOCATION,
                            new LiveLocationVehicleCallback(activity),
                            VehicleLiveLocationResponse.class);
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the first element is used, and an empty list changes nothing. The end point is cleared
     * so that updateMap centres on the vehicle instead of fitting the trip box, and the fields are
     * set before updateMap because it reads them.
     */
    public static void applyLocationResponse(LiveLocationVehicleActivity activity, List<LiveLocationResponse> list) {
        if(list.size() > 0) {
            activity.latitude = list.get(0).getCurrentLatitude();
            activity.longitude = list.get(0).getCurrentLongitude();
            activity.endLatitude = "";
            activity.endLongitude = "";
            activity.currentLocation = list.get(0).getLocation();
            activity.updateMap();
            LiveLocationResponse locResp = list.get(0);
            activity.prevStopText.setText(locResp.getPrevStop());
            activity.nextStopText.setText(locResp.getNextStop());
            activity.currentLocationText.setText(locResp.getLocation());
            // The four texts are filled after the map redraw, from the same first element.
            activity.refreshTimeText.setText(locResp.getLastRefresh());
        }

    }

    /**
     * Requires googleMap to be set; the delayed runnable in onCreate calls it only after checking
     * that.
     */
    public final void updateMap() {
        float currentZoom;
        // The zoom never drops below 13. For example, the 11 set by onMapReady becomes 13, while a
        // user zoom of 15 is kept.
        if(this.googleMap.getCameraPosition().zoom <= 13f) {
            currentZoom = 13f;
        }
        else {
            currentZoom = this.googleMap.getCameraPosition().zoom;
        }

        UiSettings uiSettings = this.googleMap.getUiSettings();
        uiSettings.setMyLocationButtonEnabled(false);
        this.googleMap.getUiSettings().setMapToolbarEnabled(false);
        String strLatitude = this.latitude;
        if(strLatitude != null) {
            String strLongitude = this.longitude;
            if(strLongitude != null) {
                // Double.parseDouble throws NumberFormatException for text that is not a number,
                // and nothing in this method catches it.
                double latitude = Double.parseDouble(strLatitude);
                double longitude = Double.parseDouble(strLongitude);
                // The bus marker is drawn only while the trip status is RUNNING; for other
                // statuses only the camera moves.
                if (this.tripStatus.equalsIgnoreCase(OtpConstants.TripStatus.RUNNING.getStatusName())) {
                    this.currentLatLng = new LatLng(Double.valueOf(latitude),
                            Double.valueOf(Double.parseDouble(this.longitude)));
                    BitmapDescriptor ctuBusIcon = com.google.android.gms.maps.model.BitmapDescriptorFactory.fromResource(R.drawable
                            .ic_ctu_bus);
                    if (this.vehicleMarker == null) {
                        MarkerOptions markerOptions = new MarkerOptions();
                        markerOptions.position(this.currentLatLng);
                        markerOptions.icon(ctuBusIcon);
                        this.vehicleMarker = this.googleMap.addMarker(
                                markerOptions);

                    } else {
                        // Animate the existing marker from its current screen position to the new location
                        Marker marker = this.vehicleMarker;
                        LatLng target = this.currentLatLng;
                        Handler handler = new Handler();
                        // The animation's start is the marker's position passed through the map
                        // projection to screen space and back, and the MarkerAnimator runs on a
                        // new Handler together with the start time and a linear interpolator.
                        long startTime = SystemClock.uptimeMillis();
                        Projection projection = this.googleMap.getProjection();
                        LatLng markerPosition = marker.getPosition();
                        Point startPoint = projection.toScreenLocation(markerPosition);
                        LatLng startLatLng = projection.fromScreenLocation(startPoint);
                        LinearInterpolator interpolator = new LinearInterpolator();
                        handler.post(new MarkerAnimator(startTime, interpolator, target, startLatLng,
                                marker, handler, false));
                    }
                }

                // With no end point, the camera centres on the current coordinates at the zoom
                // chosen above.
                if(this.endLatitude.equalsIgnoreCase("")) {
                    CameraUpdate update =
                            com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(new LatLng(latitude,
                                    longitude), currentZoom);
                    this.googleMap.animateCamera(update);
                }
                else {
                    double stopLat = Double.parseDouble(this.endLatitude);
                    double stopLng = Double.parseDouble(this.endLongitude);
                    LatLngBounds.Builder builder = new LatLngBounds.Builder();

                    // Normalise both points: wrap longitude into [-180, 180) and clamp latitude to [-90, 90]
                    if (!(-180.0 <= longitude) || !(longitude < 180.0)) {
                        // For example, longitude 190 gives ((10 % 360) + 360) % 360 − 180 = −170,
                        // and exactly 180 gives −180.
                        longitude = ((longitude - 180.0) % 360.0 + 360.0) % 360.0 - 180.0;
                    }
                    // For example, a latitude of 95 is clamped to 90.
                    double startLat = Math.max(-90.0, Math.min(90.0, latitude));
                    if (!(-180.0 <= stopLng) || !(stopLng < 180.0)) {
                        stopLng = ((stopLng - 180.0) % 360.0 + 360.0) % 360.0 - 180.0;
                    }
                    double endLat = Math.max(-90.0, Math.min(90.0, stopLat));

                    // Extend the bounds by the start point
                    builder.include(new LatLng(startLat, longitude));
                    // Extend the bounds by the end point
                    builder.include(new LatLng(endLat, stopLng));

                    // The 30 is padding in pixels kept clear between the fitted box and the map
                    // edges.
                    CameraUpdate update1 = com.google.android.gms.maps.CameraUpdateFactory.newLatLngBounds(builder.build(), 30);
                    this.googleMap.animateCamera(update1);
                }

                // The info window adapter is set again on every update, replacing the previous
                // instance.
                this.googleMap.setInfoWindowAdapter(new VehicleInfoWindowAdapter());
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_liveloc_trip);


        try
        {

            // Creates the shared AppUtils instance on first use, under a lock on the class.
            synchronized (AppUtils.class) {
                if (AppUtils.instance == null) {
                    AppUtils.instance = new AppUtils();
                }
            }
            this.backButton = findViewById(R.id.img_back);
            this.prevStopText = findViewById(R.id.tv_prev_stop_value);
            this.currentLocationText = findViewById(R.id.tv_current_location_value);
            this.nextStopText = findViewById(R.id.tv_next_stop);
            this.refreshTimeText = findViewById(R.id.tv_refresh_at_value);
            this.dataScrollView = findViewById(R.id.sv_trip_current_data);
            this.backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LiveLocationVehicleActivity.this.finish();
                }
            });

            Intent in = this.getIntent();
            // The Lat and Longi extras are replaced just below by the first stop whenever tripData
            // has entries.
            this.latitude = in.getStringExtra("Lat");
            this.longitude = in.getStringExtra("Longi");
            this.vehicleNo = in.getStringExtra("VehicleNo");
            this.vehicleId = in.getIntExtra("VehicleId",0);

            List<TripInfo> tripInfoList = (ArrayList<TripInfo>)this.getIntent()
                                                                    .getSerializableExtra("tripData");
            // get(0) runs before the size check, so an empty or missing tripData list throws. The
            // catch below then shows the toast and closes the screen.
            this.tripStatus = tripInfoList.get(0).getTripStatus();
            if(tripInfoList.size() > 0) {
                // The start is the first stop and the end is the last stop, so the first updateMap
                // fits both. With a single stop, both points are the same.
                this.latitude = tripInfoList.get(0).getStopLat()+"";
                this.longitude = tripInfoList.get(0).getStopLong()+"";
                this.endLatitude = tripInfoList.get(tripInfoList.size() - 1).getStopLat()+"";
                this.endLongitude = tripInfoList.get(tripInfoList.size() - 1).getStopLong()+"";
            }

            EncryptedSharedPreferences prefs = PrefsHelper.getInstance(this);
            // The stored frequency is in seconds, so a value of 15 becomes 15000 ms. The key is
            // checked in its encrypted form because the underlying preferences hold encrypted
            // keys.
            if(prefs.prefs.contains(prefs.encryptString("vehicle_location_refresh_frequency"))) {
                this.refreshInterval = 1000L *
                        prefs.getInt("vehicle_location_refresh_frequency",10);
            }
            else {
                // The fallback "Duration" extra is taken as milliseconds as it is, with 10000 as
                // its default.
                this.refreshInterval = in.getIntExtra("Duration",10000);
            }

            SupportMapFragment mapFragment = ((SupportMapFragment)this.getSupportFragmentManager()
                                            .findFragmentById(R.id.map));
            mapFragment.getMapAsync(this);

            // The first map update runs 2000 ms later, and is put off by another 2000 ms each
            // time onMapReady has not yet set googleMap, until the screen finishes.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // isFinishing stops the retries once the screen is closing.
                    if (LiveLocationVehicleActivity.this.googleMap == null) {
                        if (!LiveLocationVehicleActivity.this.isFinishing())
                            new Handler().postDelayed(this, 2000);
                        return;
                    }
                    LiveLocationVehicleActivity.refreshMap(LiveLocationVehicleActivity.this);
                }
            }, 2000);
        }
        catch(Exception e) {
            // Any failure during setup shows a centred toast and closes the screen.
            e.printStackTrace();
            Toast toast = Toast.makeText(this,
                    "There was some problem to start application!",
                    Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER,0,0);
            toast.show();
            this.finish();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // Drops any pending refresh messages. When onResume never created a timer, cancel
            // throws NullPointerException, which the catch absorbs.
            this.refreshHandler.removeCallbacksAndMessages(null);
            this.refreshTimer.cancel();
            // A cancelled Timer cannot schedule again, so it is nulled to let onResume create a
            // new one.
            this.refreshTimer = null;
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A scheduled trip hides the data panel; any other status that is not running leaves it
        // visible and starts no polling.
        if(this.tripStatus == null || !this.tripStatus.equalsIgnoreCase(OtpConstants.TripStatus.RUNNING.getStatusName())) {
            if(this.tripStatus != null && this.tripStatus.equalsIgnoreCase(OtpConstants.TripStatus.SCHEDULED.getStatusName())) {
                this.dataScrollView.setVisibility(View.GONE);
            }
        }
        else if(this.vehicleId != 0) {
            if (this.refreshTimer == null)
                this.refreshTimer = new Timer();

            // The initial delay of 0 runs the first task at once. Timer requires a period above
            // zero, so a stored frequency of 0 would throw here.
            this.refreshTimer.scheduleAtFixedRate(new LiveLocationTimerTask(
                    this),0L,this.refreshInterval);

        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        // The camera starts at the default location at zoom 11, and updateMap later raises the
        // zoom to at least 13.
        this.googleMap.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(OtpConstants.DEFAULT_LOCATION, 11.0F));
        List<TripInfo> tripInfoList = (ArrayList<TripInfo>)this.getIntent()
                .getSerializableExtra("tripData");
        // tripStatus is read again from tripData, so the value seen by updateMap comes from the
        // intent.
        this.tripStatus = tripInfoList.get(0).getTripStatus();

        for(int i = 0; i < tripInfoList.size(); ++i) {
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.title(tripInfoList.get(i).getStopname());
            markerOptions.snippet(tripInfoList.get(i).getETA());
            markerOptions.position(new LatLng(tripInfoList.get(i).getStopLat(),
                    tripInfoList.get(i).getStopLong()));
            // With three stops the colours are green, light blue and red. With a single stop the i
            // == 0 branch wins, so that stop is green.
            if (i == 0) {
                markerOptions.icon(AppUtils
                        .bitmapDescriptorFromDrawable(this,
                                R.drawable
                                        .ic_map_marker_green));
            } else if (i == tripInfoList.size() - 1) {
                markerOptions.icon(AppUtils
                        .bitmapDescriptorFromDrawable(this,
                                R.drawable
                                        .ic_map_marker_red));
            } else {
                markerOptions.icon(AppUtils
                        .bitmapDescriptorFromDrawable(this,
                                R.drawable
                                        .ic_map_marker_light_blue));
            }

            this.googleMap.addMarker(markerOptions);
        }

        // The route path is requested with the first stop's routeid, and the reply goes to
        // LiveLocationRouteCallback.
        ApiClient apiClient = new ApiClient(this);
        int routeId = tripInfoList.get(0).getRouteid();
        HashMap<String, Object> params = new HashMap<>();
        params.put("routeid", routeId);
        apiClient.postJsonRequest(1, params, ApiConstants.ROUTE_PATH,
                        new LiveLocationRouteCallback(this),
                        GenericApiResponse.class);
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning false keeps the Maps default for a marker click, which opens the info window
        // and moves the camera to the marker.
        return false;
    }
}
