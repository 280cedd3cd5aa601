/*
 * Shows the live progress of one bus trip on a map and in a list, using trip, route, user and
 * screen values read through PrefsHelper. fetchTripDetails posts a tracker request through
 * ApiClient, and the shared apiCallback parses the JSON reply by its tag. The parsed stops go into
 * BusTrackCache, then to the list adapter and to updateMapMarkers, which draws the stops and the
 * bus and loads or reuses the route line. Refreshes repeat while the activity is resumed: onResume
 * registers countdownReceiver, and each broadcast triggers a new fetch only after the previous
 * reply has set refreshPending. The same callback also handles saving the route as a favourite,
 * the six kinds of trip report, and the route geometry request.
 */
package com.pelnovan.nmpml.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;


import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.pelnovan.nmpml.adapter.BusTrackAdapter;
import com.pelnovan.nmpml.api.ApiClient;
import com.pelnovan.nmpml.api.BusTrackCache;
import com.pelnovan.nmpml.api.bean.BusTrackInfo;
import com.pelnovan.nmpml.api.bean.Routepolyline;
import com.pelnovan.nmpml.constants.ApiConstants;
import com.pelnovan.nmpml.constants.AppUtils;
import com.pelnovan.nmpml.service.RefreshViewsService;
import com.pelnovan.nmpml.utils.EncryptedSharedPreferences;
import com.pelnovan.nmpml.utils.PrefsHelper;
import com.nmpml.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Acts as the map-ready callback for the SupportMapFragment in its layout; the LocationListener
 * methods at the end have empty bodies, so location updates change nothing here.
 */
public class TrackByRoute extends androidx.appcompat.app.AppCompatActivity implements com.google.android.gms.maps.OnMapReadyCallback, LocationListener {
    /**
     * Header views bound in onCreate from activity_trackbyroute; they are null until then. The
     * route name fills both routeNameView and routeTitleView.
     */
    public TextView routeNameView;
    public TextView vehicleNoView;
    public TextView routeTitleView;
    public ImageView backButton;
    public ImageView infoButton;
    public ImageView favouriteButton;
    public ImageView shareButton;
    public ListView busList;
    /**
     * Stays null until the first non-empty tracker reply; apiCallback uses that null to decide
     * between building the adapter and only notifying it.
     */
    public BusTrackAdapter busAdapter;
    /**
     * Null until onMapReady stores the map the fragment delivers asynchronously; updateMapMarkers
     * and drawRoutePolyline both draw on it.
     */
    public com.google.android.gms.maps.GoogleMap map;
    public SlidingUpPanelLayout slidingPanel;
    /**
     * Set from the "color" field of the route geometry reply, where the last point that has one
     * wins, and read by drawRoutePolyline through Color.parseColor.
     */
    public String routeColor = "";

    /**
     * ETA of the stop the user picked, copied from the tracker reply; optString falls back to the
     * old value, so a stop without an ETA field keeps the earlier one.
     */
    public String eta;


    /**
     * Runs when the share button is tapped; with its empty body a tap has no visible effect.
     */
    public void checkRoute() {

    }

    /**
     * Shows a cancelable confirmation once the server has accepted the route as a favourite; any
     * failure building the dialog is only printed.
     */
    public void showFavouriteAlert() {
        try {
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
            // The layout is inflated with a null root because the AlertDialog builder hosts the
            // view, not a parent in this activity.
            View view = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.favourite_alert_dailog, null);
            ((TextView) view.findViewById(R.id.txttext)).setText("Requested route has been set as favourites.");

            builder.setView(view);

            builder.setCancelable(true);
            builder.create().show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a bottom sheet to collect a free-text report of the given type (1 to 6) under the
     * given title, and posts it as an addReport request when Send is tapped.
     */
    public void showReportDialog(final int reportType, String strTitle) {

        try {
            com.google.android.material.bottomsheet.BottomSheetDialog dialog = new com.google.android.material.bottomsheet.BottomSheetDialog(this);
            dialog.setContentView(R.layout.route_did_not_stop_alert_dailog);
            dialog.setCancelable(true);
            final Button btnSend = (Button) dialog.findViewById(R.id.btnsend);
            TextView txtTitle = (TextView) dialog.findViewById(R.id.txtTitle);
            txtTitle.setText(strTitle);

            final EditText conditionEtxt = (EditText) dialog.findViewById(R.id.conditionEtxt);
            // Only the hint depends on reportType; a value outside 1 to 6 leaves the default hint
            // and, below, a Send tap that does nothing.
            if (reportType == 1) {
                conditionEtxt.setHint("When and where (street & number)");

            } else if (reportType == 2) {
                conditionEtxt.setHint("Please specify station where you found crowd.");

            } else if (reportType == 3) {
                conditionEtxt.setHint("Which incident did happen?");

            } else if (reportType == 4) {
                conditionEtxt.setHint("How would rate driver?");

            } else if (reportType == 5) {
                conditionEtxt.setHint("How clean the bus was?");

            } else if (reportType == 6) {
                conditionEtxt.setHint("Was temperature maintained in bus?");

            }
            // The user and route ids are read once when the sheet opens, so the report carries the
            // ids in effect at that moment even if the stored values change while the sheet is
            // open.
            String userId = PrefsHelper.getInstance(TrackByRoute.this).getString("USER_ID", "");
            final String routeId = PrefsHelper.getInstance(TrackByRoute.this).getString("ROUTE_ID", "");


            // Each type branch builds the same request and differs only in the reporttype value,
            // which is the type number as a string, for example type 3 sends "3".
            btnSend.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    if (reportType == 1) {
                        // Whitespace-only text counts as empty: the user sees a toast, no request
                        // is sent and the sheet stays open for another try.
                        if (!conditionEtxt.getText().toString().trim().isEmpty()) {
                            HashMap<String, String> map = new HashMap<>();
                            map.put("UserId", userId);
                            map.put("routeid", routeId);
                            map.put("reporttype", "1");
                            map.put("description", conditionEtxt.getText().toString().trim());
                            System.out.println("GetBusTrackerDetails_test Parameters : " + map.toString());
                            // A new ApiClient is made for each post; the outcome reaches
                            // apiCallback tagged "addReport", and the sheet closes at once without
                            // waiting for it.
                            new ApiClient(TrackByRoute.this).postSoapRequest(map, ApiConstants.ADD_REPORT_ENDPOINT, "addReport", apiCallback);
                            dialog.dismiss();
                        } else {
                            Toast.makeText(TrackByRoute.this, "Please enter description", Toast.LENGTH_SHORT).show();
                        }
                    } else if (reportType == 2) {
                        if (!conditionEtxt.getText().toString().trim().isEmpty()) {
                            HashMap<String, String> map = new HashMap<>();
                            map.put("UserId", userId);
                            map.put("routeid", routeId);
                            map.put("reporttype", "2");
                            map.put("description", conditionEtxt.getText().toString().trim());
                            System.out.println("GetBusTrackerDetails_test Parameters : " + map.toString());
                            new ApiClient(TrackByRoute.this).postSoapRequest(map, ApiConstants.ADD_REPORT_ENDPOINT, "addReport", apiCallback);
                            dialog.dismiss();
                        } else {
                            Toast.makeText(TrackByRoute.this, "Please enter description", Toast.LENGTH_SHORT).show();
                        }
                    } else if (reportType == 3) {
                        if (!conditionEtxt.getText().toString().trim().isEmpty()) {
                            HashMap<String, String> map = new HashMap<>();
                            map.put("UserId", userId);
                            map.put("routeid", routeId);
                            map.put("reporttype", "3");
                            map.put("description", conditionEtxt.getText().toString().trim());
                            System.out.println("GetBusTrackerDetails_test Parameters : " + map.toString());
                            new ApiClient(TrackByRoute.this).postSoapRequest(map, ApiConstants.ADD_REPORT_ENDPOINT, "addReport", apiCallback);
                            dialog.dismiss();
                        } else {
                            Toast.makeText(TrackByRoute.this, "Please enter description", Toast.LENGTH_SHORT).show();
                        }
                    } else if (reportType == 4) {
                        if (!conditionEtxt.getText().toString().trim().isEmpty()) {

                            HashMap<String, String> map = new HashMap<>();
                            map.put("UserId", userId);
                            map.put("routeid", routeId);
                            map.put("reporttype", "4");
                            map.put("description", conditionEtxt.getText().toString().trim());
                            System.out.println("GetBusTrackerDetails_test Parameters : " + map.toString());
                            new ApiClient(TrackByRoute.this).postSoapRequest(map, ApiConstants.ADD_REPORT_ENDPOINT, "addReport", apiCallback);
                            dialog.dismiss();
                        } else {
                            Toast.makeText(TrackByRoute.this, "Please enter description", Toast.LENGTH_SHORT).show();
                        }
                    } else if (reportType == 5) {
                        if (!conditionEtxt.getText().toString().trim().isEmpty()) {

                            HashMap<String, String> map = new HashMap<>();
                            map.put("UserId", userId);
                            map.put("routeid", routeId);
                            map.put("reporttype", "5");
                            map.put("description", conditionEtxt.getText().toString().trim());
                            System.out.println("GetBusTrackerDetails_test Parameters : " + map.toString());
                            new ApiClient(TrackByRoute.this).postSoapRequest(map, ApiConstants.ADD_REPORT_ENDPOINT, "addReport", apiCallback);
                            dialog.dismiss();
                        } else {
                            Toast.makeText(TrackByRoute.this, "Please enter description", Toast.LENGTH_SHORT).show();
                        }
                    } else if (reportType == 6) {
                        if (!conditionEtxt.getText().toString().trim().isEmpty()) {

                            HashMap<String, String> map = new HashMap<>();
                            map.put("UserId", userId);
                            map.put("routeid", routeId);
                            map.put("reporttype", "6");
                            map.put("description", conditionEtxt.getText().toString().trim());
                            System.out.println("GetBusTrackerDetails_test Parameters : " + map.toString());
                            new ApiClient(TrackByRoute.this).postSoapRequest(map, ApiConstants.ADD_REPORT_ENDPOINT, "addReport", apiCallback);
                            dialog.dismiss();
                        } else {
                            Toast.makeText(TrackByRoute.this, "Please enter description", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            });
            dialog.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * One callback serves every request of this screen; the "from" tag passed to postSoapRequest
     * ("GetBusTrackerDetails_test", "SetFavouriteRoutes", "addReport", "Getroutepolygondata")
     * picks the branch, so a new request type needs both a tag and a branch here.
     */
    public ApiClient.StringCallback apiCallback = new ApiClient.StringCallback() {

        @Override
        public void onError(String e, String from) {
            // A failed tracker request re-arms refreshPending so the next countdown broadcast
            // retries the fetch instead of leaving the refresh cycle stopped.
            if (TextUtils.equals(from, "GetBusTrackerDetails_test")) {
                refreshPending = true;
                Toast.makeText(TrackByRoute.this, e, Toast.LENGTH_SHORT).show();

            } else if (TextUtils.equals(from, "SetFavouriteRoutes")) {
                Toast.makeText(TrackByRoute.this, "Some problem occured. Please try again", Toast.LENGTH_SHORT).show();

            } else if (TextUtils.equals(from, "addReport")) {
                Toast.makeText(TrackByRoute.this, "Some problem occured. Please try again", Toast.LENGTH_SHORT).show();

            }
        }


        @Override
        public void onSuccess(String response, String from) {
            // Set before the tag is checked, so a successful reply of any kind, not only the
            // tracker one, allows the next countdown broadcast to fetch again.
            refreshPending = true;
            // FROM_LOCATION_NAME and TO_LOCATION_NAME are the stop names chosen on the previous
            // screen; CHEKSCREEN records which screen opened this one and changes how stops are
            // flagged below.
            String selectedBusStops = PrefsHelper.getInstance(TrackByRoute.this).getString("FROM_LOCATION_NAME", "");
            String selectedLocationName = PrefsHelper.getInstance(TrackByRoute.this).getString("TO_LOCATION_NAME", "");
            String cheksCreen = PrefsHelper.getInstance(TrackByRoute.this).getString("CHEKSCREEN", "");
            System.out.println("TrackByRoute Response : " + response);
            if (TextUtils.equals(from, "GetBusTrackerDetails_test")) {
                System.out.println("MM_GetBusTrackerDetails_test Response : " + response);
                try {
                    // A reply that is not JSON is treated as a server message: it is shown as a
                    // toast and the activity closes.
                    if (AppUtils.isValidJson(response)) {
                        org.json.JSONArray jsonArray = new org.json.JSONArray(response);
                        // Each array element becomes one BusTrackInfo, in server order, which the
                        // list and updateMapMarkers treat as first stop to last stop.
                        if (jsonArray.length() != 0) {
                            ArrayList<BusTrackInfo> busTrackInfos = new ArrayList<>();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                org.json.JSONObject jsonObject = jsonArray.getJSONObject(i);

                                BusTrackInfo busTrackerInfo = new BusTrackInfo();
                                if (jsonObject.has("LocationName")) {
                                    String locationName = jsonObject.get("LocationName").toString().trim();
                                    busTrackerInfo.setLocationName(locationName);
                                    // From the BusTimming or NearMe screens only the stop named
                                    // like FROM_LOCATION_NAME is flagged, and its ETA is kept;
                                    // other stops get a false flag.
                                    if(cheksCreen.equalsIgnoreCase("BusTimming") || cheksCreen.equalsIgnoreCase("NearMe")) {
                                        if (TextUtils.equals(selectedBusStops, locationName)) {
                                            // Example: with FROM_LOCATION_NAME "Market", the
                                            // element whose LocationName is "Market" sets the flag
                                            // and copies its ETA into eta; if it has no ETA key,
                                            // eta keeps its previous value.
                                            eta = jsonObject.optString("ETA", eta);
                                            busTrackerInfo.setFlag(true);
                                        }else{
                                            busTrackerInfo.setFlag(false);
                                        }
                                    }else {

                                        // From any other screen both the origin and the
                                        // destination stops are flagged, but eta is taken only
                                        // from the destination, the one matching TO_LOCATION_NAME.
                                        if (TextUtils.equals(selectedBusStops, locationName) || TextUtils.equals(selectedLocationName, locationName)) {

                                            if (TextUtils.equals(selectedLocationName, locationName)) {
                                                eta = jsonObject.optString("ETA", eta);
                                                busTrackerInfo.setFlag(true);
                                            } else {
                                                busTrackerInfo.setFlag(true);
                                            }

                                        } else {
                                            busTrackerInfo.setFlag(false);
                                        }
                                    }
                                }
                                // Every other field is copied as the string form of the JSON value
                                // and only when the key is present, so a missing key leaves that
                                // BusTrackInfo field at whatever its constructor gives it.
                                if (jsonObject.has("LocationLat")) {
                                    busTrackerInfo.setLocationLat(jsonObject.get("LocationLat").toString());
                                }
                                if (jsonObject.has("LocationLong")) {
                                    busTrackerInfo.setLocationLong(jsonObject.get("LocationLong").toString());
                                }

                                if (jsonObject.has("Distance")) {
                                    busTrackerInfo.setDistance(jsonObject.get("Distance").toString());
                                }
                                if (jsonObject.has("ArrivedTime")) {
                                    busTrackerInfo.setArrivedTime(jsonObject.get("ArrivedTime").toString());
                                }
                                if (jsonObject.has("ETA")) {
                                    busTrackerInfo.setETA(jsonObject.get("ETA").toString());
                                }
                                if (jsonObject.has("CurrentLocationName")) {
                                    busTrackerInfo.setCurrentLocationName(jsonObject.get("CurrentLocationName").toString());

                                }
                                if (jsonObject.has("CurrentLat")) {
                                    busTrackerInfo.setCurrentLat(jsonObject.get("CurrentLat").toString());

                                }
                                if (jsonObject.has("CurrentLong")) {
                                    busTrackerInfo.setCurrentLong(jsonObject.get("CurrentLong").toString());
                                }

                                if (jsonObject.has("LastLocationCovered")) {
                                    busTrackerInfo.setLastLocationCovered(jsonObject.get("LastLocationCovered").toString());
                                }
                                if (jsonObject.has("CoveredStatus")) {
                                    busTrackerInfo.setCoveredStatus(jsonObject.get("CoveredStatus").toString());
                                }
                                if (jsonObject.has("RouteType")) {
                                    busTrackerInfo.setRouteType(jsonObject.get("RouteType").toString());
                                }
                                busTrackInfos.add(busTrackerInfo);
                            }
                            // The new list replaces the one in the BusTrackCache singleton; the
                            // adapter is built with only this activity, so the list reaches the
                            // screen through that cache.
                            if (busTrackInfos.size() > 0) {
                                // On the first reply the cache is filled before the adapter
                                // exists, then markers are drawn; later replies only swap the
                                // cached list, redraw the markers and notify the adapter.
                                if (busAdapter == null) {
                                    BusTrackCache.getInstance().busTracks = busTrackInfos;
                                    busAdapter = new BusTrackAdapter(TrackByRoute.this);
                                    busList.setAdapter(busAdapter);
                                    busAdapter.notifyDataSetChanged();
                                    updateMapMarkers();
                                } else {
                                    BusTrackCache.getInstance().busTracks = busTrackInfos;
                                    updateMapMarkers();
                                    busAdapter.notifyDataSetChanged();
                                }
                            }
                        } else {
                            // An empty array means the trip has no stops, so the screen shows
                            // "Route not found" and closes.
                            Toast.makeText(TrackByRoute.this, "Route not found", Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    } else {
                        // Non-JSON text from the tracker request is shown as is, then the screen
                        // closes.
                        Toast.makeText(TrackByRoute.this, response, Toast.LENGTH_SHORT).show();
                        finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (TextUtils.equals(from, "SetFavouriteRoutes")) {
                try {
                    if (AppUtils.isValidJson(response)) {
                        org.json.JSONArray jsonArray = new org.json.JSONArray(response);
                        if (jsonArray.length() != 0) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                org.json.JSONObject jsonObject = jsonArray.getJSONObject(i);
                                // The favourite reply is judged by its Message value: "200" saved,
                                // "100" already saved, "500" server problem; any other value shows
                                // nothing.
                                String strStatus = jsonObject.get("Status").toString();
                                String strMessage = jsonObject.get("Message").toString();
                                if (strMessage.equalsIgnoreCase("200")) {
                                    favouriteButton.setImageResource(R.drawable.ic_favourites);
                                    EncryptedSharedPreferences prefs = PrefsHelper.getInstance(TrackByRoute.this);
                                    SharedPreferences.Editor editor = prefs.prefs.edit();
                                    // Stores the favourite flag through encryptString on both key
                                    // and value, so the star stays filled the next time onCreate
                                    // reads IS_ROUTE_FAVOURITE.
                                    editor.putString(prefs.encryptString("IS_ROUTE_FAVOURITE"), prefs.encryptString("1"));
                                    editor.apply();
                                    showFavouriteAlert();
                                } else if (strMessage.equalsIgnoreCase("100")) {
                                    Toast.makeText(TrackByRoute.this, "Route already saved as favourite", Toast.LENGTH_SHORT).show();
                                } else if (strMessage.equalsIgnoreCase("500")) {
                                    Toast.makeText(TrackByRoute.this, "Some problem occured. Please try again", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            } else if (TextUtils.equals(from, "addReport")) {
                try {
                    if (AppUtils.isValidJson(response)) {
                        org.json.JSONArray jsonArray = new org.json.JSONArray(response);
                        if (jsonArray.length() != 0) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                org.json.JSONObject jsonObject = jsonArray.getJSONObject(i);
                                String strStatus = jsonObject.get("Status").toString();

                                String strMessage = jsonObject.get("Message").toString();
                                // Only a Status of "1" produces the thank-you toast; any other
                                // status is silent.
                                if (strStatus.equalsIgnoreCase("1")) {
                                    Toast.makeText(TrackByRoute.this, "Thanks for your feedback!", Toast.LENGTH_SHORT).show();
                                }

                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (TextUtils.equals(from, "Getroutepolygondata")) {

                try {
                    if (AppUtils.isValidJson(response)) {
                        org.json.JSONArray jsonArray = new org.json.JSONArray(response);
                        System.out.println("MM_plyline_jsonresponse : " + response);
                        EncryptedSharedPreferences prefs = PrefsHelper.getInstance(TrackByRoute.this);
                        SharedPreferences.Editor editor = prefs.prefs.edit();
                        // The raw geometry reply is stored under POLYLINE before parsing, so later
                        // calls of updateMapMarkers draw from this stored copy instead of
                        // requesting it again.
                        String polyline = "" + response;
                        editor.putString(prefs.encryptString("POLYLINE"), prefs.encryptString(polyline));
                        editor.apply();
                        // Each element is one point of the route line; an empty array is stored
                        // but draws nothing.
                        if (jsonArray.length() != 0) {
                            ArrayList<Routepolyline> mPoints = new ArrayList<>();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                org.json.JSONObject jsonObject = jsonArray.getJSONObject(i);
                                Routepolyline rPoints = new Routepolyline();
                                if (jsonObject.has("routeid")) {
                                    rPoints.setRouteid(jsonObject.get("routeid").toString());
                                }

                                if (jsonObject.has("routename")) {
                                    rPoints.setRoutename(jsonObject.get("routename").toString());
                                }
                                if (jsonObject.has("Lattitude")) {
                                    rPoints.setLattitude(jsonObject.get("Lattitude").toString());
                                }
                                if (jsonObject.has("Longitude")) {
                                    rPoints.setLongitude(jsonObject.get("Longitude").toString());
                                }
                                // Every point may carry a color, and each one found overwrites
                                // routeColor, so the last colored point decides the line color.
                                if (jsonObject.has("color")) {
                                    rPoints.setColorr(jsonObject.get("color").toString());
                                    routeColor = jsonObject.get("color").toString();
                                }


                                mPoints.add(rPoints);
                            }

                            if (mPoints.size() > 0) {

                                LatLng latLng = null;
                                ArrayList<LatLng> pto = new ArrayList<>();
                                for (int u = 0; u < mPoints.size(); u++) {
                                    // A point missing Lattitude or Longitude makes
                                    // Double.parseDouble throw; the catch below then drops the
                                    // whole line, not just that point.
                                    double lat = Double.parseDouble(mPoints.get(u).getLattitude());
                                    double lon = Double.parseDouble(mPoints.get(u).getLongitude());
                                    latLng = new LatLng(lat, lon);
                                    pto.add(latLng);
                                }
                                // The points are drawn in reply order, so the server order fixes
                                // the shape of the line.
                                drawRoutePolyline(pto);
                            }


                        }
                    } else {
                        // A non-JSON geometry reply is shown as a toast, but unlike the tracker
                        // case the screen stays open.
                        Toast.makeText(TrackByRoute.this, response, Toast.LENGTH_SHORT).show();

                    }
                } catch (Exception e) {
                  e.printStackTrace();
                }

            }
        }
    };

    /**
     * Markers collected for fitting the camera: the bus marker when running, then the intermediate
     * and last stops. Its emptiness decides whether updateMapMarkers lays out all stops or only
     * moves the bus.
     */
    public ArrayList<com.google.android.gms.maps.model.Marker> busMarkers = new ArrayList<>();
    /**
     * The single bus marker, replaced on each refresh while the bus status is "Running".
     */
    public com.google.android.gms.maps.model.Marker currentBusMarker = null;
    public int boundsState = 0; //0-> bounds not yet computed, 1-> bounds computed

    /**
     * Draws stop and bus markers from BusTrackCache, fits the camera once, then draws the route
     * line from the stored geometry or requests it. Any exception, including the map not being
     * ready, is printed and ends the call.
     */
    public void updateMapMarkers() {
        try{
            float zoomLevel = map.getCameraPosition().zoom;
            System.out.println("ZoomLevel : " + zoomLevel);
            if (zoomLevel > 10) {
                zoomLevel = map.getCameraPosition().zoom;
            }
            System.out.println("busTrackInfos : " + BusTrackCache.getInstance().busTracks.size());
            // The first stop always uses the same icon; the last-stop, intermediate-stop and bus
            // icons depend on BUS_SERVICE_TYPE.
            com.google.android.gms.maps.model.BitmapDescriptor firstStopIcon = com.google.android.gms.maps.model.BitmapDescriptorFactory.fromResource(R.drawable.ic_desti_loc);
            com.google.android.gms.maps.model.BitmapDescriptor lastStopIcon;
            com.google.android.gms.maps.model.BitmapDescriptor intermediateStopIcon;
            com.google.android.gms.maps.model.BitmapDescriptor busIcon;
            // BUS_SERVICE_TYPE picks the icon set, and BUS_STATUS decides whether the bus is drawn
            // at all; both are compared ignoring case.
            String busServiceType = PrefsHelper.getInstance(TrackByRoute.this).getString("BUS_SERVICE_TYPE", "");
            String busStatus = PrefsHelper.getInstance(TrackByRoute.this).getString("BUS_STATUS", "");

            // Four named service types each get their own three icons; any other value, including
            // an empty one, falls through to the default set.
            if (busServiceType.equalsIgnoreCase("BRTS")) {
                lastStopIcon = com.google.android.gms.maps.model.BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_atal_city_bus);
                intermediateStopIcon = com.google.android.gms.maps.model.BitmapDescriptorFactory.fromResource(R.drawable.ic_atal_city_bus_stop);
                busIcon = com.google.android.gms.maps.model.BitmapDescriptorFactory.fromResource(R.drawable.ic_ibus_bus);

            } else if (busServiceType.equalsIgnoreCase("iBus Feeder")) {
                lastStopIcon = com.google.android.gms.maps.model.BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_ibus_feeder);
                intermediateStopIcon = com.google.android.gms.maps.model.BitmapDescriptorFactory.fromResource(R.drawable.ic_ibus_feeder_bus_stop);
                busIcon = com.google.android.gms.maps.model.BitmapDescriptorFactory.fromResource(R.drawable.ic_ibus_feeder_bus);

            } else if (busServiceType.equalsIgnoreCase("Atal City Bus")) {
                lastStopIcon = com.google.android.gms.maps.model.BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_ibus_bus);
                intermediateStopIcon = com.google.android.gms.maps.model.BitmapDescriptorFactory.fromResource(R.drawable.ic_ibus_bus_stop);
                busIcon = com.google.android.gms.maps.model.BitmapDescriptorFactory.fromResource(R.drawable.ic_atal_city_bus);

            } else if (busServiceType.equalsIgnoreCase("Atal City Bus (C.N.G)")) {
                lastStopIcon = com.google.android.gms.maps.model.BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_atal_city_bus_cng);
                intermediateStopIcon = com.google.android.gms.maps.model.BitmapDescriptorFactory.fromResource(R.drawable.ic_atal_city_bus_cng_stop);
                busIcon = com.google.android.gms.maps.model.BitmapDescriptorFactory.fromResource(R.drawable.ic_atal_city_bus_cng);

            } else {
                lastStopIcon = com.google.android.gms.maps.model.BitmapDescriptorFactory.fromResource(R.drawable.bus_station);
                intermediateStopIcon = com.google.android.gms.maps.model.BitmapDescriptorFactory.fromResource(R.drawable.ic_atal_city_bus_stop);
                busIcon = com.google.android.gms.maps.model.BitmapDescriptorFactory.fromResource(R.drawable.ic_ibus_bus);
            }

            // The full stop layout is drawn only while busMarkers is empty, which is the first
            // successful call; later calls take the else branch and only move the bus.
            if (BusTrackCache.getInstance().busTracks != null && busMarkers.size() <= 0) {
                if (map != null) {
                    com.google.android.gms.maps.model.MarkerOptions markerOptions = null;
                    for (int i = 0; i < BusTrackCache.getInstance().busTracks.size(); i++) {
                        String locationLatStr = BusTrackCache.getInstance().busTracks.get(i).getLocationLat();
                        String locationLongStr = BusTrackCache.getInstance().busTracks.get(i).getLocationLong();
                        String locationName = BusTrackCache.getInstance().busTracks.get(i).getLocationName();


                        // Stop coordinates arrive as strings; a missing or non-numeric value makes
                        // Double.valueOf throw and the outer catch ends the whole update, polyline
                        // included.
                        LatLng busStopLoc = new LatLng(Double.valueOf(locationLatStr), Double.valueOf(locationLongStr));
                        // The index picks the icon: 0 is the first stop, the last index is the
                        // final stop and all others are intermediate. With a single stop only the
                        // first-stop branch runs.
                        if (i == 0) {
                            markerOptions = new com.google.android.gms.maps.model.MarkerOptions();
                            markerOptions.icon(firstStopIcon);
                            markerOptions.position(busStopLoc);
                            markerOptions.title(locationName);
                            // The first-stop marker is added to the map but its handle is not
                            // kept, so it is not part of busMarkers or of the camera fit.
                            map.addMarker(markerOptions);

                            // The bus position is read from the first entry's CurrentLat and
                            // CurrentLong fields, and the bus marker is drawn only when BUS_STATUS
                            // is "Running".
                            if (busStatus.equalsIgnoreCase("Running")) {
                                String currentMarkerName = BusTrackCache.getInstance().busTracks.get(0).getCurrentLocationName();
                                String currentLocLatStr = BusTrackCache.getInstance().busTracks.get(0).getCurrentLat();
                                String currentLocLongStr = BusTrackCache.getInstance().busTracks.get(0).getCurrentLong();

                                LatLng currentLocation = new LatLng(Double.valueOf(currentLocLatStr), Double.valueOf(currentLocLongStr));

                                markerOptions = new com.google.android.gms.maps.model.MarkerOptions();
                                markerOptions.icon(busIcon);
                                markerOptions.position(currentLocation);
                                markerOptions.title(currentMarkerName);
                                currentBusMarker = map.addMarker(markerOptions);
                                busMarkers.add(currentBusMarker);
                            }

                        } else if (i == (BusTrackCache.getInstance().busTracks.size() - 1)) {
                            markerOptions = new com.google.android.gms.maps.model.MarkerOptions();
                            markerOptions.icon(lastStopIcon);
                            markerOptions.position(busStopLoc);
                            markerOptions.title(locationName);
                            com.google.android.gms.maps.model.Marker mEnd = map.addMarker(markerOptions);
                            busMarkers.add(mEnd);
                        } else {
                            markerOptions = new com.google.android.gms.maps.model.MarkerOptions();
                            markerOptions.position(busStopLoc);
                            markerOptions.title(locationName);
                            markerOptions.icon(intermediateStopIcon);
                            com.google.android.gms.maps.model.Marker busStopMarker = map.addMarker(markerOptions);
                            busMarkers.add(busStopMarker);
                        }
                    }
                }
            } else {
                // Later refreshes redraw only the bus, and only while it is "Running"; the stop
                // markers from the first call stay on the map as they are.
                if (map != null && BusTrackCache.getInstance().busTracks != null && busStatus.equalsIgnoreCase("Running")) {
                    String currentMarkerName = BusTrackCache.getInstance().busTracks.get(0).getCurrentLocationName();
                    String currentLocLatStr = BusTrackCache.getInstance().busTracks.get(0).getCurrentLat();
                    String currentLocLongStr = BusTrackCache.getInstance().busTracks.get(0).getCurrentLong();

                    LatLng currentLocation = new LatLng(Double.valueOf(currentLocLatStr), Double.valueOf(currentLocLongStr));

                    if (currentBusMarker == null) {
                        com.google.android.gms.maps.model.MarkerOptions markerOptions = new com.google.android.gms.maps.model.MarkerOptions();

                        markerOptions.title(currentMarkerName);
                        markerOptions.position(currentLocation);
                        markerOptions.icon(busIcon);
                        currentBusMarker = map.addMarker(markerOptions);
                    } else {
                        // Markers cannot take a new icon set here, so the old bus marker is
                        // removed and a new one is added at the current position, keeping a single
                        // bus marker on the map.
                        currentBusMarker.remove();

                        com.google.android.gms.maps.model.MarkerOptions markerOptions = new com.google.android.gms.maps.model.MarkerOptions();

                        markerOptions.title(currentMarkerName);
                        markerOptions.position(currentLocation);
                        markerOptions.icon(busIcon);
                        currentBusMarker = map.addMarker(markerOptions);
                    }
                }

            }
            // boundsState becomes 1 before the computation, so the camera is fitted at most once
            // per activity instance, even if that attempt throws; later refreshes leave the camera
            // where the user put it.
            if(boundsState == 0) {
                boundsState = 1;

                // Latitude bounds start at the infinities so the first marker sets both; longitude
                // starts as NaN to mark that no point has been seen yet.
                double minLat = Double.POSITIVE_INFINITY;
                double maxLat = Double.NEGATIVE_INFINITY;
                double minLng = Double.NaN;
                double maxLng = Double.NaN;
                Iterator<com.google.android.gms.maps.model.Marker> pointIterator = busMarkers.iterator();

                while (pointIterator.hasNext()) {
                    com.google.android.gms.maps.model.Marker busMarker = pointIterator.next();
                    LatLng point = busMarker.getPosition();
                    minLat = Math.min(minLat, point.latitude);
                    maxLat = Math.max(maxLat, point.latitude);
                    double lng = point.longitude;
                    // The first marker fixes both longitude edges; later markers only widen the
                    // range.
                    if (Double.isNaN(minLng)) {
                        minLng = lng;
                        maxLng = lng;
                    } else {
                        boolean contains;
                        // When minLng is greater than maxLng the range crosses the antimeridian,
                        // so a longitude is inside when it lies on either side of the seam.
                        if (minLng <= maxLng) {
                            contains = minLng <= lng && lng <= maxLng;
                        } else {
                            contains = minLng <= lng || lng <= maxLng;
                        }

                        // Example: with a range of 170 to 175 and a new point at -178, the gap to
                        // the west edge is (170+178+360)%360 = 348 and to the east edge
                        // (-178-175+360)%360 = 7, so maxLng becomes -178 and the range wraps the
                        // seam. With a range of 72.8 to 72.9 and a point at 72.7 the gaps are 0.1
                        // and 359.8, so minLng becomes 72.7.
                        if (!contains) {
                            // Widen the longitude range on whichever side is nearer across the antimeridian.
                            if (((minLng - lng) + 360.0D) % 360.0D < ((lng - maxLng) + 360.0D) % 360.0D) {
                                minLng = lng;
                            } else {
                                maxLng = lng;
                            }
                        }
                    }
                }
                com.pelnovan.nmpml.utils.ScreenHelpers.checkState(!Double.isNaN(minLng), "no included points");
                // The box from the tracked corners is padded by 80 pixels on each side so edge
                // markers are not clipped by the screen border.
                com.google.android.gms.maps.CameraUpdate cu = com.google.android.gms.maps.CameraUpdateFactory.newLatLngBounds(new LatLngBounds(new LatLng(minLat, minLng), new LatLng(maxLat, maxLng)), 80);
                map.moveCamera(cu);
            }String polylineGeom = PrefsHelper.getInstance(TrackByRoute.this).getString("POLYLINE", "");
            String selRtId = PrefsHelper.getInstance(TrackByRoute.this).getString("ROUTE_ID", "");
            System.out.println("MM_Polyline_0 : " + polylineGeom);
            // With no stored geometry the route is requested; the reply comes back through
            // apiCallback under "Getroutepolygondata", which stores it and draws it.
            if (polylineGeom.equalsIgnoreCase("")) {
                HashMap<String, String> map = new HashMap<>();
                map.put("routeid", selRtId);
                System.out.println("Getroutepolygondata Parameters : " + map.toString());
                new ApiClient(TrackByRoute.this).postSoapRequest(map, ApiConstants.ROUTE_POLYGON_ENDPOINT, "Getroutepolygondata", apiCallback);
            } else {
                try {
                    // The stored copy is parsed exactly as the network reply is, including
                    // routeColor taking the last color found, so both paths draw the same line.
                    if (AppUtils.isValidJson(polylineGeom)) {
                        org.json.JSONArray jsonArray = new org.json.JSONArray(polylineGeom);
                        System.out.println("MM_plyline_jsonlocalresponse : " + polylineGeom);

                        if (jsonArray.length() != 0) {
                            ArrayList<Routepolyline> mPoints = new ArrayList<>();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                org.json.JSONObject jsonObject = jsonArray.getJSONObject(i);
                                Routepolyline rPoints = new Routepolyline();
                                if (jsonObject.has("routeid")) {
                                    rPoints.setRouteid(jsonObject.get("routeid").toString());
                                }

                                if (jsonObject.has("routename")) {
                                    rPoints.setRoutename(jsonObject.get("routename").toString());
                                }
                                if (jsonObject.has("Lattitude")) {
                                    rPoints.setLattitude(jsonObject.get("Lattitude").toString());
                                }
                                if (jsonObject.has("Longitude")) {
                                    rPoints.setLongitude(jsonObject.get("Longitude").toString());
                                }
                                if (jsonObject.has("color")) {
                                    rPoints.setColorr(jsonObject.get("color").toString());
                                    routeColor = jsonObject.get("color").toString();
                                }


                                mPoints.add(rPoints);
                            }

                            if (mPoints.size() > 0) {

                                LatLng latLng = null;
                                ArrayList<LatLng> pto = new ArrayList<>();
                                for (int u = 0; u < mPoints.size(); u++) {
                                    double lat = Double.parseDouble(mPoints.get(u).getLattitude());
                                    double lon = Double.parseDouble(mPoints.get(u).getLongitude());
                                    latLng = new LatLng(lat, lon);
                                    pto.add(latLng);
                                }
                                drawRoutePolyline(pto);
                            }


                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch(Exception e){
            e.printStackTrace();
        }
    }



    /**
     * Closing the screen runs onPause, which stops the refresh service and clears the stored route
     * geometry.
     */
    public View.OnClickListener backClickListener =new View.OnClickListener(){
        public void onClick(View v) {
            finish();
        }
    };

    /**
     * Receives the countdown broadcast registered in onResume; the countdown value itself is read
     * but not used to decide anything.
     */
    public BroadcastReceiver countdownReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            if (intent.getExtras() != null) {
                String countdown = intent.getStringExtra("countdown");
                // The flag is cleared before fetching, so further broadcasts are ignored until
                // apiCallback sets it again on a reply; at most one tracker request is awaited at
                // a time.
                if (refreshPending) {
                    refreshPending = false;
                    fetchTripDetails();
                }
            }
        }
    };



    /**
     * Starts false, so the first fetch comes only from onCreate; each reply, success or tracker
     * error, sets it so the next broadcast may fetch again.
     */
    public boolean refreshPending = false;
    /**
     * Posts a tracker request for the stored trip; the reply arrives in apiCallback tagged
     * "GetBusTrackerDetails_test".
     */
    public final void fetchTripDetails() {
        String tripId = PrefsHelper.getInstance(TrackByRoute.this).getString("TRIP_ID", "");
        System.out.println("tripid : " + tripId);
        String arrivalTime = PrefsHelper.getInstance(TrackByRoute.this).getString("ROUTE_ARRIVE_TIME", "");
        System.out.println("arrival : " + arrivalTime);
        // Both TRIP_ID and ROUTE_ARRIVE_TIME must be non-empty; otherwise no request is sent, no
        // reply ever sets refreshPending, and the broadcasts never start a refresh.
        if (!TextUtils.isEmpty(tripId) && !TextUtils.isEmpty(arrivalTime)) {
            HashMap<String, String> map = new HashMap<>();
            map.put("TripId", tripId);
            // TripStatus is always sent as "1", and the stored arrival time is passed as
            // TripStartTime.
            map.put("TripStatus", "1");
            map.put("TripStartTime", arrivalTime);
            System.out.println("MM_GetBusTrackerDetails_test Parameters : " + map.toString());
            new ApiClient(TrackByRoute.this).postSoapRequest(map, ApiConstants.BUS_TRACKER_ENDPOINT, "GetBusTrackerDetails_test", apiCallback);
        }

    }



    /**
     * Binds the views, wires the buttons and panel, asks for the map asynchronously and sends the
     * first tracker request. Any exception shows a short toast and leaves the rest of the setup
     * undone.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trackbyroute);
        try {
            busList = (ListView) findViewById(R.id.crosslist);
            infoButton = (ImageView) findViewById(R.id.img_info);
            favouriteButton = (ImageView) findViewById(R.id.favouriteBtn);
            backButton = (ImageView) findViewById(R.id.img_back);
            shareButton = (ImageView) findViewById(R.id.shareBtn);
            routeNameView = (TextView) findViewById(R.id.routeNameTxt);
            vehicleNoView = (TextView) findViewById(R.id.vehicleNoTxt);
            routeTitleView = (TextView) findViewById(R.id.tvroutename);


            backButton.setOnClickListener(backClickListener);

            // The sliding panel is checked for null here, but the listener calls further down use
            // it without a check.
            slidingPanel = (SlidingUpPanelLayout) findViewById(R.id.sliding_layout);
            if(slidingPanel != null) {
                // An anchor point of 0.5 lets the panel rest at half the screen height, and the
                // panel opens in that anchored state.
                slidingPanel.setAnchorPoint(0.5f);
                slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.ANCHORED);

            }

            // The info button is hidden but keeps its listener, so the report menu it opens
            // becomes reachable only if the button is made visible.
            infoButton.setVisibility(View.INVISIBLE);

            infoButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    try {
                        com.google.android.material.bottomsheet.BottomSheetDialog dialog = new com.google.android.material.bottomsheet.BottomSheetDialog(TrackByRoute.this);
                        dialog.setContentView(R.layout.routeconditions_alert_dailog);
                        dialog.setCancelable(true);

                        LinearLayout routeStoppedOption = (LinearLayout) dialog.findViewById(R.id.lnroutedidnotstop);
                        LinearLayout crowdednessOption = (LinearLayout) dialog.findViewById(R.id.crowdednessBtn);
                        LinearLayout incidentOption = (LinearLayout) dialog.findViewById(R.id.incidentBtn);
                        LinearLayout rateDriverOption = (LinearLayout) dialog.findViewById(R.id.driveratingBtn);
                        LinearLayout cleanlinessOption = (LinearLayout) dialog.findViewById(R.id.cleanlinessBtn);
                        LinearLayout temperatureOption = (LinearLayout) dialog.findViewById(R.id.temperatureBtn);

                        // Each of the six report options gets its own listener, built with this
                        // activity and the open sheet.
                        routeStoppedOption.setOnClickListener(new RouteStoppedOptionListener(TrackByRoute.this, dialog));
                        crowdednessOption.setOnClickListener(new CrowdednessOptionListener(TrackByRoute.this, dialog));
                        incidentOption.setOnClickListener(new IncidentOptionListener(TrackByRoute.this, dialog));
                        rateDriverOption.setOnClickListener(new RouteRatingClickListener(TrackByRoute.this, dialog));
                        cleanlinessOption.setOnClickListener(new RouteCleanlinessClickListener(TrackByRoute.this, dialog));
                        temperatureOption.setOnClickListener(new TemperatureOptionListener(TrackByRoute.this, dialog));
                        dialog.show();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            // A stored "1" shows the filled favourite icon from the start; any other value leaves
            // the layout default.
            String isFav = PrefsHelper.getInstance(TrackByRoute.this).getString("IS_ROUTE_FAVOURITE", "");

            if (TextUtils.equals(isFav, "1")) {
                favouriteButton.setImageResource(R.drawable.ic_favourites);
            }

            favouriteButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    String isFav = PrefsHelper.getInstance(TrackByRoute.this).getString("IS_ROUTE_FAVOURITE", "");
                    System.out.println("IS FAVOURITE : " + isFav);
                    // An empty or "0" value sends an insert request; any other non-empty value
                    // only shows the already-saved toast without calling the server.
                    if (TextUtils.equals(isFav.trim(), "0") || TextUtils.isEmpty(isFav)) {

                        String userId = PrefsHelper.getInstance(TrackByRoute.this).getString("USER_ID", "");
                        String routeId = PrefsHelper.getInstance(TrackByRoute.this).getString("ROUTE_ID", "");
                        System.out.println("userId : " + userId + " routeId : " + routeId);
                        // Without both a user id and a route id nothing is sent and the tap gives
                        // no feedback.
                        if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(routeId)) {
                            HashMap<String, String> map = new HashMap<>();
                            map.put("mode", "insert");
                            map.put("UserId", userId);
                            map.put("routeid", routeId);
                            System.out.println("GetBusTrackerDetails_test Parameters : " + map.toString());
                            new ApiClient(TrackByRoute.this).postSoapRequest(map, ApiConstants.SET_FAVOURITE_ROUTES_ENDPOINT, "SetFavouriteRoutes", apiCallback);
                        }
                    } else if (TextUtils.equals(isFav.trim(), "1") || !TextUtils.isEmpty(isFav)) {
                        Toast.makeText(TrackByRoute.this, "Route already saved as favourite", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            shareButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    checkRoute();
                }
            });

            // Empty stored values leave the layout text in place instead of blanking the fields.
            String routeName = PrefsHelper.getInstance(TrackByRoute.this).getString("ROUTE_NAME", "");
            String vehicleNo = PrefsHelper.getInstance(TrackByRoute.this).getString("VEHICLE_NUMBER", "");
            if (!TextUtils.isEmpty(routeName)) {
                routeNameView.setText(routeName);
                routeTitleView.setText(routeName);
            }

            if (!TextUtils.isEmpty(vehicleNo)) {
                vehicleNoView.setText(vehicleNo);
            }
            // The map reaches onMapReady later; if the fragment is missing from the layout,
            // getMapAsync throws and the catch below ends the setup.
            SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.trackByRouteMap);
            mapFragment.getMapAsync(this);

            // The map arrives asynchronously in onMapReady. If the first tracker response comes before
            // that, updateMapMarkers throws on map at its first line, the outer catch swallows it,
            // and markers appear on a later refresh.
            fetchTripDetails();
            // The favourite action is hidden when the screen was opened from BusTimming and shown
            // for every other source.
            String chkScreen = PrefsHelper.getInstance(TrackByRoute.this).getString("CHEKSCREEN", "");
            if(chkScreen.equalsIgnoreCase("BusTimming")){
                favouriteButton.setVisibility(View.GONE);
            } else {
                favouriteButton.setVisibility(View.VISIBLE);
            }


            // Set Panel Slide Listener
            slidingPanel.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
                @Override
                public void onPanelSlide(View panel, float slideOffset) {
                    // Slide offsets and state changes are only logged; the panel behaviour does
                    // not depend on them.
                    Log.i("TrackByRoute", "onPanelSlide, offset " + slideOffset);
                }

                @Override
                public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
                    Log.i("TrackByRoute", "onPanelStateChanged " + newState);
                }
            });

            // Set Fade onClickListener
            slidingPanel.setFadeOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Tapping the faded area collapses the panel to its minimum height.
                    slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);

                }
            });

            String chksCreen = PrefsHelper.getInstance(TrackByRoute.this).getString("CHEKSCREEN", "");
            if(chksCreen.equalsIgnoreCase("BusTimming")){
                favouriteButton.setVisibility(View.GONE);
            }else{
                favouriteButton.setVisibility(View.VISIBLE);
            }


        } catch (Exception e) {
            // A failure anywhere in setup shows only the word "exception"; the detail goes to the
            // stack trace.
            Toast.makeText(this, "exception", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * Adds the route as one polyline through the given points in order, colored by routeColor. The
     * map must already be set, otherwise the call throws and the catch drops the line.
     */
    public void drawRoutePolyline(List<LatLng> latLngList) {

        try {
            com.google.android.gms.maps.model.PolylineOptions lineOpt = new com.google.android.gms.maps.model.PolylineOptions();
            // Color.parseColor throws on an empty or unknown color string, so when no point
            // carried a color the catch below skips the line entirely.
            lineOpt.color(Color.parseColor(routeColor));
            // The width is in screen pixels, so the line keeps the same thickness at every zoom
            // level.
            lineOpt.width(6f);
            for (LatLng row : latLngList) {
                lineOpt.add(row);
            }
            //get all latlngs and draw it....
            map.addPolyline(lineOpt);
            // Bounds of the polyline; computed but not applied to the camera.
            double minLat = Double.POSITIVE_INFINITY;
            double maxLat = Double.NEGATIVE_INFINITY;
            double minLng = Double.NaN;
            double maxLng = Double.NaN;
            // The same antimeridian-aware widening as in updateMapMarkers, applied to the route
            // points.
            Iterator<LatLng> pointIterator = latLngList.iterator();

            while (pointIterator.hasNext()) {
                LatLng point = pointIterator.next();
                minLat = Math.min(minLat, point.latitude);
                maxLat = Math.max(maxLat, point.latitude);
                double lng = point.longitude;
                if (Double.isNaN(minLng)) {
                    minLng = lng;
                    maxLng = lng;
                } else {
                    boolean contains;
                    if (minLng <= maxLng) {
                        contains = minLng <= lng && lng <= maxLng;
                    } else {
                        contains = minLng <= lng || lng <= maxLng;
                    }

                    if (!contains) {
                        if (((minLng - lng) + 360.0D) % 360.0D < ((lng - maxLng) + 360.0D) % 360.0D) {
                            minLng = lng;
                        } else {
                            maxLng = lng;
                        }
                    }
                }
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called when the activity has become visible.
     */
    @Override
    public void onResume() {
        super.onResume();

        // The refresh service runs only while the screen is in the foreground; onPause stops it
        // again.
        Intent timer = new Intent(this, RefreshViewsService.class);
        startService(timer);
        // The action string must match the one whose broadcasts drive refreshes; the registration
        // is undone in onPause, so each register has exactly one matching unregister.
        registerReceiver(countdownReceiver, new IntentFilter("nmmt.tracker.com.nmmc.countdown_br"));

    }

    /**
     * Called when another activity is taking focus.
     */
    @Override
    public void onPause() {
        super.onPause();
        Intent timer = new Intent(TrackByRoute.this, RefreshViewsService.class);
        stopService(timer);
        // Unregistering a receiver that is not registered throws IllegalArgumentException, so this
        // relies on onResume always having run before onPause.
        unregisterReceiver(countdownReceiver);

        EncryptedSharedPreferences prefs = PrefsHelper.getInstance(TrackByRoute.this);
        SharedPreferences.Editor editor = prefs.prefs.edit();
        // Overwrites the stored route geometry with an empty encrypted value, so the route line is
        // requested from the server again the next time updateMapMarkers runs.
        editor.putString(prefs.encryptString("POLYLINE"), prefs.encryptString(""));
        editor.apply();
    }

    /**
     * Stores the map for the drawing methods, applies the raw map style and hides the built-in
     * toolbar and zoom buttons. Markers are drawn later, by the next tracker reply that reaches
     * updateMapMarkers.
     */
    @Override
    public void onMapReady(com.google.android.gms.maps.GoogleMap bMap) {
        map = bMap;

        // Set the map style.
        try {
            // setMapStyle returns false when the style JSON cannot be parsed; the map then keeps
            // its default look and only an error is logged.
            if (!bMap.setMapStyle(com.google.android.gms.maps.model.MapStyleOptions.loadRawResourceStyle(this, R.raw.map_style))) {
                Log.e("TrackByRoute", "Style parsing failed.");
            }
        } catch (Resources.NotFoundException e) {
            Log.e("TrackByRoute", "Can't find style. Error: ", e);
        }


            // Turning off the map toolbar and zoom buttons leaves gestures as the only way to move
            // and zoom the camera.
            if (map != null) {
                map.getUiSettings().setMapToolbarEnabled(false);
                map.getUiSettings().setZoomControlsEnabled(false);

            }

    }

    /**
     * Location updates are accepted but ignored; the bus position comes only from the tracker
     * reply.
     */
    @Override
    public void onLocationChanged(Location location) {

    }

    @Override
    public void onStatusChanged(String s, int i, Bundle bundle) {

    }

    @Override
    public void onProviderEnabled(String s) {

    }

    @Override
    public void onProviderDisabled(String s) {

    }
}
