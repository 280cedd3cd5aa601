/*
 * Shows a vehicle's route name and number, read from preferences, above a styled map inside a
 * sliding panel. onCreate fills the labels, sets the favourite icon from the stored flag, hides
 * that button when the stored screen marker says bus timing, and requests the map, which arrives
 * in onMapReady. Between onResume and onPause the activity runs RefreshViewsService and listens
 * for countdown broadcasts; onPause stops both and blanks the stored polyline.
 */
package com.pelnovan.nmpml.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.pelnovan.nmpml.service.RefreshViewsService;
import com.pelnovan.nmpml.utils.PrefsHelper;
import com.pelnovan.nmpml.utils.EncryptedSharedPreferences;
import com.nmpml.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class VehicleDetailsActivity extends AppCompatActivity implements OnMapReadyCallback, LocationListener {

    public ListView crossList;
    public ImageView backButton, infoButton, shareButton;
    public ImageView favouriteButton;
    public TextView routeNameText, vehicleNoText, routeNameLabel;
    public SlidingUpPanelLayout slidingPanel;
    public GoogleMap map;


    /**
     * Shared click handler that closes the screen; the back image uses it.
     */
    public android.view.View.OnClickListener closeListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            finish();
        }
    };


    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.nmpml.R.layout.activity_vehicle_details);

        try {
            crossList = findViewById(com.nmpml.R.id.crosslist);
            infoButton = findViewById(com.nmpml.R.id.img_info);
            favouriteButton = findViewById(com.nmpml.R.id.favouriteBtn);
            backButton = findViewById(com.nmpml.R.id.img_back);

            shareButton =findViewById(com.nmpml.R.id.shareBtn);

            routeNameText = findViewById(com.nmpml.R.id.routeNameTxt);
            vehicleNoText = findViewById(com.nmpml.R.id.vehicleNoTxt);
            routeNameLabel = findViewById(R.id.tvroutename);


            backButton.setOnClickListener(closeListener);

            slidingPanel = findViewById(R.id.sliding_layout);
            if (slidingPanel != null) {
                // An anchor of 0.5f makes the anchored state hold the panel at half its slide
                // range, and the panel opens in that state.
                slidingPanel.setAnchorPoint(0.5f);
                slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.ANCHORED);
            }

            infoButton.setVisibility(View.INVISIBLE);

            String isFavorite = PrefsHelper.getInstance(VehicleDetailsActivity.this).getString("IS_ROUTE_FAVOURITE", "");
            // Only the exact value "1" shows the filled favourite icon; any other value leaves the
            // icon from the layout.
            if (TextUtils.equals(isFavorite, "1")) {
                favouriteButton.setImageResource(R.drawable.ic_favourites);
            }

            favouriteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    String isFavorite = PrefsHelper.getInstance(VehicleDetailsActivity.this).getString("IS_ROUTE_FAVOURITE", "");
                    System.out.println("IS FAVOURITE : "+isFavorite);
                    // The branch with the toast runs only when the stored flag is non-empty and,
                    // once trimmed, is not "0". So "1" shows "already saved", while "", "0" or "
                    // 0" do nothing.
                    if (TextUtils.equals(isFavorite.trim(), "0") || TextUtils.isEmpty(isFavorite) || (!TextUtils.equals(isFavorite.trim(), "1") && TextUtils.isEmpty(isFavorite)) ) {
                    } else {
                        Toast.makeText(VehicleDetailsActivity.this, "Route already saved as favourite", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            // Empty values leave the layout's default texts in place; the route name goes to both
            // the header and the panel label.
            String routeName = PrefsHelper.getInstance(this).getString("ROUTE_NAME", "");
            String vehicleNo = PrefsHelper.getInstance(this).getString("VEHICLE_NUMBER", "");

            if (!TextUtils.isEmpty(routeName)) {
                routeNameText.setText(routeName);
                routeNameLabel.setText(routeName);
            }
            if (!TextUtils.isEmpty(vehicleNo)) {
                vehicleNoText.setText(vehicleNo);
            }

            SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.trackByRouteMap);
            mapFragment.getMapAsync(this);

            String cheksreen=PrefsHelper.getInstance(this).getString("CHEKSCREEN","");
            // A case-insensitive match of the stored screen marker on "BusTimming" hides the
            // favourite button; any other value shows it.
            if(cheksreen.equalsIgnoreCase("BusTimming")){
                favouriteButton.setVisibility(View.GONE);
            } else{
                favouriteButton.setVisibility(View.VISIBLE);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        slidingPanel.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {
                Log.i("TrackByRoute", "onPanelSlide, offset " + slideOffset);
            }

            @Override
            public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
                Log.i("TrackByRoute", "onPanelStateChanged " + newState);
            }
        });

        // Tapping the faded area while the panel is open collapses the panel.
        slidingPanel.setFadeOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            }
        });
        String cheksreen=PrefsHelper.getInstance(this).getString("CHEKSCREEN","");
        if(cheksreen.equalsIgnoreCase("BusTimming")){
            favouriteButton.setVisibility(View.GONE);
        } else{
            favouriteButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Forwards each broadcast to handleCountdownBroadcast. It is registered in onResume and
     * unregistered in onPause, and that pairing must stay, because unregistering a receiver that
     * is not registered throws.
     */
    public BroadcastReceiver br = new BroadcastReceiver() {
        @Override public void onReceive(Context context, Intent intent) { handleCountdownBroadcast(VehicleDetailsActivity.this, intent); }
    };

    public boolean firstTimeCountdownOne = false;

    /**
     * Intents without extras are ignored; the only state this changes is setting
     * firstTimeCountdownOne back to false when it is true.
     */
    public static void handleCountdownBroadcast(VehicleDetailsActivity activity, Intent intent) {
        final Bundle bundle = intent.getExtras();
        if (bundle != null) {
            String countdownValue = intent.getStringExtra("countdown");
            if (activity.firstTimeCountdownOne) {
                activity.firstTimeCountdownOne = false;
            }
        }

    }

    @Override
    public void onPause() {
        super.onPause();

        // The service and the receiver are stopped here so neither runs while the screen is out of
        // the foreground.
        this.stopService(new Intent(this, RefreshViewsService.class));
        unregisterReceiver(br);

        // Clears the stored polyline; key and value are stored in encoded form
        EncryptedSharedPreferences preferences = PrefsHelper.getInstance(VehicleDetailsActivity.this);
        SharedPreferences.Editor editor = preferences.prefs.edit();
        // The value is replaced with an encoded empty string rather than removed, so the key stays
        // present with an empty value.
        editor.putString(preferences.encryptString("POLYLINE"), preferences.encryptString(""));
        editor.apply();

    }

    @Override
    public void onResume() {
        super.onResume();

        this.startService(new Intent(this, RefreshViewsService.class));
        // Only intents with this action reach br.
        registerReceiver(br, new IntentFilter("nmmt.tracker.com.nmmc.countdown_br"));
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        try {

            // Customise the styling of the base map using a JSON object defined
            // in a raw resource file.
            boolean success = googleMap.setMapStyle(
                    MapStyleOptions.loadRawResourceStyle(
                            this, R.raw.map_style));

            // setMapStyle returns false when the JSON cannot be parsed, while a missing raw
            // resource throws NotFoundException instead; in both cases the default style stays.
            if (!success) {
                Log.e("TrackByRoute", "Style parsing failed.");
            }
        } catch (Resources.NotFoundException e) {
            Log.e("TrackByRoute", "Can't find style. Error: ", e);
        }


        if (map != null) {
            // Zoom buttons and the compass are turned off; gestures are left unchanged.
            map.getUiSettings().setZoomControlsEnabled(false);
            map.getUiSettings().setCompassEnabled(false);
        }

    }

    /**
     * Required by LocationListener; location updates have no effect in this activity.
     */
    @Override
    public void onLocationChanged(Location location) {

    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }

}
