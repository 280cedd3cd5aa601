/*
 * Lets a signed-in user pick a from stop, a to stop and optional service types, then starts a
 * route search; it also lists the user's recent searches and an announcement banner. Stop and
 * service choices come back through DialogFragmentForResultReceive callbacks that fill
 * fromStation, toStation, selectedServiceList and selectedServiceIds. The search button validates
 * both stops, saves their names in encrypted preferences, starts
 * SearchRouteBetweenStationsActivity with them and clears the form. Recent searches load in
 * onResume while recentSearches is empty, and an auth failure triggers a token request that
 * re-enters loadRecentSearches through refreshRecentSearches. EmergencyMessages reports back
 * through onEmergencyMessageFound, which shows or hides the banner.
 */
package com.pelnovan.nmpml.activity.bus_between_two_location;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.pelnovan.nmpml.utils.ScreenHelpers;

import com.google.android.gms.maps.model.LatLng;
import com.pelnovan.nmpml.EmergencyMessages;
import com.pelnovan.nmpml.activity.AccountActivationActivity;
import com.pelnovan.nmpml.activity.bus_between_two_location.adapters.RecentSearchAdapter;
import com.pelnovan.nmpml.api.ApiClient;
import com.pelnovan.nmpml.api.BaseResponse;
import com.pelnovan.nmpml.api.UserTokenRequest;
import com.pelnovan.nmpml.api.bean.EmergencyMessageInfo;
import com.pelnovan.nmpml.api.bean.FavouriteItemResponse;
import com.pelnovan.nmpml.api.bean.RecentSearchBetweenStations;
import com.pelnovan.nmpml.api.bean.RecentSearchListResponse;
import com.pelnovan.nmpml.api.bean.ServiceListModel;
import com.pelnovan.nmpml.api.bean.StationsList;
import com.pelnovan.nmpml.constants.ApiConstants;
import com.pelnovan.nmpml.utils.AppUtils;
import com.pelnovan.nmpml.utils.DialogFragmentForResultReceive;
import com.pelnovan.nmpml.utils.PrefsHelper;
import com.pelnovan.nmpml.utils.EncryptedSharedPreferences;
import com.nmpml.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class BusBetweenTwoLocationActivity extends AccountActivationActivity implements View.OnClickListener, EmergencyMessages.EmergencyMessageCallback {

    public RecyclerView recentSearchList;
    public TextView announcementText, currentLocationText, fromStationNameText, toStationNameText, serviceNamesText, recentCountText, filterServiceBtn;
    public LinearLayout announcementLayout, fromStationBtn, toStationBtn, searchBusBtn, swipeBtn, recentTitleLayout, dataNotFoundLayout;
    public ImageView homeBtn, favBtn;
    public ProgressBar progressBar;
    public StationsList fromStation, toStation;
    /**
     * Holds the services last returned by ServiceTypeListActivity and is sent back to it as an
     * extra so it can preselect them. It is null until the first choice, and a search does not
     * clear it.
     */
    public ArrayList<ServiceListModel> selectedServiceList;
    /**
     * Comma-separated service type ids sent as the serviceId extra. The value starts as "0", but a
     * search or an empty filter result sets it to "", so later searches send "" until services are
     * chosen again.
     */
    public String selectedServiceIds = "0";
    /**
     * Accumulates results: onSuccess appends rather than replaces. onResume loads only while this
     * list is empty, which keeps each resume from adding the same entries again.
     */
    public ArrayList<RecentSearchBetweenStations> recentSearches = new ArrayList<>();
    public FrameLayout recentFrame;
    public NestedScrollView scrollView;

    /**
     * Static entry used from the token-refresh callback to rerun the load on the given activity.
     */
    public static void refreshRecentSearches(BusBetweenTwoLocationActivity activity) {
        activity.loadRecentSearches();
    }

    /**
     * Requests the user's recent searches with a bearer token. A stored user id of zero or below
     * sends nothing and leaves the list as it is. The AuthKey is the base64 SHA-256 of the user id
     * joined to a fixed suffix. Success feeds setRecentAdapter, an auth failure starts a token
     * refresh, and an error changes nothing.
     */
    public final void loadRecentSearches() {
        try {
            if (PrefsHelper.getUserId(this) > 0) {
                HashMap<String, Object> params = new HashMap<>();
                params.put("Type", 1);
                params.put("userid", PrefsHelper.getUserId(this));
                params.put("AuthKey", AppUtils.base64Sha256(PrefsHelper.getUserId(this) + "YOUR_AUTH_SALT"));

                new ApiClient(this)
                        .requestJsonWithBearerToken(
                                1,
                                params,
                                ApiConstants.GET_RECENT_SEARCHES,
                                new ApiClient.AuthAwareCallback() {
                                    @Override
                                    public void onSuccess(BaseResponse response, String message) {
                                        if (response != null && response.isIssuccess()) {

                                            // The cast holds because
                                            // RecentSearchListResponse.class is passed as the
                                            // response type in the last argument.
                                            RecentSearchListResponse res = (RecentSearchListResponse) response;
                                            List<RecentSearchBetweenStations> list = res.getRecentSearchBetweenStationsList();

                                            // New entries are added to everything already held,
                                            // and then the adapter is rebuilt from the whole
                                            // accumulated list.
                                            recentSearches.addAll(list);
                                            BusBetweenTwoLocationActivity.this.setRecentAdapter(recentSearches);
                                        }
                                    }

                                    @Override
                                    public void onAuthFailure() {
                                        try {
                                            new UserTokenRequest(BusBetweenTwoLocationActivity.this, ApiConstants.USER_TOKEN, false, null, new UserTokenRequest.UserTokenCallback() {
                                                        @Override
                                                        public void onResult(boolean success, String message) {
                                                            if (success) {
                                                                System.out.println("Tokenfound");
                                                                BusBetweenTwoLocationActivity.refreshRecentSearches(BusBetweenTwoLocationActivity.this);
                                                            }
                                                        }

                                                        @Override
                                                        public void onInternetConnectivity() {

                                                        }
                                                    }
                                            );
                                        } catch (Exception ignored) {
                                        }
                                    }

                                    @Override
                                    public void onError(String errorCode, String message) {

                                    }

                                },
                                RecentSearchListResponse.class

                        );
            }
        } catch (Exception e) {
            // Catches only failures raised while building and sending the request, not those
            // thrown later inside the callbacks.
            e.printStackTrace();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set the desired locale
        Locale locale = new Locale(ScreenHelpers.getSavedLanguage(this));
        Configuration configuration = getResources().getConfiguration();
        configuration.setLocale(locale);
        setContentView(R.layout.activity_plan_journey);


        recentSearchList = findViewById(R.id.rv_BusBtnTwoLocActivity_RecentSearchList);
        currentLocationText = findViewById(R.id.tv_BusBtnTwoLocActivity_CurrentLoc);
        fromStationNameText = findViewById(R.id.tv_BusBtnTwoLocActivity_FromStationName);
        toStationNameText = findViewById(R.id.tv_BusBtnTwoLocActivity_ToStationName);
        serviceNamesText = findViewById(R.id.tv_BusBtnTwoLocActivity_ServiceNames);
        filterServiceBtn = findViewById(R.id.tv_BusBtnTwoLocActivity_FilterServiceBtn);
        fromStationBtn = findViewById(R.id.ll_BusBtnTwoLocActivity_FromStationBtn);
        toStationBtn = findViewById(R.id.ll_BusBtnTwoLocActivity_ToStationBtn);
        searchBusBtn = findViewById(R.id.ll_BusBtnTwoLocActivity_SearchBusBtn);
        swipeBtn = findViewById(R.id.ll_BusBtnTwoLocActivity_SwipeBtn);
        dataNotFoundLayout = findViewById(R.id.ll_BusBtnTwoLocActivity_DataNotFound);
        // Stays hidden until setRecentAdapter receives a null or empty list.
        dataNotFoundLayout.setVisibility(View.GONE);

        homeBtn = findViewById(R.id.iv_BusBtnTwoLocActivity_HomeBtn);
        favBtn = findViewById(R.id.iv_BusBtnTwoLocActivity_FavBtn);
        favBtn.setVisibility(View.GONE);
        progressBar = findViewById(R.id.pb_BusBtnTwoLocActivity);

        recentTitleLayout = findViewById(R.id.lnTopRecentTitle);
        recentFrame = findViewById(R.id.fmtoprecent);
        recentCountText = findViewById(R.id.txttotalcountRecent);

        // Annoucement Banner
        announcementLayout = findViewById(R.id.ll_TrackBusServiceNoActivity_annoucement);
        announcementText = findViewById(R.id.tv_TrackBusServiceNoActivity_annoucement);
        // A TextView must be selected for a marquee ellipsize to scroll its text.
        announcementText.setSelected(true);

        // The progress bar and the recent-search header and frame start hidden; setRecentAdapter
        // shows the header and frame once a non-empty list arrives.
        progressBar.setVisibility(View.GONE);
        recentTitleLayout.setVisibility(View.GONE);
        recentFrame.setVisibility(View.GONE);

        scrollView = findViewById(R.id.scrollView);
        // With FOCUS_BEFORE_DESCENDANTS the scroll view takes focus ahead of its children, so no
        // child grabs focus when the screen opens.
        scrollView.setFocusableInTouchMode(true);
        scrollView.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);

        fromStationBtn.setOnClickListener(this);
        toStationBtn.setOnClickListener(this);
        filterServiceBtn.setOnClickListener(this);
        searchBusBtn.setOnClickListener(this);
        homeBtn.setOnClickListener(this);
        favBtn.setOnClickListener(this);
        swipeBtn.setOnClickListener(this);

        // The answer comes back asynchronously through onEmergencyMessageFound on this activity.
        EmergencyMessages.findEmergencyMessage("2", this);
    }

    /**
     * Shows a toast for the first missing stop and returns false. From is checked before to, so
     * with both missing only the from message appears. Both stops present returns true; the two
     * stops are not compared with each other.
     */
    public final boolean validateStations() {
        if (this.fromStation == null) {
            Toast.makeText(this, getString(R.string.from_station_validation), Toast.LENGTH_SHORT).show();
            return false;
        }

        if (this.toStation == null) {
            Toast.makeText(this, getString(R.string.to_station_validation), Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_BusBtnTwoLocActivity_HomeBtn:
                finish();
                break;
            case R.id.iv_BusBtnTwoLocActivity_FavBtn:
                // Posts the pair as a favourite using station names rather than ids, with routeid
                // 0. The reply goes to FavouriteRouteCallback.
                if (fromStation != null && toStation != null) {
                    if (!validateStations()) {
                        Toast.makeText(this, getResources().getString(R.string.fom_to_not_same), Toast.LENGTH_SHORT).show();
                        break;
                    }

                    {
                        HashMap<String, Object> params = new HashMap<>();
                        params.put("userid", PrefsHelper.getUserId(this));
                        params.put("FavouritesTypeID", 1);
                        params.put("FromLocationName", fromStation.getStationName());
                        params.put("ToLocationName", toStation.getStationName());
                        params.put("routeid", 0);
                        new ApiClient(this).postJsonRequest(1, params, ApiConstants.ADD_FAVOURITE, new FavouriteRouteCallback(this), FavouriteItemResponse.class);
                    }
                } else {
                    Toast.makeText(this, getResources().getString(R.string.select_from_to_location), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.ll_BusBtnTwoLocActivity_SearchBusBtn: {
                if (!validateStations()) {
                    break;
                }
                // Keys and values are stored encrypted
                EncryptedSharedPreferences prefs = PrefsHelper.getInstance(this);
                // Both the key and the value are encrypted for each name. commit writes
                // synchronously, so both names are stored before the next screen starts.
                SharedPreferences.Editor editor = prefs.prefs.edit();
                editor.putString(prefs.encryptString("STATIONNAME"), prefs.encryptString(fromStation.getStationName()));
                editor.commit();
                editor.putString(prefs.encryptString("TOSTATIONNAME"), prefs.encryptString(toStation.getStationName()));
                editor.commit();
                // Ids travel as strings, and only the from stop's coordinates are sent, as a
                // LatLng extra.
                Intent next = new Intent(this, SearchRouteBetweenStationsActivity.class);

                next.putExtra("fromStationName", fromStation.getStationName());
                next.putExtra("fromStationId", String.valueOf(fromStation.getStationId()));

                next.putExtra("toStationName", toStation.getStationName());
                next.putExtra("toStationId", String.valueOf(toStation.getStationId()));

                next.putExtra("serviceId", selectedServiceIds);
                next.putExtra("from_location_coordinates", new LatLng(fromStation.getLatitude(), fromStation.getLongitude()));
                System.out.println("fromstiopId : " + fromStation.getStationId());
                startActivity(next);

                // After launching, the form resets: both stops, their labels, recentSearches and
                // the service ids are cleared. On return, onResume sees an empty recentSearches
                // and reloads it. selectedServiceList is kept, so the service screen still
                // preselects the old choice.
                fromStation = null;
                toStation = null;
                fromStationNameText.setText("");
                toStationNameText.setText("");
                recentSearches.clear();
                selectedServiceIds = "";
                serviceNamesText.setText("");
                filterServiceBtn.setText(getString(R.string.filter_service_types));

                break;
            }
            // The swap copies toStation into temp and fromStation into temp2, then copies them
            // back crosswise into the existing objects. For example, from A and to B gives temp=B
            // and temp2=A, then from=B and to=A. The two instances keep their identity and
            // exchange whatever fields copyObject carries.
            case R.id.ll_BusBtnTwoLocActivity_SwipeBtn:
                if (fromStation != null && toStation != null) {
                    StationsList temp, temp2;
                    temp = new StationsList();
                    temp2 = new StationsList();
                    temp.copyObject(toStation);
                    temp2.copyObject(fromStation);
                    fromStation.copyObject(temp);
                    toStation.copyObject(temp2);
                    fromStation.getStationName();
                    toStation.getStationName();
                    fromStationNameText.setText(fromStation.getStationName());
                    toStationNameText.setText(toStation.getStationName());
                } else {
                    Toast.makeText(this, R.string.please_select_from_and_to_stations_to_swipe, Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.ll_BusBtnTwoLocActivity_FromStationBtn:
                // Opens FilterStopsFromListActivity marked "from". The stopsForFilter result
                // replaces fromStation even when it is null; in that case the old label stays
                // while fromStation is null, so a search then shows the missing-from toast.
                new DialogFragmentForResultReceive.Builder(BusBetweenTwoLocationActivity.this, new Intent(BusBetweenTwoLocationActivity.this, FilterStopsFromListActivity.class).putExtra("from", "from"),
                        new DialogFragmentForResultReceive.Builder.ResultCallback() {
                            @Override
                            public void onResult(Intent data) {
                                fromStation = (StationsList) data.getSerializableExtra("stopsForFilter");
                                if (fromStation != null) {
                                    fromStationNameText.setText(AppUtils.zeroIfEmpty(fromStation.getStationName()));

                                }
                                // Scrolls back to the top after each pick.
                                scrollView.smoothScrollTo(0, 0);

                            }
                        }).show(getSupportFragmentManager(), "");


                break;
            // Same flow as the from picker, marked "to", and it fills toStation and its label.
            case R.id.ll_BusBtnTwoLocActivity_ToStationBtn:
                new DialogFragmentForResultReceive.Builder(BusBetweenTwoLocationActivity.this, new Intent(BusBetweenTwoLocationActivity.this, FilterStopsFromListActivity.class).putExtra("from", "to"),
                        new DialogFragmentForResultReceive.Builder.ResultCallback() {
                            @Override
                            public void onResult(Intent data) {
                                toStation = (StationsList) data.getSerializableExtra("stopsForFilter");
                                if (toStation != null) {
                                    toStationNameText.setText(AppUtils.zeroIfEmpty(toStation.getStationName()));
                                }
                                scrollView.smoothScrollTo(0, 0);

                            }
                        }).show(getSupportFragmentManager(), "");
                break;
            case R.id.tv_BusBtnTwoLocActivity_FilterServiceBtn: {
                Intent intent = new Intent(this, ServiceTypeListActivity.class);
                intent.putExtra("selectedServices", selectedServiceList);

                new DialogFragmentForResultReceive.Builder(BusBetweenTwoLocationActivity.this, intent,
                        new DialogFragmentForResultReceive.Builder.ResultCallback() {
                            @Override
                            public void onResult(Intent data) {
                                // The ids are rebuilt from scratch on every result. For example,
                                // services with ids 3 and 7 named X and Y produce ",3,7" and
                                // ",X,Y" in the loop. replaceFirst then strips the leading comma,
                                // giving "3,7" and "X,Y".
                                selectedServiceIds = "";
                                selectedServiceList = (ArrayList<ServiceListModel>) data.getSerializableExtra("selectedServiceType");
                                if (selectedServiceList != null && selectedServiceList.size() > 0) {
                                    String selectedServices = "";

                                    // The plural resource picks its form from the count and also
                                    // receives the count as its format argument.
                                    String a1 = getResources().getQuantityString(R.plurals.selected_service_types, selectedServiceList.size(), selectedServiceList.size());
                                    filterServiceBtn.setText(a1);
                                    for (int i = 0; i < selectedServiceList.size(); i++) {
                                        selectedServices += "," + selectedServiceList.get(i).getServiceTypeName();
                                        selectedServiceIds += "," + selectedServiceList.get(i).getServiceTypeId();
                                    }
                                    selectedServiceIds = selectedServiceIds.replaceFirst(",", "");

                                    System.out.println("selectedServices : " + selectedServices.replaceFirst(",", "") + " selectedServiceIds : " + selectedServiceIds);

                                    serviceNamesText.setText(selectedServices.replaceFirst(",", ""));
                                } else {
                                    // A null or empty result clears the ids and the names text and
                                    // restores the default filter label.
                                    selectedServiceIds = "";
                                    serviceNamesText.setText("");
                                    filterServiceBtn.setText(getString(R.string.filter_service_types));
                                }

                            }
                        }).show(getSupportFragmentManager(), "");

                break;
            }
        }
    }


    /**
     * For a non-empty list, shows the list and a header with the count, and binds a fresh adapter
     * that uses a BusRouteListener. For null or empty input, hides the list and shows the
     * data-not-found layout.
     */
    private void setRecentAdapter(ArrayList<RecentSearchBetweenStations> list) {
        if (list != null && !list.isEmpty()) {
            recentSearchList.setVisibility(View.VISIBLE);
            dataNotFoundLayout.setVisibility(View.GONE);

            recentTitleLayout.setVisibility(View.GONE);
            recentFrame.setVisibility(View.GONE);
            if (!list.isEmpty()) {
                // The count comes from the accumulated list, so four stored entries fill the
                // template with "4".
                recentCountText.setText(String.format(getString(R.string.top_recent_search), String.valueOf(list.size())));
                recentTitleLayout.setVisibility(View.VISIBLE);
                recentFrame.setVisibility(View.VISIBLE);

                // A new adapter and layout manager are set on every call, so each load replaces
                // the previous binding instead of updating it.
                RecentSearchAdapter stopsOnRouteAdapter = new RecentSearchAdapter(BusBetweenTwoLocationActivity.this, list, new BusRouteListener(BusBetweenTwoLocationActivity.this));
                LinearLayoutManager manager = new LinearLayoutManager(BusBetweenTwoLocationActivity.this, LinearLayoutManager.VERTICAL, false);
                recentSearchList.setLayoutManager(manager);
                recentSearchList.setItemAnimator(new DefaultItemAnimator());
                recentSearchList.setAdapter(stopsOnRouteAdapter);
            } else {
                recentTitleLayout.setVisibility(View.GONE);
                recentFrame.setVisibility(View.GONE);
            }
        } else {
            recentSearchList.setVisibility(View.GONE);
            dataNotFoundLayout.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        if (TextUtils.isEmpty(fromStationNameText.getText().toString().trim())) {
            TextUtils.isEmpty(toStationNameText.getText().toString().trim());
        }
        // Reloads only when nothing is held: on first resume, after a search cleared the list, or
        // after an earlier load returned nothing.
        if (recentSearches.isEmpty()) {
            loadRecentSearches();
        }
    }

    @Override
    public void onEmergencyMessageFound(String type, EmergencyMessageInfo emergencyMessageInfo) {
        // Type "1" shows the banner with the English message, or empty text when that message is
        // null or empty. Any other type hides the banner.
        if (TextUtils.equals(type, "1")) {
            announcementLayout.setVisibility(View.VISIBLE);
            announcementText.setText(AppUtils.isEmptyOrNull(emergencyMessageInfo.getMessageInEnglish()) ? "" : emergencyMessageInfo.getMessageInEnglish());
        } else {
            announcementLayout.setVisibility(View.GONE);

        }
    }
}
