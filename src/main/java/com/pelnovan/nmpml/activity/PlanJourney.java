/*
 * Runs a journey planner screen. The user sets a source and a destination station by typing, from
 * stored home, work or favourite slots, or by replaying one of two recent searches. The search
 * button posts them as a form request, and routeSearchCallback groups the returned routes into an
 * expandable list. Choosing a route posts a second request by route id; apiCallback turns the
 * returned trips into PlanJourneyModel rows, and showJourneyList shows them in a bottom sheet
 * whose item click saves the trip to encrypted preferences and opens TrackByRoute. apiCallback
 * serves every ApiClient request and picks its branch from the tag string passed with each
 * request.
 */
package com.pelnovan.nmpml.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pelnovan.nmpml.activity.search_bus_stops_near_me.StopActivity;
import com.pelnovan.nmpml.adapter.ExpandableRouteAdapter;
import com.pelnovan.nmpml.adapter.PlanJourneyAdapter;
import com.pelnovan.nmpml.api.ApiClient;
import com.pelnovan.nmpml.api.FormPostRequest;
import com.pelnovan.nmpml.api.PlanJourneyErrorListener;
import com.pelnovan.nmpml.api.ProgressApiBase;
import com.pelnovan.nmpml.api.SourceDescResponseListener;
import com.pelnovan.nmpml.api.bean.GetSourceDescBusesInfo;
import com.pelnovan.nmpml.api.bean.PlanJourneyModel;
import com.pelnovan.nmpml.api.bean.RecentSearch;
import com.pelnovan.nmpml.api.bean.StationInfo;
import com.pelnovan.nmpml.constants.ApiConstants;
import com.pelnovan.nmpml.constants.AppUtils;
import com.pelnovan.nmpml.utils.EncryptedSharedPreferences;
import com.pelnovan.nmpml.utils.PrefsHelper;
import com.pelnovan.nmpml.widgets.CustomAutoCompleteTextView;
import com.nmpml.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

public class PlanJourney extends AppCompatActivity implements View.OnClickListener {

    /**
     * Filled in onCreate with the leave-now string at index 0 and the leave-later string at index
     * 1.
     */
    public ArrayList<String> leaveOptions = new ArrayList<>();
    /**
     * Static, so it keeps pointing at the instance whose onCreate ran last until another
     * instance's onCreate replaces it.
     */
    public static Activity currentActivity;
    public Button searchButton;
    public Context context;
    public com.google.android.gms.maps.GoogleMap googleMap;
    /**
     * Endpoints of the search. The search button needs both to be non-null and to have nonzero
     * station ids. In this class the home, work and favourite listeners set only
     * destinationStation, selectRecentSearch sets both, and swapStationsListener exchanges their
     * contents in place.
     */
    public StationInfo fromStation, destinationStation;
    /**
     * Both inputs are bound in onCreate after several listeners are already attached, and start
     * suggesting only after three typed characters.
     */
    public CustomAutoCompleteTextView fromLocationInput, toLocationInput;
    public ImageView backImage, clockImage, swapStationImage, menuImage;
    public LinearLayout homeButton, workButton, favAvailableLayout, recentAvailableLayout, recentOneLayout, recentTwoLayout;
    public LinearLayout stopLayout, routesLayout, favOneLayout, favTwoLayout, noFavLayout, noRecentLayout,
            workMenuButton, favRouteMenuOne, favRouteMenuTwo, recentRouteMenuOne, recentRouteMenuTwo;
    public LinearLayout favHeaderOneLayout, favHeaderTwoLayout;
    /**
     * Back handling treats child 1 as a nested view: while it shows, back returns to child 0
     * instead of closing the screen.
     */
    public ViewSwitcher viewSwitcher;
    /**
     * favouriteOneText, favouriteTwoText, recentOneText and recentTwoText hold "N/A" when their
     * slot is empty, and the menu and click listeners test for that text before acting.
     * homeLocationText and workLocationText use their own "Set Location for ..." placeholders the
     * same way.
     */
    public TextView homeLocationText, workLocationText, favouriteOneText, favouriteTwoText, recentOneText, recentTwoText;
    public ListView routeListView;
    /**
     * Keys of routesByKey copied in insertion order after each route result, so list position n
     * matches the nth group first seen in the server list.
     */
    public List<String> routeKeys;
    public LinearLayout emptyTextLayout;
    /**
     * Replaced with a fresh list on each GetRoutesByFromToStation or GetBusesByRouteId reply that
     * holds at least one element.
     */
    public ArrayList<PlanJourneyModel> journeyModels;
    /**
     * Groups route legs: direct legs under their raw id, connected legs under their
     * connected-route key. Rebuilt as a LinkedHashMap on every route result, so group order
     * follows first appearance.
     */
    public HashMap<String, ArrayList<GetSourceDescBusesInfo>> routesByKey;


    /**
     * The route search's callback, called by SourceDescResponseListener and
     * PlanJourneyErrorListener, which reach this screen through planJourney.
     */
    public abstract static class RouteSearchCallback implements ProgressApiBase.RouteCallback {
        /**
         * The screen that the listeners act on, set once in the constructor.
         */
        public final PlanJourney planJourney;

        public RouteSearchCallback(PlanJourney planJourney) {
            this.planJourney = planJourney;
        }

        /**
         * Receives the parsed route list; routeSearchCallback below implements it to group the
         * routes and fill routeListView.
         */
        public abstract void onRoutesFound(ArrayList<GetSourceDescBusesInfo> list);
    }

    /**
     * Builds the ScheduleDate text as month, day and year joined by slashes, month first, with
     * month and day each passed through twoDigits. The month must already be one-based: both
     * callers pass Calendar.MONTH + 1, so a Calendar month index of 2 arrives here as 3.
     */
    public static String formatScheduleDate(PlanJourney planJourney, int year, int monthOneBased, int day) {


        StringBuilder builder = new StringBuilder();
        builder.append(com.pelnovan.nmpml.utils.AppUtils.twoDigits(monthOneBased));          // month
        builder.append("/");

        builder.append(com.pelnovan.nmpml.utils.AppUtils.twoDigits(day));
        builder.append("/");

        builder.append(year);

        return builder.toString();
    }

    /**
     * Shows the trips of one route in a cancelable bottom sheet. The title joins the formatted
     * fromStationCode and toStationCode with a hyphen, so it reflects the route last chosen in
     * routeSelectListener and is built from empty strings before any route has been chosen. Any
     * exception, such as a null view returned by findViewById, is caught and printed, and the
     * sheet is then not shown.
     */
    public void showJourneyList(ArrayList<PlanJourneyModel> models) {
        try {
            BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(PlanJourney.this);
            bottomSheetDialog.setContentView(R.layout.journey_list_alert_dailog);
            bottomSheetDialog.setCancelable(true);
            ListView listView = bottomSheetDialog.findViewById(R.id.listView);
            TextView routeNumbers = bottomSheetDialog.findViewById(R.id.tvtriptitle);
            TextView totalArrivalTimeText = bottomSheetDialog.findViewById(R.id.totalArrivalTimeTxt);
            String fromstation = "", tostation = "";
            fromstation = AppUtils.formatStation(fromStationCode);
            tostation = AppUtils.formatStation(toStationCode);
            routeNumbers.setText(fromstation + "-" + tostation);
            // Tapping row i hands that trip to the tracking screen through preferences rather than
            // intent extras. Every key and value passes through encryptString, all writes share
            // one editor, and apply runs before startActivity.
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {


                    EncryptedSharedPreferences prefs = PrefsHelper.getInstance(PlanJourney.this);
                    SharedPreferences.Editor editor = prefs.prefs.edit();

                    // Numeric fields are turned into text by concatenating them with an empty
                    // string, so that every value can be stored as a string.
                    String tripId = "" + models.get(i).getTripId();
                    editor.putString(prefs.encryptString("TRIP_ID"), prefs.encryptString(tripId));

                    String routeArriveTime = models.get(i).getArrivalTime();
                    editor.putString(prefs.encryptString("ROUTE_ARRIVE_TIME"), prefs.encryptString(routeArriveTime));

                    String routeName = models.get(i).getRouteName();
                    editor.putString(prefs.encryptString("ROUTE_NAME"), prefs.encryptString(routeName));

                    String vehicle_number = models.get(i).getBusNo();
                    editor.putString(prefs.encryptString("VEHICLE_NUMBER"), prefs.encryptString(vehicle_number));

                    String routeId = "" + models.get(i).getRouteId();
                    editor.putString(prefs.encryptString("ROUTE_ID"), prefs.encryptString(routeId));

                    String serviceType = "" + models.get(i).getBusServiceType();
                    editor.putString(prefs.encryptString("BUS_SERVICE_TYPE"), prefs.encryptString(serviceType));

                    String isFav = "" + models.get(i).getIsFavourite();
                    editor.putString(prefs.encryptString("IS_ROUTE_FAVOURITE"), prefs.encryptString(isFav));

                    String busStatus = "" + models.get(i).getBusrunningstatus();
                    editor.putString(prefs.encryptString("BUS_STATUS"), prefs.encryptString(busStatus));

                    // Records this screen's name under CHEKSCREEN alongside the trip fields.
                    editor.putString(prefs.encryptString("CHEKSCREEN"), prefs.encryptString("PlanJourney"));
                    editor.apply();

                    Intent goToTrackRouteActivity = new Intent(PlanJourney.this, TrackByRoute.class);
                    startActivity(goToTrackRouteActivity);


                }
            });

            // With null or empty models no adapter is attached and the sheet opens empty; both
            // callers in apiCallback call this only with a non-empty list.
            if (models != null && models.size() > 0) {
                PlanJourneyAdapter adapter = new PlanJourneyAdapter(PlanJourney.this, models);
                listView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }


            bottomSheetDialog.show();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Handles the add menu shown while no work location is set. Choosing add only stores the
     * encrypted tag "Work" under SET_LOCATION_TAG and returns true; any other item returns false,
     * so the click is not consumed here.
     */
    PopupMenu.OnMenuItemClickListener worklistener = new PopupMenu.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            switch (item.getItemId()) {
                case R.id.item_add:

                    // now setting tag is work
                    EncryptedSharedPreferences prefs = PrefsHelper.getInstance(PlanJourney.this);
                    SharedPreferences.Editor editor = prefs.prefs.edit();
                    editor.putString(prefs.encryptString("SET_LOCATION_TAG"), prefs.encryptString("Work"));
                    editor.apply();

                    return true;

                default:
                    return false;
            }
        }
    };

    /**
     * Chooses the menu from the work text. With the "Set Location for Work" placeholder, compared
     * ignoring case, it shows the add menu; otherwise it shows the edit and remove menu. Edit
     * stores the same "Work" tag as add, and remove posts a delete to LOCATION_URL.
     */
    public View.OnClickListener workMenuClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (workLocationText.getText().toString().equalsIgnoreCase("Set Location for Work")) {
                PopupMenu popupMenu = new PopupMenu(PlanJourney.this, v);
                popupMenu.setOnMenuItemClickListener(worklistener);
                popupMenu.inflate(R.menu.popup_menu_add);
                popupMenu.show();
            } else {
                PopupMenu popupMenu = new PopupMenu(PlanJourney.this, v);
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        switch (item.getItemId()) {
                            case R.id.item_edit:
                                // now setting tag is work
                                EncryptedSharedPreferences prefs = PrefsHelper.getInstance(PlanJourney.this);
                                SharedPreferences.Editor editor = prefs.prefs.edit();
                                editor.putString(prefs.encryptString("SET_LOCATION_TAG"), prefs.encryptString("Work"));
                                editor.apply();
                                return true;

                            case R.id.item_remove:
                                // Repeats the placeholder test at the moment of selection, so no
                                // delete is posted if the text already shows the placeholder.
                                if (!workLocationText.getText().toString().equalsIgnoreCase("Set Location for Work")) {
                                    // Removal sends locationtype "2" with the stored work station
                                    // id, where the home removal sends "1". The tag
                                    // "GetLocationWork" routes the reply to the matching branch of
                                    // apiCallback, which resets the stored name and the text on
                                    // Message "200".
                                    String userId = PrefsHelper.getInstance(PlanJourney.this).getString("USER_ID", "");
                                    String workId = PrefsHelper.getInstance(PlanJourney.this).getString("USER_WORK_LOCATION_STATION_ID", "");
                                    HashMap<String, String> paramiter = new HashMap<>();
                                    paramiter.put("mode", "delete");
                                    paramiter.put("UserId", userId);

                                    paramiter.put("locationid", workId);
                                    paramiter.put("locationtype", "2");

                                    System.out.println("From paramiter : " + paramiter.toString());

                                    ApiClient wallBoardClient = new ApiClient(PlanJourney.this);
                                    wallBoardClient.postSoapRequest(paramiter,
                                            ApiConstants.LOCATION_URL,
                                            "GetLocationWork",
                                            apiCallback
                                    );
                                }
                                return true;
                            default:
                                return false;
                        }
                    }
                });
                popupMenu.inflate(R.menu.popup_menu);
                popupMenu.show();
            }


        }
    };

    // for favourite one
    PopupMenu.OnMenuItemClickListener favOneMenuListener = new PopupMenu.OnMenuItemClickListener() {
        // Remove on the first favourite slot posts a delete to FAVOURITE_URL, sending the id
        // stored under USER_FAVOURITE_ONE_STATION_ID as stopid. Nothing is sent while the slot
        // text is "N/A", and the reply returns tagged "RemoveFavOne".
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            switch (item.getItemId()) {
                //delete use id with sid
                case R.id.remove:
                    if (!favouriteOneText.getText().toString().equalsIgnoreCase("N/A")) {
                        String userId = PrefsHelper.getInstance(PlanJourney.this).getString("USER_ID", "");
                        String stationId = PrefsHelper.getInstance(PlanJourney.this).getString("USER_FAVOURITE_ONE_STATION_ID", "");
                        HashMap<String, String> paramiter = new HashMap<>();
                        paramiter.put("mode", "delete");
                        paramiter.put("UserId", userId);

                        paramiter.put("stopid", stationId);

                        System.out.println("From paramiter : " + paramiter.toString());

                        ApiClient wallBoardClient = new ApiClient(PlanJourney.this);
                        wallBoardClient.postSoapRequest(paramiter,
                                ApiConstants.FAVOURITE_URL,
                                "RemoveFavOne",
                                apiCallback
                        );
                    }

                    return true;
                default:
                    return false;
            }
        }
    };

    /**
     * Anchors options_menu on the tapped view; favOneMenuListener handles its items.
     */
    public View.OnClickListener favOneMenuListener1 = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            PopupMenu popupMenu = new PopupMenu(PlanJourney.this, v);
            popupMenu.setOnMenuItemClickListener(favOneMenuListener);
            popupMenu.inflate(R.menu.options_menu);
            popupMenu.show();
        }
    };

    // for favourite two
    PopupMenu.OnMenuItemClickListener favTwoMenuListener = new PopupMenu.OnMenuItemClickListener() {
        // Same as the first slot but for the second favourite: the id comes from
        // USER_FAVOURITE_TWO_STATION_ID, and the reply is tagged "RemoveFavTwo".
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            switch (item.getItemId()) {
                case R.id.remove:
                    if (!favouriteTwoText.getText().toString().equalsIgnoreCase("N/A")) {
                        String userId = PrefsHelper.getInstance(PlanJourney.this).getString("USER_ID", "");
                        String stationId = PrefsHelper.getInstance(PlanJourney.this).getString("USER_FAVOURITE_TWO_STATION_ID", "");
                        HashMap<String, String> paramiter = new HashMap<>();
                        paramiter.put("mode", "delete");
                        paramiter.put("UserId", userId);
                        paramiter.put("stopid", stationId);

                        System.out.println("From paramiter : " + paramiter.toString());

                        ApiClient wallBoardClient = new ApiClient(PlanJourney.this);
                        wallBoardClient.postSoapRequest(paramiter,
                                ApiConstants.FAVOURITE_URL,
                                "RemoveFavTwo",
                                apiCallback
                        );
                    }
                    return true;
                default:
                    return false;
            }
        }
    };
    public View.OnClickListener favTwoMenuListeners = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            PopupMenu popupMenu = new PopupMenu(PlanJourney.this, v);
            popupMenu.setOnMenuItemClickListener(favTwoMenuListener);
            popupMenu.inflate(R.menu.options_menu);
            popupMenu.show();
        }
    };

    // for recent one
    PopupMenu.OnMenuItemClickListener recentOneMenuListener = new PopupMenu.OnMenuItemClickListener() {
        // Remove on the first recent slot deletes index 0 of the stored recent array; nothing
        // happens while the slot shows "N/A".
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            switch (item.getItemId()) {
                //delete
                case R.id.remove:
                    if (!recentOneText.getText().toString().equalsIgnoreCase("N/A")) {
                        removeRecentSearch(0);
                    }
                    return true;
                default:
                    return false;
            }
        }
    };
    public View.OnClickListener recentOneMenuListener1 = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            PopupMenu popupMenu = new PopupMenu(PlanJourney.this, v);
            popupMenu.setOnMenuItemClickListener(recentOneMenuListener);
            popupMenu.inflate(R.menu.options_menu);
            popupMenu.show();
        }
    };
    // for recent two
    PopupMenu.OnMenuItemClickListener recentTwoMenuListener = new PopupMenu.OnMenuItemClickListener() {
        // Removes index 1 of the stored recent array. After an earlier removal of index 0, the
        // entry now at index 1 is the one that used to be third, and refreshRecentSearches redraws
        // the slots to match.
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            switch (item.getItemId()) {
                // delete
                case R.id.remove:
                    if (!recentTwoText.getText().toString().equalsIgnoreCase("N/A")) {
                        removeRecentSearch(1);
                    }
                    return true;
                default:
                    return false;
            }
        }
    };
    public View.OnClickListener recentTwoMenuListener1 = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            PopupMenu popupMenu = new PopupMenu(PlanJourney.this, v);
            popupMenu.setOnMenuItemClickListener(recentTwoMenuListener);
            popupMenu.inflate(R.menu.options_menu);
            popupMenu.show();
        }
    };


    @Override
    public void onClick(View v) {

    }

    @Override
    public void onBackPressed() {
        if (viewSwitcher.getDisplayedChild() == 1) {
            viewSwitcher.setDisplayedChild(0);
        } else {
            finish();
        }
    }

    /**
     * Binds every view, sets the empty starting state for favourites and recents, and attaches the
     * listeners. The listener fields can be passed here because field initialisers run during
     * construction, before onCreate.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plan_journey);

        context = PlanJourney.this;
        currentActivity = this;
        menuImage = (ImageView) findViewById(R.id.imgmenuhome);
        workMenuButton = (LinearLayout) findViewById(R.id.workMenuBtn);
        favRouteMenuOne = (LinearLayout) findViewById(R.id.favRouteMenuFirst);
        favRouteMenuTwo = (LinearLayout) findViewById(R.id.favRouteMenuSecond);
        recentRouteMenuOne = (LinearLayout) findViewById(R.id.recentRouteMenuFirst);
        recentRouteMenuTwo = (LinearLayout) findViewById(R.id.recentRouteMenuSecond);
        searchButton = (Button) findViewById(R.id.btnSearchRoute);
        homeButton = (LinearLayout) findViewById(R.id.txtHomeBtn);
        workButton = (LinearLayout) findViewById(R.id.txtWorkBtn);
        favHeaderOneLayout = (LinearLayout) findViewById(R.id.lnFavHeaderOne);
        favHeaderTwoLayout = (LinearLayout) findViewById(R.id.lnFavHeaderTwo);
        emptyTextLayout = (LinearLayout) findViewById(R.id.emptyTxtLayout);
        routeListView = (ListView) findViewById(R.id.planRouteList);
        recentOneLayout = (LinearLayout) findViewById(R.id.lnrecent_one);
        recentTwoLayout = (LinearLayout) findViewById(R.id.lnrecent_two);
        favAvailableLayout = (LinearLayout) findViewById(R.id.lnfavourite_available);
        favOneLayout = (LinearLayout) findViewById(R.id.lnfavourite_one);
        favTwoLayout = (LinearLayout) findViewById(R.id.lnfavourite_two);
        noFavLayout = (LinearLayout) findViewById(R.id.lnNoFavFound);
        noRecentLayout = (LinearLayout) findViewById(R.id.lnNoRecentFound);
        recentAvailableLayout = (LinearLayout) findViewById(R.id.lnrecent_available);
        viewSwitcher = (ViewSwitcher) findViewById(R.id.viewSwitcher);
        backImage = (ImageView) findViewById(R.id.img_back);
        clockImage = (ImageView) findViewById(R.id.img_clock);
        swapStationImage = (ImageView) findViewById(R.id.swipStationBtn);
        stopLayout = (LinearLayout) findViewById(R.id.lnstop);
        routesLayout = (LinearLayout) findViewById(R.id.lnroutes);

        /*Initial View*/
        favAvailableLayout.setVisibility(View.GONE);
        // The starting state shows the no-favourite and no-recent placeholders. The GetLocation
        // branch of apiCallback and refreshRecentSearches reveal the filled slots.
        favOneLayout.setVisibility(View.GONE);
        favTwoLayout.setVisibility(View.GONE);
        recentAvailableLayout.setVisibility(View.GONE);
        recentOneLayout.setVisibility(View.GONE);
        recentTwoLayout.setVisibility(View.GONE);
        noFavLayout.setVisibility(View.VISIBLE);
        noRecentLayout.setVisibility(View.VISIBLE);

        /*Action Listener*/
        homeButton.setOnClickListener(homeClickListener);
        // homeButton and workButton fill the destination from stored locations. workMenuButton and
        // menuImage open the add menu or the edit and remove menu.
        workButton.setOnClickListener(workClickListener);
        workMenuButton.setOnClickListener(workMenuClickListener);

        favRouteMenuOne.setOnClickListener(favOneMenuListener1);
        favRouteMenuTwo.setOnClickListener(favTwoMenuListeners);

        recentRouteMenuOne.setOnClickListener(recentOneMenuListener1);
        recentRouteMenuTwo.setOnClickListener(recentTwoMenuListener1);
        swapStationImage.setOnClickListener(swapStationsListener);
        favHeaderOneLayout.setOnClickListener(favOneClickListener);
        favHeaderTwoLayout.setOnClickListener(favTwoClickListener);
        fromLocationInput = findViewById(R.id.autoFromlocation);
        // Suggestions start only after three characters are typed.
        fromLocationInput.setThreshold(3);
        toLocationInput = findViewById(R.id.autoComTexToLoc);
        toLocationInput.setThreshold(3);
        homeLocationText = (TextView) findViewById(R.id.homeLocationTxt);
        workLocationText = (TextView) findViewById(R.id.workLocationTxt);
        favouriteOneText = (TextView) findViewById(R.id.txtfavouritsone);
        favouriteTwoText = (TextView) findViewById(R.id.txtfavouritstwo);
        recentOneText = (TextView) findViewById(R.id.txtrecent);
        recentTwoText = (TextView) findViewById(R.id.txtrecenttwo);

        fromLocationInput.addTextChangedListener(fromTextWatcher);
        toLocationInput.addTextChangedListener(toTextWatcher);


        leaveOptions.add(getResources().getString(R.string.leave_now));
        leaveOptions.add(getResources().getString(R.string.leave_later));

        // Same rule as onBackPressed: leave child 1 first, and finish only from child 0.
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewSwitcher.getDisplayedChild() == 1) {
                    viewSwitcher.setDisplayedChild(0);
                } else {
                    finish();
                }
            }
        });

        // Home location menu, mirroring workMenuClickListener. The "Set Location for Home"
        // placeholder selects the add menu; otherwise the edit and remove menu is shown. Add and
        // edit both store the tag "Home". Remove posts locationtype "1" with the stored home
        // station id under the tag "GetLocationHome".
        menuImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (homeLocationText.getText().toString().equalsIgnoreCase("Set Location for Home")) {
                    PopupMenu popupMenu = new PopupMenu(PlanJourney.this, v);
                    popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            switch (item.getItemId()) {
                                case R.id.item_add:

                                    // now setting tag is home
                                    EncryptedSharedPreferences prefs = PrefsHelper.getInstance(PlanJourney.this);
                                    SharedPreferences.Editor editor = prefs.prefs.edit();
                                    editor.putString(prefs.encryptString("SET_LOCATION_TAG"), prefs.encryptString("Home"));
                                    editor.apply();

                                    return true;

                                default:
                                    return false;
                            }
                        }
                    });
                    popupMenu.inflate(R.menu.popup_menu_add);
                    popupMenu.show();
                } else {
                    PopupMenu popupMenu = new PopupMenu(PlanJourney.this, v);
                    popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            switch (item.getItemId()) {
                                case R.id.item_edit:
                                    // now setting tag is home
                                    EncryptedSharedPreferences prefs = PrefsHelper.getInstance(PlanJourney.this);
                                    SharedPreferences.Editor editor = prefs.prefs.edit();
                                    editor.putString(prefs.encryptString("SET_LOCATION_TAG"), prefs.encryptString("Home"));
                                    editor.apply();
                                    return true;

                                case R.id.item_remove:
                                    if (!homeLocationText.getText().toString().equalsIgnoreCase("Set Location for Home")) {
                                        String userId = PrefsHelper.getInstance(PlanJourney.this).getString("USER_ID", "");
                                        String homeId = PrefsHelper.getInstance(PlanJourney.this).getString("USER_HOME_LOCATION_STATION_ID", "");
                                        HashMap<String, String> paramiter = new HashMap<>();
                                        paramiter.put("mode", "delete");
                                        paramiter.put("UserId", userId);
                                        paramiter.put("locationid", homeId);
                                        paramiter.put("locationtype", "1");

                                        System.out.println("From paramiter : " + paramiter.toString());

                                        ApiClient wallBoardClient = new ApiClient(PlanJourney.this);
                                        wallBoardClient.postSoapRequest(paramiter,
                                                ApiConstants.LOCATION_URL,
                                                "GetLocationHome",
                                                apiCallback
                                        );
                                    }
                                    return true;
                                default:
                                    return false;
                            }
                        }
                    });
                    popupMenu.inflate(R.menu.popup_menu);
                    popupMenu.show();
                }


            }
        });

        // Validates in a fixed order and stops at the first failure, each with its own toast:
        // empty source text, no source station, empty destination text, no destination station.
        // Typed text alone is not enough, because a station object must also be set. If either
        // station id is 0, the click ends with no request and no message.
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fromLocationInput.getText().toString().equalsIgnoreCase("")) {
                    Toast.makeText(PlanJourney.this.context, "Please select source location.", Toast.LENGTH_SHORT).show();
                } else if (fromStation == null) {
                    Toast.makeText(PlanJourney.this.context, "Please enter valid source location.", Toast.LENGTH_SHORT).show();
                } else if (toLocationInput.getText().toString().equalsIgnoreCase("")) {
                    Toast.makeText(PlanJourney.this.context, "Please select destination location.", Toast.LENGTH_SHORT).show();
                } else if (destinationStation == null) {
                    Toast.makeText(PlanJourney.this.context, "Please enter valid destination location.", Toast.LENGTH_SHORT).show();
                } else {
                    if (fromStation == null || destinationStation == null) {
                        Toast.makeText(PlanJourney.this, "Please select source and destination", Toast.LENGTH_SHORT).show();
                    } else {
                        if (fromStation.getStationId() != 0 && destinationStation.getStationId() != 0) {

                            System.out.println(
                                    "From Name : " + fromStation.getStationName() + " From Id : " + fromStation.getStationId() +
                                            "To Name : " + destinationStation.getStationName() + " To Id : " + destinationStation.getStationId()
                            );


                            // Date and time both come from this single Calendar reading, so a
                            // search made across midnight cannot pair one day's date with the next
                            // day's time.
                            Calendar now = Calendar.getInstance();
                            // HOUR_OF_DAY is on a 24-hour clock from 0 to 23, so the text built
                            // below is in 24-hour form.
                            int hour = now.get(Calendar.HOUR_OF_DAY);
                            int minutes = now.get(Calendar.MINUTE);
                            // Hour and minute are joined without zero padding. For example, 9:05
                            // becomes "9:5" and 14:30 becomes "14:30". This unpadded text is what
                            // AppUtils.convertTo12HourFormat receives.
                            String timeDate = hour + ":" + minutes;
                            System.out.println("timeDate : " + timeDate);


                            if (fromStation.getStationId() != 0 && destinationStation.getStationId() != 0) {
                                // Calendar.MONTH counts from 0, so 1 is added before calling
                                // formatScheduleDate.
                                String dateOfJoining = formatScheduleDate(PlanJourney.this, now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH));
                                System.out.println("timeDate : " + timeDate + " dateOfJoining : " + dateOfJoining);
                                System.out.println("source  id : " + fromStation.getStationId() + " dest id : " + destinationStation.getStationId() + " time : " + timeDate);

                                String userId = PrefsHelper.getInstance(PlanJourney.this).getString("USER_ID", "");
                                String hchourOfDay12H = com.pelnovan.nmpml.utils.AppUtils.convertTo12HourFormat(timeDate);

                                // ProgressApiBase supplies the activity, the progress dialog and
                                // the timeoutMs value used below.
                                ProgressApiBase api = new ProgressApiBase(PlanJourney.this);

                                String fromStationId = fromStation.getStationId() + "";
                                String toStationId = destinationStation.getStationId() + "";
                                String scheduleDate = "" + dateOfJoining;
                                // The station ids, date and time are all made strings by
                                // concatenation before they go into the form.
                                String journeyTime = "" + hchourOfDay12H;

                                // When this check on api.activity fails, no request is built and
                                // ScreenHelpers.showNoInternetDialog is called on the same context instead.
                                if (com.pelnovan.nmpml.utils.ScreenHelpers.isNetworkAvailable(api.activity)) {
                                    // The form carries the two station ids, the schedule date and
                                    // the 12-hour journey time under the keys FromLocId, ToLocId,
                                    // ScheduleDate and JourneyTime.
                                    HashMap<String, String> params = new HashMap<>();
                                    params.put("FromLocId", fromStationId);
                                    params.put("ToLocId", toStationId);
                                    params.put("ScheduleDate", scheduleDate);
                                    params.put("JourneyTime", journeyTime);
                                    params.toString();
                                    // A new Volley request queue is created from api.activity for
                                    // each search.
                                    RequestQueue requestQueue = com.android.volley.toolbox.Volley.newRequestQueue(api.activity);
                                    // Method 1 is Volley's POST. Both the success and the error
                                    // listener wrap routeSearchCallback, and a parsed route list
                                    // ends up in its onRoutesFound.
                                    Request<String> request = new FormPostRequest(api, 1,
                                            ApiConstants.SOURCE_DEST_ROUTES_URL,
                                            new SourceDescResponseListener(api, routeSearchCallback),
                                            new PlanJourneyErrorListener(api, routeSearchCallback), params);
                                    // The progress dialog opens before the request is queued, so
                                    // it is already visible when the request starts.
                                    api.progressDialog.show();
                                    // Volley allows one retry here, and each retry adds timeout ×
                                    // 1.0 to the current timeout. With api.timeoutMs at 10000 ms,
                                    // the first try waits 10 s and the retry waits 20 s, so the
                                    // user may wait about 30 s in total.
                                    request.setRetryPolicy(new DefaultRetryPolicy(api.timeoutMs, 1, 1.0F));
                                    // Queuing starts the request; its reply arrives on the
                                    // listeners passed above.
                                    requestQueue.add(request);
                                } else {
                                    com.pelnovan.nmpml.utils.ScreenHelpers.showNoInternetDialog(api.activity);
                                }

                            }
                        }
                    }
                }
            }
        });

        /*Open stop search*/
        stopLayout.setOnClickListener(new View.OnClickListener() {
            // Calling finish() after startActivity removes this screen from the back stack, so
            // pressing back in the stop search does not return here.
            @Override
            public void onClick(View v) {
                Intent stopActivity = new Intent(PlanJourney.this, StopActivity.class);
                startActivity(stopActivity);
                finish();
            }
        });

        /*Open search by service number*/
        routesLayout.setOnClickListener(new View.OnClickListener() {
            // As with the stop search, this screen finishes once the service-number search opens.
            @Override
            public void onClick(View v) {
                Intent busNo = new Intent(PlanJourney.this, SearchByServiceNumber.class);
                startActivity(busNo);
                finish();
            }
        });


        // Tapping the first recent slot replays stored search 0 unless the slot shows "N/A".
        recentOneText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!recentOneText.getText().toString().equalsIgnoreCase("N/A")) {
                    selectRecentSearch(0);
                }
            }
        });
        recentTwoText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!recentTwoText.getText().toString().equalsIgnoreCase("N/A")) {
                    selectRecentSearch(1);
                }
            }
        });

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Fills only the destination from the four stored home values and leaves the source as it is.
     * An empty name or the "Set Location for Home" placeholder, compared with case-sensitive
     * equals, shows a toast instead. Removal through GetLocationHome resets only the stored name
     * to the placeholder, so this test is what keeps the earlier station id from being used again.
     */
    public View.OnClickListener homeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String locationName = PrefsHelper.getInstance(PlanJourney.this).getString("USER_HOME_LOCATION", "");
            String locationStationId = PrefsHelper.getInstance(PlanJourney.this).getString("USER_HOME_LOCATION_STATION_ID", "");
            String loactionLat = PrefsHelper.getInstance(PlanJourney.this).getString("USER_HOME_LOCATION_LAT", "");
            String locationLongi = PrefsHelper.getInstance(PlanJourney.this).getString("USER_HOME_LOCATION_LONGI", "");

            System.out.println("MM_homeLocation:" + locationName);
            if (!locationName.equals("Set Location for Home") && !locationName.equals("")) {
                // The stored station id must be numeric text, because parseInt throws
                // NumberFormatException otherwise.
                int stopId = Integer.parseInt(locationStationId);

                // The StationInfo gets place id "0" and uses the location name as both station
                // name and city name.
                StationInfo info = new StationInfo();
                info.setPlaceID("0");
                info.setStationId(stopId);
                info.setStationName(locationName);
                info.setCityName(locationName);
                info.setLattitude(loactionLat);
                info.setLongitude(locationLongi);
                destinationStation = info;
                toLocationInput.setText(locationName);
            } else {
                Toast.makeText(PlanJourney.this.context, "Please set home location", Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * Same as the home listener but with the work keys and the work placeholder; here both
     * comparisons ignore case.
     */
    public View.OnClickListener workClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String locationName = PrefsHelper.getInstance(PlanJourney.this).getString("USER_WORK_LOCATION", "");
            String locationStationId = PrefsHelper.getInstance(PlanJourney.this).getString("USER_WORK_LOCATION_STATION_ID", "");
            String loactionLat = PrefsHelper.getInstance(PlanJourney.this).getString("USER_WORK_LOCATION_LAT", "");
            String locationLongi = PrefsHelper.getInstance(PlanJourney.this).getString("USER_WORK_LOCATION_LONGI", "");

            if (!locationName.equalsIgnoreCase("") && !locationName.equalsIgnoreCase("Set Location for Work")) {
                int stopId = Integer.parseInt(locationStationId);

                StationInfo info = new StationInfo();
                info.setPlaceID("0");
                info.setStationId(stopId);
                info.setStationName(locationName);
                info.setCityName(locationName);
                info.setLattitude(loactionLat);
                info.setLongitude(locationLongi);
                destinationStation = info;
                toLocationInput.setText(locationName);
            } else {
                Toast.makeText(PlanJourney.this.context, "Please set work location", Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * Fills the destination from the first favourite slot. An empty or "N/A" name does nothing at
     * all, with no toast, unlike the home and work listeners.
     */
    public View.OnClickListener favOneClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String locationName = PrefsHelper.getInstance(PlanJourney.this).getString("USER_FAVOURITE_ONE_STATIONAME", "");
            String locationStationId = PrefsHelper.getInstance(PlanJourney.this).getString("USER_FAVOURITE_ONE_STATION_ID", "");
            String loactionLat = PrefsHelper.getInstance(PlanJourney.this).getString("USER_FAVOURITE_ONE_STATION_LAT", "");
            String locationLongi = PrefsHelper.getInstance(PlanJourney.this).getString("USER_FAVOURITE_ONE_STATION_LAT", "");

            if (!locationName.equalsIgnoreCase("") && !locationName.equalsIgnoreCase("N/A")) {
                int stopId = Integer.parseInt(locationStationId);

                StationInfo info = new StationInfo();
                info.setPlaceID("0");
                info.setStationId(stopId);
                info.setStationName(locationName);
                info.setCityName(locationName);
                info.setLattitude(loactionLat);
                info.setLongitude(locationLongi);
                destinationStation = info;
                toLocationInput.setText(locationName);

            }

        }
    };

    /**
     * Second favourite slot, with the same rules as the first but using the USER_FAVOURITE_TWO
     * keys.
     */
    public View.OnClickListener favTwoClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String locationName = PrefsHelper.getInstance(PlanJourney.this).getString("USER_FAVOURITE_TWO_STATIONAME", "");
            String locationStationId = PrefsHelper.getInstance(PlanJourney.this).getString("USER_FAVOURITE_TWO_STATION_ID", "");
            String loactionLat = PrefsHelper.getInstance(PlanJourney.this).getString("USER_FAVOURITE_TWO_STATION_LAT", "");
            String locationLongi = PrefsHelper.getInstance(PlanJourney.this).getString("USER_FAVOURITE_TWO_STATION_LONGI", "");
            if (!locationName.equalsIgnoreCase("") && !locationName.equalsIgnoreCase("N/A")) {
                int stopId = Integer.parseInt(locationStationId);

                StationInfo info = new StationInfo();
                info.setPlaceID("0");
                info.setStationId(stopId);
                info.setStationName(locationName);
                info.setCityName(locationName);
                info.setLattitude(loactionLat);
                info.setLongitude(locationLongi);
                destinationStation = info;
                toLocationInput.setText(locationName);
            }
        }
    };

    /**
     * Groups the list by route type. A "Direct" item joins the group keyed by its raw id. A
     * "Connected" item joins the group keyed by its connected route, and that group is sorted
     * again with RawIdComparator after each addition. Items of any other type stay out of the map,
     * although the adapter still receives the full list. Example: Direct raw R, then Connected
     * under K, then Direct raw R gives group R with two items and group K with one, in that key
     * order.
     */
    public ProgressApiBase.RouteCallback routeSearchCallback = new RouteSearchCallback(this) {
        @Override
        public void onRoutesFound(ArrayList<GetSourceDescBusesInfo> list) {

            routesByKey = new LinkedHashMap<>();

            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getRouteType().equalsIgnoreCase("Direct")) {
                    if (routesByKey.containsKey(list.get(i).getRawId())) {
                        ArrayList<GetSourceDescBusesInfo> directLists =
                                routesByKey.get(list.get(i).getRawId());
                        directLists.add(list.get(i));

                        routesByKey.put(list.get(i).getRawId(), directLists);
                    } else {
                        ArrayList<GetSourceDescBusesInfo> arrayList = new ArrayList<>();
                        arrayList.add(list.get(i));
                        System.out.println("Row id : " + list.get(i).getRawId());
                        routesByKey.put(list.get(i).getRawId(), arrayList);
                    }
                } else if (list.get(i).getRouteType().equalsIgnoreCase("Connected")) {
                    if (routesByKey.containsKey(list.get(i).getConnectedRoute())) {
                        ArrayList<GetSourceDescBusesInfo> arrayList =
                                routesByKey.get(list.get(i).getConnectedRoute());

                        arrayList.add(list.get(i));

                        Collections.sort(arrayList, new RawIdComparator(PlanJourney.this));

                        routesByKey.put(list.get(i).getConnectedRoute(), arrayList);
                    } else {
                        ArrayList<GetSourceDescBusesInfo> arrayList = new ArrayList<>();
                        arrayList.add(list.get(i));

                        Collections.sort(arrayList, new RawIdComparator(PlanJourney.this));

                        routesByKey.put(list.get(i).getConnectedRoute(), arrayList);
                    }
                }
            }

            // Copies the keys in the LinkedHashMap's insertion order; the adapter uses routeKeys
            // and routesByKey together.
            Set<String> keySet = routesByKey.keySet();
            routeKeys = new ArrayList<>();
            for (String key : keySet) {
                routeKeys.add(key);
            }

            // Shows the list and hides the empty text unconditionally, even when no item formed a
            // group.
            routeListView.setVisibility(View.VISIBLE);
            emptyTextLayout.setVisibility(View.GONE);
            ExpandableRouteAdapter routeAdapter = new ExpandableRouteAdapter(PlanJourney.this, list, routeKeys, routesByKey, routeSelectListener);
            routeListView.setAdapter(routeAdapter);
            routeAdapter.notifyDataSetChanged();
        }
    };

    public TextWatcher fromTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i1, int i2, int i3) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }
    };
    public TextWatcher toTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i1, int i2, int i3) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    /**
     * Called by ExpandableRouteAdapter with one route encoded as five fields joined by "&&": route
     * id, source code, destination code, source station id and destination station id. getValue
     * must split into at least five parts, or indexing arr fails. For "R&&F&&T&&1&&2" the request
     * asks for route R from station 1 to station 2, and F and T become the sheet title.
     */
    public ExpandableRouteAdapter.OnRouteClickListener routeSelectListener = new ExpandableRouteAdapter.OnRouteClickListener() {
        @Override
        public void OnRouteSelection(String getValue) {

            if (fromStation == null) {
                Toast.makeText(context, "Please enter valid source location.", Toast.LENGTH_SHORT).show();
            } else if (destinationStation == null) {
                Toast.makeText(context, "Please enter valid destination location.", Toast.LENGTH_SHORT).show();
            } else {
                System.out.println("MM_GetValue : " + getValue);

                String[] arr = getValue.split("&&");
                String strRouteId = arr[0];
                // These two fields outlive this call, because showJourneyList builds its title
                // from them when the reply arrives.
                fromStationCode = arr[1];
                toStationCode = arr[2];
                String strFromSID = arr[3];
                String strToSID = arr[4];
                System.out.println("MM_strFromSID :" + strFromSID + ",strToSID :" + strToSID);
                EncryptedSharedPreferences prefs = PrefsHelper.getInstance(PlanJourney.this);
                SharedPreferences.Editor editor = prefs.prefs.edit();
                // The formatted names are saved under FROM_LOCATION_NAME and TO_LOCATION_NAME,
                // each with its own editor and apply.
                String formatted = AppUtils.formatStation(fromStationCode);
                editor.putString(prefs.encryptString("FROM_LOCATION_NAME"), prefs.encryptString(formatted));
                editor.apply();


                EncryptedSharedPreferences prefs1 = PrefsHelper.getInstance(PlanJourney.this);
                SharedPreferences.Editor editor1 = prefs1.prefs.edit();
                String formatted1 = AppUtils.formatStation(toStationCode);
                editor1.putString(prefs1.encryptString("TO_LOCATION_NAME"), prefs1.encryptString(formatted1));
                editor1.apply();

                int hour, minutes;
                // Date and time are read fresh from one Calendar reading at selection time, not
                // reused from the original search.
                Calendar now = Calendar.getInstance();
                hour = now.get(Calendar.HOUR_OF_DAY);
                minutes = now.get(Calendar.MINUTE);

                String timeDate = hour + ":" + minutes;
                System.out.println("timeDate : " + timeDate);

                String dateOfJoining = formatScheduleDate(PlanJourney.this, now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH));
                System.out.println("timeDate : " + timeDate + " dateOfJoining : " + dateOfJoining);

                System.out.println("source  id : " + fromStation.getStationId() + " dest id : " + destinationStation.getStationId() + " time : " + timeDate);

                String userId = PrefsHelper.getInstance(PlanJourney.this).getString("USER_ID", "");
                String hchourOfDay12H = com.pelnovan.nmpml.utils.AppUtils.convertTo12HourFormat(timeDate);

                System.out.println("MMM_strArrivalTime : " + arrivalTimeText);
                // The station ids sent here come from getValue, while fromStation and
                // destinationStation are only checked for null above. The reply is tagged
                // "GetBusesByRouteId" and handled by apiCallback.
                HashMap<String, String> paramiter = new HashMap<>();
                paramiter.put("routeid", strRouteId);
                paramiter.put("ScheduleDate", dateOfJoining);
                paramiter.put("UserId", userId);
                paramiter.put("JourneyTime", hchourOfDay12H);
                paramiter.put("FromLocId", strFromSID + "");
                paramiter.put("ToLocId", strToSID + "");

                System.out.println("GET_BUSES_BY_ROUTEID paramiter : " + paramiter.toString());

                ApiClient wallBoardClient = new ApiClient(PlanJourney.this);
                wallBoardClient.postSoapRequest(paramiter,
                        ApiConstants.ROUTE_BY_ID_URL,
                        "GetBusesByRouteId",
                        apiCallback
                );
            }
        }
    };

    /**
     * Exchanges the contents of the two StationInfo objects rather than their references. Both
     * sides are first copied into fresh temporaries, because copying one directly into the other
     * would overwrite a side before its values were read. The inputs then show the swapped names.
     */
    public View.OnClickListener swapStationsListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (fromStation == null || destinationStation == null) {
                Toast.makeText(PlanJourney.this, "Please select source and destination", Toast.LENGTH_SHORT).show();
            } else {
                StationInfo tempFrom = new StationInfo();
                StationInfo tempTo = new StationInfo();
                tempFrom.copyObject(destinationStation);
                tempTo.copyObject(fromStation);
                fromStation.copyObject(tempFrom);
                destinationStation.copyObject(tempTo);
                fromLocationInput.setText(fromStation.getStationName());
                toLocationInput.setText(destinationStation.getStationName());
            }
        }
    };

    /**
     * fromStationCode and toStationCode are written by routeSelectListener and read by
     * showJourneyList, and they stay empty until a route has been chosen.
     */
    public String fromStationCode = "", toStationCode = "", arrivalTimeText = "";

    /**
     * One callback for every postSoapRequest made here. The second argument of each method is the
     * tag sent with the request, and the if chain over that tag picks the handler. onError shows a
     * toast only for the two route tags; other failures are only printed.
     */
    public ApiClient.StringCallback apiCallback = new ApiClient.StringCallback() {
        @Override
        public void onError(String errorType, String res) {
            try {
                System.out.println("GetRoutesByFromToStation errortype : " + errorType + " res : " + res);
                if (TextUtils.equals(res, "GetRoutesByFromToStation")) {
                    Toast.makeText(PlanJourney.this, "Routes not found", Toast.LENGTH_SHORT).show();
                }
                if (TextUtils.equals(res, "GetBusesByRouteId")) {
                    Toast.makeText(PlanJourney.this, "Routes not found", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onSuccess(String response, String res) {
            System.out.println("GetRoutesByFromToStation : " + response + " res : " + res);
            // Route trip reply, a JSON array of trips. Text that is not valid JSON is shown as the
            // toast message itself, and an empty array gives "NO BUS AVAILABLE". A field that is
            // present with the wrong type, such as non-numeric RouteId, makes getInt throw; the
            // catch then drops the whole reply and no sheet is shown.
            if (TextUtils.equals(res, "GetRoutesByFromToStation")) {
                try {
                    if (AppUtils.isValidJson(response)) {
                        org.json.JSONArray jsonArray = new org.json.JSONArray(response);
                        System.out.println("GetSourceDesBusesApi 2: " + jsonArray);
                        if (jsonArray.length() == 0) {
                            Toast.makeText(PlanJourney.this, "NO BUS AVAILABLE", Toast.LENGTH_SHORT).show();
                            googleMap.clear();
                        } else {
                            // The list is replaced only for a non-empty array, so after an empty
                            // reply journeyModels still holds the previous trips.
                            journeyModels = new ArrayList<>();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                PlanJourneyModel model = new PlanJourneyModel();

                                org.json.JSONObject jsonObj = jsonArray.getJSONObject(i);

                                // Each field falls back to 0 for numbers and "NA" for text
                                // whenever the has(...) test fails, so every model carries a value
                                // for every field.
                                if (jsonObj.has("IsFavourite")) {
                                    model.setIsFavourite(jsonObj.getInt("IsFavourite"));
                                } else {
                                    model.setIsFavourite(0);
                                }
                                if (jsonObj.has("RouteId")) {
                                    model.setRouteId(jsonObj.getInt("RouteId"));
                                } else {
                                    model.setRouteId(0);
                                }
                                if (jsonObj.has("RouteName")) {
                                    model.setRouteName(jsonObj.getString("RouteName"));
                                } else {
                                    model.setRouteName("NA");
                                }
                                if (jsonObj.has("TripId")) {
                                    model.setTripId(jsonObj.getInt("TripId"));
                                } else {
                                    model.setTripId(0);
                                }
                                if (jsonObj.has("BusNo")) {
                                    model.setBusNo(jsonObj.getString("BusNo"));
                                } else {
                                    model.setBusNo("NA");
                                }
                                if (jsonObj.has("route_type_name")) {
                                    model.setBusServiceType(jsonObj.getString("route_type_name"));
                                } else {
                                    model.setBusServiceType("NA");
                                }
                                if (jsonObj.has("ETATime")) {
                                    model.setETATime(jsonObj.getString("ETATime"));
                                } else {
                                    model.setETATime("NA");
                                }
                                if (jsonObj.has("ArrivalTime")) {
                                    model.setArrivalTime(jsonObj.getString("ArrivalTime"));
                                } else {
                                    model.setArrivalTime("NA");
                                }
                                if (jsonObj.has("Distance")) {
                                    model.setDistance(jsonObj.getString("Distance"));
                                } else {
                                    model.setDistance("NA");
                                }
                                // One model is added per element, so the list length equals the
                                // array length.
                                journeyModels.add(model);
                            }
                            if (journeyModels.size() > 0) {
                                showJourneyList(journeyModels);
                            }
                        }
                    } else {
                        Toast.makeText(PlanJourney.this, response, Toast.LENGTH_SHORT).show();
                        googleMap.clear();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (TextUtils.equals(res, "GetBusesByRouteId")) {
                // Parses the same trip fields as the branch above, plus BusRunningStatus, which is
                // set only when present; otherwise the model keeps the value it had when
                // constructed. This branch does not touch googleMap.
                try {
                    if (AppUtils.isValidJson(response)) {
                        org.json.JSONArray jsonArray = new org.json.JSONArray(response);
                        System.out.println("GetBusesByRouteId " + jsonArray);
                        if (jsonArray.length() == 0) {
                            Toast.makeText(PlanJourney.this, "NO BUS AVAILABLE", Toast.LENGTH_SHORT).show();
                        } else {
                            journeyModels = new ArrayList<>();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                PlanJourneyModel model = new PlanJourneyModel();

                                org.json.JSONObject jsonObj = jsonArray.getJSONObject(i);

                                if (jsonObj.has("IsFavourite")) {
                                    model.setIsFavourite(jsonObj.getInt("IsFavourite"));
                                } else {
                                    model.setIsFavourite(0);
                                }
                                if (jsonObj.has("RouteId")) {
                                    model.setRouteId(jsonObj.getInt("RouteId"));
                                } else {
                                    model.setRouteId(0);
                                }
                                if (jsonObj.has("RouteName")) {
                                    model.setRouteName(jsonObj.getString("RouteName"));
                                } else {
                                    model.setRouteName("NA");
                                }
                                if (jsonObj.has("TripId")) {
                                    model.setTripId(jsonObj.getInt("TripId"));
                                } else {
                                    model.setTripId(0);
                                }
                                if (jsonObj.has("BusNo")) {
                                    model.setBusNo(jsonObj.getString("BusNo"));
                                } else {
                                    model.setBusNo("NA");
                                }
                                if (jsonObj.has("route_type_name")) {
                                    model.setBusServiceType(jsonObj.getString("route_type_name"));
                                } else {
                                    model.setBusServiceType("NA");
                                }
                                if (jsonObj.has("ETATime")) {
                                    model.setETATime(jsonObj.getString("ETATime"));
                                } else {
                                    model.setETATime("NA");
                                }
                                if (jsonObj.has("ArrivalTime")) {
                                    model.setArrivalTime(jsonObj.getString("ArrivalTime"));
                                } else {
                                    model.setArrivalTime("NA");
                                }
                                if (jsonObj.has("Distance")) {
                                    model.setDistance(jsonObj.getString("Distance"));
                                } else {
                                    model.setDistance("NA");
                                }
                                if (jsonObj.has("BusRunningStatus")) {
                                    model.setBusrunningstatus(jsonObj.getString("BusRunningStatus"));
                                }
                                journeyModels.add(model);
                            }
                            if (journeyModels.size() > 0) {
                                showJourneyList(journeyModels);
                            }
                        }
                    } else {
                        Toast.makeText(PlanJourney.this, response, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (TextUtils.equals(res, "GetLocation")) {
                // Saved-locations reply. An element with Status "0" shows its Message. An element
                // with Status "1" is sorted by locationtype into home, work or favourites. Other
                // statuses, other types and elements without locationtype are ignored.
                System.out.println("GetLocation Response : " + response);
                try {
                    org.json.JSONArray jsonArray = new org.json.JSONArray(response);
                    int i;
                    // favCount alternates favourites between the two slots: the first goes to slot
                    // one, the second to slot two, and the third back to slot one, overwriting the
                    // first, and so on.
                    int favCount = 0;
                    for (i = 0; i < jsonArray.length(); i++) {
                        org.json.JSONObject jsonObject = jsonArray.getJSONObject(i);
                        String status = jsonObject.getString("Status");
                        // Status is required in every element, and Message when Status is "0".
                        // getString throws on a missing key, and the catch then abandons the
                        // remaining elements.
                        if (TextUtils.equals(status, "0")) {
                            String msg = jsonObject.getString("Message");
                            Toast.makeText(PlanJourney.this, msg, Toast.LENGTH_SHORT).show();
                        } else if (TextUtils.equals(status, "1")) {
                            if (jsonObject.has("locationtype")) {
                                String locType = jsonObject.getString("locationtype");
                                // locationtype is lower-cased before the comparison, so "Home" and
                                // "HOME" both match.
                                if (TextUtils.equals(locType.toLowerCase(), "home")) {
                                    String stationName = jsonObject.getString("StationName");
                                    String stationId = jsonObject.getString("StationId");
                                    String lat = jsonObject.getString("Latitude");
                                    String long1 = jsonObject.getString("Longitude");
                                    homeLocationText.setText(stationName);

                                    // Each value is written with its own editor and apply; the
                                    // name on screen and the stored name come from the same
                                    // StationName.
                                    EncryptedSharedPreferences.EncryptedEditor editor = PrefsHelper.getInstance(PlanJourney.this).newEditor();
                                    editor.putEncryptedString("USER_HOME_LOCATION", stationName);
                                    editor.apply();

                                    EncryptedSharedPreferences.EncryptedEditor editor1 = PrefsHelper.getInstance(PlanJourney.this).newEditor();
                                    editor1.putEncryptedString("USER_HOME_LOCATION_STATION_ID", stationId);
                                    editor1.apply();

                                    EncryptedSharedPreferences.EncryptedEditor editor2 = PrefsHelper.getInstance(PlanJourney.this).newEditor();
                                    editor2.putEncryptedString("USER_HOME_LOCATION_LAT", lat);
                                    editor2.apply();

                                    EncryptedSharedPreferences.EncryptedEditor editor3 = PrefsHelper.getInstance(PlanJourney.this).newEditor();
                                    editor3.putEncryptedString("USER_HOME_LOCATION_LONGI", long1);
                                    editor3.apply();

                                } else if (TextUtils.equals(locType.toLowerCase(), "work")) {
                                    String stationName = jsonObject.getString("StationName");
                                    String stationId = jsonObject.getString("StationId");
                                    String lat = jsonObject.getString("Latitude");
                                    String long1 = jsonObject.getString("Longitude");

                                    workLocationText.setText(stationName);
                                    EncryptedSharedPreferences.EncryptedEditor editor = PrefsHelper.getInstance(PlanJourney.this).newEditor();
                                    editor.putEncryptedString("USER_WORK_LOCATION", stationName);
                                    editor.apply();

                                    EncryptedSharedPreferences.EncryptedEditor editor1 = PrefsHelper.getInstance(PlanJourney.this).newEditor();
                                    editor1.putEncryptedString("USER_WORK_LOCATION_STATION_ID", stationId);
                                    editor1.apply();

                                    EncryptedSharedPreferences.EncryptedEditor editor2 = PrefsHelper.getInstance(PlanJourney.this).newEditor();
                                    editor2.putEncryptedString("USER_WORK_LOCATION_LAT", lat);
                                    editor2.apply();

                                    EncryptedSharedPreferences.EncryptedEditor editor3 = PrefsHelper.getInstance(PlanJourney.this).newEditor();
                                    editor3.putEncryptedString("USER_WORK_LOCATION_LONGI", long1);
                                    editor3.apply();
                                } else if (TextUtils.equals(locType.toLowerCase(), "favourites")) {
                                    // Any favourites element reveals the favourites area and hides
                                    // the no-favourite placeholder.
                                    favAvailableLayout.setVisibility(View.VISIBLE);
                                    noFavLayout.setVisibility(View.GONE);
                                    if (favCount == 0) {
                                        favOneLayout.setVisibility(View.VISIBLE);
                                        noFavLayout.setVisibility(View.GONE);
                                        String stationId = jsonObject.getString("StationId");
                                        String lat = jsonObject.getString("Latitude");
                                        String long1 = jsonObject.getString("Longitude");
                                        String stationName = jsonObject.getString("StationName");
                                        favouriteOneText.setText(stationName);

                                        EncryptedSharedPreferences.EncryptedEditor editor = PrefsHelper.getInstance(PlanJourney.this).newEditor();
                                        // The stored favourite name is trimmed while the text view
                                        // shows StationName untrimmed; the favourite click
                                        // listeners read the trimmed stored value.
                                        editor.putEncryptedString("USER_FAVOURITE_ONE_STATIONAME", jsonObject.getString("StationName").trim());
                                        editor.apply();

                                        EncryptedSharedPreferences.EncryptedEditor editor1 = PrefsHelper.getInstance(PlanJourney.this).newEditor();
                                        editor1.putEncryptedString("USER_FAVOURITE_ONE_STATION_ID", stationId);
                                        editor1.apply();

                                        EncryptedSharedPreferences.EncryptedEditor editor2 = PrefsHelper.getInstance(PlanJourney.this).newEditor();
                                        editor2.putEncryptedString("USER_FAVOURITE_ONE_STATION_LAT", lat);
                                        editor2.apply();

                                        EncryptedSharedPreferences.EncryptedEditor editor3 = PrefsHelper.getInstance(PlanJourney.this).newEditor();
                                        editor3.putEncryptedString("USER_FAVOURITE_ONE_STATION_LAT", long1);
                                        editor3.apply();
                                        favCount = 1;
                                    } else {
                                        favTwoLayout.setVisibility(View.VISIBLE);
                                        noFavLayout.setVisibility(View.GONE);
                                        String stationId = jsonObject.getString("StationId");
                                        String lat = jsonObject.getString("Latitude");
                                        String long1 = jsonObject.getString("Longitude");
                                        String stationName = jsonObject.getString("StationName");
                                        favouriteTwoText.setText(stationName);

                                        EncryptedSharedPreferences.EncryptedEditor editor = PrefsHelper.getInstance(PlanJourney.this).newEditor();
                                        editor.putEncryptedString("USER_FAVOURITE_TWO_STATIONAME", jsonObject.getString("StationName").trim());
                                        editor.apply();

                                        EncryptedSharedPreferences.EncryptedEditor editor1 = PrefsHelper.getInstance(PlanJourney.this).newEditor();
                                        editor1.putEncryptedString("USER_FAVOURITE_TWO_STATION_ID", stationId);
                                        editor1.apply();

                                        EncryptedSharedPreferences.EncryptedEditor editor2 = PrefsHelper.getInstance(PlanJourney.this).newEditor();
                                        editor2.putEncryptedString("USER_FAVOURITE_TWO_STATION_LAT", lat);
                                        editor2.apply();

                                        EncryptedSharedPreferences.EncryptedEditor editor3 = PrefsHelper.getInstance(PlanJourney.this).newEditor();
                                        editor3.putEncryptedString("USER_FAVOURITE_TWO_STATION_LONGI", long1);
                                        editor3.apply();
                                        favCount = 0;
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                    System.out.println("ERROR==> " + e2);
                }
            } else if (TextUtils.equals(res, "GetLocationHome")) {
                // Deletion reply, where the outcome is read from Message. "200" resets the stored
                // home name and the text to the "Set Location for Home" placeholder, which sends
                // the next menuImage tap to the add menu and blocks homeClickListener. "100" and
                // "500" only show a toast, and other messages are ignored. The station id,
                // latitude and longitude keys stay stored.
                try {
                    if (AppUtils.isValidJson(response)) {
                        org.json.JSONArray jsonArray = new org.json.JSONArray(response);
                        if (jsonArray.length() != 0) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                org.json.JSONObject jsonObj = jsonArray.getJSONObject(i);
                                // Status and Message must both be present, because getString
                                // throws on a missing key and the catch abandons the rest of the
                                // array.
                                String status = jsonObj.getString("Status");
                                String msg = jsonObj.getString("Message");
                                if (msg.equalsIgnoreCase("200")) {
                                    EncryptedSharedPreferences.EncryptedEditor editor = PrefsHelper.getInstance(PlanJourney.this).newEditor();
                                    editor.putEncryptedString("USER_HOME_LOCATION", "Set Location for Home");
                                    editor.apply();
                                    homeLocationText.setText("Set Location for Home");
                                    Toast.makeText(PlanJourney.this, "Home location removed successfully", Toast.LENGTH_SHORT).show();
                                } else if (msg.equalsIgnoreCase("100")) {
                                    Toast.makeText(PlanJourney.this, "Already deleted home location", Toast.LENGTH_SHORT).show();
                                } else if (msg.equalsIgnoreCase("500")) {
                                    Toast.makeText(PlanJourney.this, "Some problem occured. Please try again", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    }
                } catch (Exception e3) {
                    e3.printStackTrace();
                }
            } else if (TextUtils.equals(res, "GetLocationWork")) {
                // Same handling as the home reply, for the work keys and workLocationText.
                try {
                    if (AppUtils.isValidJson(response)) {
                        org.json.JSONArray jsonArray = new org.json.JSONArray(response);
                        if (jsonArray.length() != 0) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                org.json.JSONObject jsonObj = jsonArray.getJSONObject(i);
                                String status = jsonObj.getString("Status");
                                String msg = jsonObj.getString("Message");
                                if (msg.equalsIgnoreCase("200")) {
                                    EncryptedSharedPreferences.EncryptedEditor editor = PrefsHelper.getInstance(PlanJourney.this).newEditor();
                                    editor.putEncryptedString("USER_WORK_LOCATION", "Set Location for Work");
                                    editor.apply();
                                    workLocationText.setText("Set Location for Work");
                                    Toast.makeText(PlanJourney.this, "Work location removed successfully", Toast.LENGTH_SHORT).show();
                                } else if (msg.equalsIgnoreCase("100")) {
                                    Toast.makeText(PlanJourney.this, "Already deleted work location", Toast.LENGTH_SHORT).show();
                                } else if (msg.equalsIgnoreCase("500")) {
                                    Toast.makeText(PlanJourney.this, "Some problem occured. Please try again", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    }
                } catch (Exception e4) {
                    e4.printStackTrace();
                }
            } else if (TextUtils.equals(res, "RemoveFavOne")) {
                // On "200" the first slot is hidden and its text set to "N/A", which the favourite
                // listeners treat as empty. The no-favourite placeholder returns only when the
                // second slot also reads "N/A". The favourite preference keys stay as they were
                // stored.
                try {
                    if (AppUtils.isValidJson(response)) {
                        org.json.JSONArray jsonArray = new org.json.JSONArray(response);
                        if (jsonArray.length() != 0) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                org.json.JSONObject jsonObj = jsonArray.getJSONObject(i);
                                String status = jsonObj.getString("Status");
                                String msg = jsonObj.getString("Message");
                                if (msg.equalsIgnoreCase("200")) {
                                    favOneLayout.setVisibility(View.GONE);
                                    favouriteOneText.setText("N/A");
                                    if (favouriteTwoText.getText().toString().equalsIgnoreCase("N/A")) {
                                        noFavLayout.setVisibility(View.VISIBLE);
                                    }
                                    Toast.makeText(PlanJourney.this, "Favourite removed successfully", Toast.LENGTH_SHORT).show();
                                } else if (msg.equalsIgnoreCase("100")) {
                                    Toast.makeText(PlanJourney.this, "Already deleted favourite", Toast.LENGTH_SHORT).show();
                                } else if (msg.equalsIgnoreCase("500")) {
                                    Toast.makeText(PlanJourney.this, "Some problem occured. Please try again", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    }
                } catch (Exception e5) {
                    e5.printStackTrace();
                }
            } else if (TextUtils.equals(res, "RemoveFavTwo")) {
                // Mirror of RemoveFavOne for the second slot, bringing back the placeholder only
                // when the first slot also reads "N/A".
                try {
                    if (AppUtils.isValidJson(response)) {
                        org.json.JSONArray jsonArray = new org.json.JSONArray(response);
                        if (jsonArray.length() != 0) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                org.json.JSONObject jsonObj = jsonArray.getJSONObject(i);
                                String status = jsonObj.getString("Status");
                                String msg = jsonObj.getString("Message");
                                if (msg.equalsIgnoreCase("200")) {
                                    favTwoLayout.setVisibility(View.GONE);
                                    favouriteTwoText.setText("N/A");
                                    if (favouriteOneText.getText().toString().equalsIgnoreCase("N/A")) {
                                        noFavLayout.setVisibility(View.VISIBLE);
                                    }
                                    Toast.makeText(PlanJourney.this, "Favourite removed successfully", Toast.LENGTH_SHORT).show();
                                } else if (msg.equalsIgnoreCase("100")) {
                                    Toast.makeText(PlanJourney.this, "Already deleted favourite.", Toast.LENGTH_SHORT).show();
                                } else if (msg.equalsIgnoreCase("500")) {
                                    Toast.makeText(PlanJourney.this, "Some problem occured. Please try again", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    }
                } catch (Exception e6) {
                    e6.printStackTrace();
                }
            } else {
                boolean equals = TextUtils.equals(res, "GetBusFromSourceToDestination_Connected");
            }
        }

    };
    private ArrayList<String> arrivalTimeList = new ArrayList<>();
    private ArrayList<GetSourceDescBusesInfo> busesInfo = new ArrayList<>();
    private ArrayList<GetSourceDescBusesInfo> connectedBusesInfo = new ArrayList<>();
    /**
     * Parsed copy of the stored recent array, rebuilt by both selectRecentSearch and
     * refreshRecentSearches.
     */
    ArrayList<RecentSearch> recentSearchList = new ArrayList<>();
    public int counter = 0;
    public String pendingText = "";

    /**
     * Replays stored recent search num. USER_RECENT must hold a non-empty JSON array, and each
     * element becomes a RecentSearch carrying only the fields present. Element num becomes two
     * StationInfo objects, each with place id "0" and its name used as both station and city name.
     * The inputs show the names, the fields are assigned, and searchButton.callOnClick runs the
     * normal validation and request. The fields must be set before callOnClick because the search
     * reads them. A num past the end does nothing; a non-numeric id throws and is caught and
     * printed.
     */
    public void selectRecentSearch(int num){
        try{
            String recentString= PrefsHelper.getInstance(PlanJourney.this).getString("USER_RECENT","");
            // An empty stored value means no recent searches are saved, and nothing happens.
            if(!recentString.equalsIgnoreCase("")){
                if (AppUtils.isValidJson(recentString)){
                    org.json.JSONArray jsonArray= new org.json.JSONArray(recentString);
                    if (jsonArray.length()!=0){
                        recentSearchList= new ArrayList<>();
                        for (int i=0;i<jsonArray.length();i++){
                            org.json.JSONObject jsonObject = jsonArray.getJSONObject(i);
                            RecentSearch search= new RecentSearch();
                            if (jsonObject.has("FromSId")) {
                                search.setFromSId(jsonObject.get("FromSId").toString());
                            }
                            if (jsonObject.has("FromSName")) {
                                search.setFromSName(jsonObject.get("FromSName").toString());
                            }
                            if (jsonObject.has("FromSLat")) {
                                search.setFromSLat(jsonObject.get("FromSLat").toString());
                            }
                            if (jsonObject.has("FromSLongi")) {
                                search.setFromSLongi(jsonObject.get("FromSLongi").toString());
                            }
                            if (jsonObject.has("ToSId")) {
                                search.setToSId(jsonObject.get("ToSId").toString());
                            }
                            if (jsonObject.has("ToSName")) {
                                search.setToSName(jsonObject.get("ToSName").toString());
                            }
                            if (jsonObject.has("ToSLat")) {
                                search.setToSLat(jsonObject.get("ToSLat").toString());
                            }
                            if (jsonObject.has("ToSLongi")) {
                                search.setToSLongi(jsonObject.get("ToSLongi").toString());
                            }

                            recentSearchList.add(search);
                        }

                        if (recentSearchList.size() > 0) {
                            for (int i=0;i<recentSearchList.size();i++){
                                // Only the element whose index equals num is used, so the loop
                                // acts like a bounds-checked get(num).
                                if (i == num){
                                    int fromSId= Integer.parseInt(recentSearchList.get(i).getFromSId());
                                    String stopName= recentSearchList.get(i).getFromSName();

                                    String stopLatitude= recentSearchList.get(i).getFromSLat();
                                    String stopLongitude= recentSearchList.get(i).getFromSLongi();
                                    StationInfo tempFrom = new StationInfo();
                                    tempFrom.setPlaceID("0");
                                    tempFrom.setStationId(fromSId);
                                    tempFrom.setStationName(stopName);
                                    tempFrom.setCityName(stopName);
                                    tempFrom.setLattitude(stopLatitude);
                                    tempFrom.setLongitude(stopLongitude);

                                    int toSId= Integer.parseInt(recentSearchList.get(i).getToSId());
                                    String stopName1= recentSearchList.get(i).getToSName();
                                    String stopLatitude1= recentSearchList.get(i).getToSLat();
                                    String stopLongitude1= recentSearchList.get(i).getToSLongi();
                                    StationInfo tempTo = new StationInfo();
                                    tempTo.setPlaceID("0");
                                    tempTo.setStationId(toSId);
                                    tempTo.setStationName(stopName1);
                                    tempTo.setCityName(stopName1);
                                    tempTo.setLattitude(stopLatitude1);
                                    tempTo.setLongitude(stopLongitude1);

                                    fromLocationInput.setText(recentSearchList.get(i).getFromSName());
                                    toLocationInput.setText(recentSearchList.get(i).getToSName());
                                    fromStation = tempFrom;
                                    destinationStation = tempTo;
                                    searchButton.callOnClick();
                                }
                            }
                        }

                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Deletes element num from the stored recent array, writes the rest back under USER_RECENT,
     * then redraws the slots. Later elements shift down one place: removing index 0 from three
     * searches moves the old index 1 to 0 and the old index 2 to 1, which then shows in the second
     * slot. Empty or invalid stored text leaves storage untouched and shows no toast.
     */
    public void removeRecentSearch(int num){
        try{
            String recentString= PrefsHelper.getInstance(PlanJourney.this).getString("USER_RECENT","");
            if(!recentString.equalsIgnoreCase("")){
                if (AppUtils.isValidJson(recentString)){
                    org.json.JSONArray jsonArray= new org.json.JSONArray(recentString);
                    // org.json's remove(index) shifts every later element down by one.
                    jsonArray.remove(num);
                    String result= jsonArray.toString();

                    EncryptedSharedPreferences prefs = PrefsHelper.getInstance(PlanJourney.this);
                    SharedPreferences.Editor editor = prefs.prefs.edit();
                    String value = "" + result;
                    // Key and value both pass through encryptString, the same way showJourneyList
                    // stores its values.
                    editor.putString(prefs.encryptString("USER_RECENT"), prefs.encryptString(value));
                    editor.apply();
                    Toast.makeText(context ,"Recent removed successfully." , Toast.LENGTH_SHORT).show();
                    refreshRecentSearches();
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Resets both recent slots to "N/A", hides them and shows the no-recent placeholder before
     * reading storage, so a shorter or empty list leaves no stale slot on screen. Only elements 0
     * and 1 are displayed, each as its formatted source and destination joined by a hyphen; any
     * further elements stay in storage and in recentSearchList.
     */
    public void refreshRecentSearches(){
        try{
            recentOneText.setText("N/A");
            recentTwoText.setText("N/A");
            recentAvailableLayout.setVisibility(View.GONE);
            recentOneLayout.setVisibility(View.GONE);
            recentTwoLayout.setVisibility(View.GONE);
            noRecentLayout.setVisibility(View.VISIBLE);
            String recentString= PrefsHelper.getInstance(PlanJourney.this).getString("USER_RECENT","");
            if(!recentString.equalsIgnoreCase("")){
                if (AppUtils.isValidJson(recentString)){
                    org.json.JSONArray jsonArray= new org.json.JSONArray(recentString);
                    // A non-empty array reveals the recent area; an empty one keeps the reset
                    // state set above.
                    if (jsonArray.length()!=0){
                        recentAvailableLayout.setVisibility(View.VISIBLE);
                        noRecentLayout.setVisibility(View.GONE);
                        recentSearchList= new ArrayList<>();
                        for (int i=0;i<jsonArray.length();i++){
                            org.json.JSONObject jsonObject = jsonArray.getJSONObject(i);
                            RecentSearch search= new RecentSearch();
                            if (jsonObject.has("FromSId")) {
                                search.setFromSId(jsonObject.get("FromSId").toString());
                            }
                            if (jsonObject.has("FromSName")) {
                                search.setFromSName(jsonObject.get("FromSName").toString());
                            }
                            if (jsonObject.has("FromSLat")) {
                                search.setFromSLat(jsonObject.get("FromSLat").toString());
                            }
                            if (jsonObject.has("FromSLongi")) {
                                search.setFromSLongi(jsonObject.get("FromSLongi").toString());
                            }
                            if (jsonObject.has("ToSId")) {
                                search.setToSId(jsonObject.get("ToSId").toString());
                            }
                            if (jsonObject.has("ToSName")) {
                                search.setToSName(jsonObject.get("ToSName").toString());
                            }
                            if (jsonObject.has("ToSLat")) {
                                search.setToSLat(jsonObject.get("ToSLat").toString());
                            }
                            if (jsonObject.has("ToSLongi")) {
                                search.setToSLongi(jsonObject.get("ToSLongi").toString());
                            }
                            recentSearchList.add(search);
                        }
                        if (recentSearchList.size() > 0) {
                            for (int i=0;i<recentSearchList.size();i++){
                                if (i==0){
                                    recentOneLayout.setVisibility(View.VISIBLE);
                                    noRecentLayout.setVisibility(View.GONE);
                                    String fromFullStationOne =  AppUtils.formatStation(recentSearchList.get(i).getFromSName());
                                    String toFullStationOne =  AppUtils.formatStation(recentSearchList.get(i).getToSName());
                                    recentOneText.setText(fromFullStationOne+"-"+toFullStationOne);
                                }else if (i==1){
                                    recentTwoLayout.setVisibility(View.VISIBLE);
                                    noRecentLayout.setVisibility(View.GONE);
                                    String fromFullStationTwo =  AppUtils.formatStation(recentSearchList.get(i).getFromSName());
                                    String toFullStationTwo =  AppUtils.formatStation(recentSearchList.get(i).getToSName());
                                    recentTwoText.setText(fromFullStationTwo+"-"+toFullStationTwo);
                                }
                            }
                        }
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

}
