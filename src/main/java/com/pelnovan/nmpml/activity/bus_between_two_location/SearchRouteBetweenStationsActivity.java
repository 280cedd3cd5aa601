/*
 * Shows the buses between two stations in two tabs, schedules (tab 0) and running trips (tab 1),
 * each fetched by a POST request and listed in one RecyclerView. onCreate reads the station names
 * and ids from the Intent, collects time ranges from a raw JSON resource and a time-slots request,
 * and then loads the schedule tab first. Tab taps, pull-to-refresh and the filter dialog all end
 * in loadRoutes or loadScheduleRoutes, whose callbacks pass results through applyRouteResults and
 * updateListState. The static selectedTab_NAS and the two BusFilter singletons are the state these
 * paths share: handlers read them to choose lists, dialogs and request values, and onDestroy
 * clears both filters.
 */
package com.pelnovan.nmpml.activity.bus_between_two_location;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.pelnovan.nmpml.utils.ScreenHelpers;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelnovan.nmpml.activity.BaseActivity;
import com.pelnovan.nmpml.activity.TripDetailsActivity;
import com.pelnovan.nmpml.activity.bus_between_two_location.adapters.SearchRouteAdapter;
import com.pelnovan.nmpml.activity.bus_between_two_location.adapters.TimeIntervalAdapter;
import com.pelnovan.nmpml.api.ApiClient;
import com.pelnovan.nmpml.api.AuthenticatedJsonRequest;
import com.pelnovan.nmpml.api.GenericResponseListener;
import com.pelnovan.nmpml.api.JsonErrorListener;
import com.pelnovan.nmpml.api.bean.BusFilter;
import com.pelnovan.nmpml.api.bean.BusTypeModel;
import com.pelnovan.nmpml.api.bean.GenericApiResponse;
import com.pelnovan.nmpml.api.bean.LocationDataEndtoEnd;
import com.pelnovan.nmpml.api.bean.RouteData;
import com.pelnovan.nmpml.api.bean.ScheduleInGeneralHalt;
import com.pelnovan.nmpml.api.bean.SearchRouteBetweenStationsModel;
import com.pelnovan.nmpml.api.bean.TimeRangeModel;
import com.pelnovan.nmpml.api.bean.TimeRangeModelResponse;
import com.pelnovan.nmpml.constants.ApiConstants;
import com.pelnovan.nmpml.utils.AppUtils;
import com.pelnovan.nmpml.utils.NetworkUtils;
import com.pelnovan.nmpml.utils.PrefsHelper;
import com.nmpml.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SearchRouteBetweenStationsActivity extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    public TextView fromStationNameView;
    public TextView toStationNameView;
    public ImageView homeButton;
    public LinearLayout runningTabBtn;
    public LinearLayout scheduleTabBtn;
    public TextView runningTabText;
    public TextView scheduleTabText;
    public View runningTabIndicator;
    public View scheduleTabIndicator;
    public SearchRouteAdapter routeAdapter;
    public RecyclerView routeListView;
    public ImageView filterButton;
    public Dialog runningFilterDialog;
    public Dialog scheduleFilterDialog;
    public ProgressBar progressBar;
    public View blankView;
    public LinearLayout dataNotFoundLayout;
    /**
     * Cached rows of the running tab; loadRoutes reuses them without a request when nothing is
     * refreshing and no filter is applied, and applyRouteResults replaces them on each non-empty
     * reply.
     */
    public ArrayList<SearchRouteBetweenStationsModel> runningRoutes = new ArrayList<>();
    /**
     * Cached rows of the schedule tab; the apply-filter and reset paths clear this list before
     * reloading, so an empty reply leaves it empty and updateListState shows the not-found layout.
     */
    public ArrayList<LocationDataEndtoEnd> scheduleRoutes = new ArrayList<>();
    public SwipeRefreshLayout swipeRefreshLayout;
    public String fromStationName;
    public String toStationName;
    public int sourceStationId;
    public int destinationStationId;
    public TextView scheduleCountText;
    public TextView runningCountText;
    /**
     * Ids of the bus types already added by rebuildFilterOptions, used to skip repeats; both tabs
     * share this one set, and it is cleared only when a tab's options are rebuilt.
     */
    public Set<Integer> busTypeIds = new HashSet<>();
    /**
     * Route spinner entries for the running tab; after rebuildFilterOptions, index 0 holds a
     * placeholder with route id -1, so spinner positions match indices in this list.
     */
    public ArrayList<RouteData> runningRouteData = new ArrayList<>();
    public ArrayList<RouteData> scheduleRouteData = new ArrayList<>();
    /**
     * Bus type spinner entries per tab, without a placeholder; onClick adds the placeholder entry
     * when it builds the spinner.
     */
    public ArrayList<BusTypeModel> runningBusTypes = new ArrayList<>();
    public ArrayList<BusTypeModel> scheduleBusTypes = new ArrayList<>();
    /**
     * Time ranges for the filter grid, added from the raw resource and from the time-slots reply,
     * in whatever order they arrive.
     */
    public ArrayList<TimeRangeModel> timeRanges = new ArrayList<>();
    public TimeIntervalAdapter timeIntervalAdapter;
    // 1 = running tab, 0 = schedule tab
    public static int selectedTab_NAS = 0;
    /**
     * Set to false by resetFilter; loadScheduleRoutes reads it to choose between a delayed and an
     * immediate empty-state update.
     */
    public boolean isResetPending = false;
    public boolean isReloadPending = false;

    /**
     * Sends the time-slots request, binds the views, reads the raw time ranges and then loads the
     * schedule tab; the list needs its layout manager before any adapter is set on it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_search_route_between_stations);

        // Created with false as the second argument, the same flag loadScheduleRoutes uses to
        // leave out the progress dialog; the reply arrives later and is appended to timeRanges.
        ApiClient timeSlotsClient = new ApiClient(this, false);
        Map<String, Object> requestParametersTimeSlots = new java.util.HashMap<>();

        timeSlotsClient.postJsonRequest(Request.Method.POST, requestParametersTimeSlots, ApiConstants.TIME_SLOTS_URL, new ApiClient.ObjectCallback() {
            @Override
            public void onSuccess(com.pelnovan.nmpml.api.BaseResponse response, String key) {
                List<TimeRangeModel> timeSlotsData = ((TimeRangeModelResponse) response).getTimeRangeModelList();
                timeRanges.addAll(timeSlotsData);
            }

            @Override
            public void onError2(String error, String key) {
            }
        }, TimeRangeModelResponse.class);

        // Both station ids arrive as String extras and must parse as integers, or Integer.parseInt
        // throws before the screen is built.
        fromStationName = getIntent().getStringExtra("fromStationName");
        sourceStationId = Integer.parseInt(getIntent().getStringExtra("fromStationId"));
        toStationName = getIntent().getStringExtra("toStationName");
        destinationStationId = Integer.parseInt(getIntent().getStringExtra("toStationId"));
        LatLng fromLocationCoordinates = getIntent().getParcelableExtra("from_location_coordinates");
        String serviceId = getServiceIdOrDefault();

        // selectedTab_NAS is static and outlives earlier instances, so it is set back to the
        // schedule tab here before any tab-dependent code runs.
        selectedTab_NAS = 0;
        // Both filter singletons start with the service type passed in the Intent, where an empty
        // extra becomes "0", meaning no type.
        BusFilter.getScheduleBusFilterInstance().setSelectedServiceType(serviceId);
        BusFilter.getRunningBusFilterInstance().setSelectedServiceType(serviceId);
        runningTabBtn = findViewById(R.id.ll_SearchRouteBetweenStationsActivity_RunningTabBtn);
        scheduleTabBtn = findViewById(R.id.ll_SearchRouteBetweenStationsActivity_ScheduleTabBtn);
        dataNotFoundLayout = findViewById(R.id.ll_SearchRouteBetweenStationsActivity_DataNotFound);
        dataNotFoundLayout.setVisibility(View.GONE);
        runningTabText = findViewById(R.id.tv_SearchRouteBetweenStationsActivity_RunningTabTxt);
        scheduleTabText = findViewById(R.id.tv_SearchRouteBetweenStationsActivity_ScheduleTabTxt);
        fromStationNameView = findViewById(R.id.tv_SearchRouteBetweenStationsActivity_FromStationName);
        toStationNameView = findViewById(R.id.tv_SearchRouteBetweenStationsActivity_ToStationName);
        runningTabIndicator = findViewById(R.id.v_SearchRouteBetweenStationsActivity_RunningTabIndicator);
        scheduleTabIndicator = findViewById(R.id.v_SearchRouteBetweenStationsActivity_ScheduleTabIndicator);
        homeButton = findViewById(R.id.iv_SearchRouteBetweenStationsActivity_HomeBtn);
        routeListView = findViewById(R.id.rv_SearchRouteBetweenStationsActivity_RouteList);
        filterButton = findViewById(R.id.iv_SearchRouteBetweenStationsActivity_FilterBtn);
        progressBar = findViewById(R.id.pb_SearchRouteBetweenStationsActivity);
        blankView = findViewById(R.id.view_blank);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.srl_BusList);
        scheduleCountText = findViewById(R.id.tvSceduleGeneralSize);
        runningCountText = findViewById(R.id.tvRunningSize);
        progressBar.setVisibility(View.GONE);

        fromStationNameView.setText(AppUtils.zeroIfEmpty(fromStationName));
        toStationNameView.setText(AppUtils.zeroIfEmpty(toStationName));
        runningTabBtn.setOnClickListener(this);
        scheduleTabBtn.setOnClickListener(this);
        homeButton.setOnClickListener(this);
        filterButton.setOnClickListener(this);
        swipeRefreshLayout.setOnRefreshListener(this);
        String jsonFileString;
        // Reads the whole raw resource with a single read sized by available(); on an IOException
        // the string is left null.
        try {
            InputStream inputStream = getResources().openRawResource(R.raw.ctu_time_slots);
            int size = inputStream.available();
            byte[] buffer = new byte[size];
            inputStream.read(buffer, 0, size);
            jsonFileString = new String(buffer);
        } catch (IOException e) {
            jsonFileString = null;
        }
        // The TypeToken keeps the generic type, so Gson builds a List of TimeRangeModel and not a
        // list of maps.
        List<TimeRangeModel> menuItemList = new Gson().fromJson(jsonFileString, new TypeToken<List<TimeRangeModel>>() {
        }.getType());
        timeRanges.addAll(menuItemList);

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false);
        routeListView.setLayoutManager(mLayoutManager);
        routeListView.setItemAnimator(new DefaultItemAnimator());
        // Styles the tabs for tab 0, matching the schedule load started on the next line.
        updateTabStyles();
        loadScheduleRoutes();
    }

    /**
     * Clears both shared filter singletons so that the next time this screen opens it does not
     * inherit this one's choices.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        BusFilter.getScheduleBusFilterInstance().clearFilter();
        BusFilter.getRunningBusFilterInstance().clearFilter();
    }

    /**
     * Dispatches the two tab buttons, the filter button and the home button; the filter case
     * builds or updates the dialog for the current tab before showing it.
     */
    @Override
    public void onClick(View v) {
        Dialog pd;
        switch (v.getId()) {
            case R.id.ll_SearchRouteBetweenStationsActivity_RunningTabBtn:
                selectedTab_NAS = 1;
                updateTabStyles();
                // String.valueOf(1) gives the key "1", which loadRoutes treats as the running tab.
                loadRoutes(String.valueOf(selectedTab_NAS));
                break;
            case R.id.ll_SearchRouteBetweenStationsActivity_ScheduleTabBtn:
                selectedTab_NAS = 0;
                updateTabStyles();
                loadScheduleRoutes();
                break;
            case R.id.iv_SearchRouteBetweenStationsActivity_FilterBtn:
                // Each dialog is made once on first use and then kept, so each tab keeps its own
                // spinner and grid state across openings, even though both use the same layout.
                if (scheduleFilterDialog == null) {// create the instance of filterDialog
                    scheduleFilterDialog = new Dialog(this);
                    scheduleFilterDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    scheduleFilterDialog.setContentView(R.layout.filter_between_two_stations);
                }

                if (runningFilterDialog == null) {
                    runningFilterDialog = new Dialog(this);
                    runningFilterDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    runningFilterDialog.setContentView(R.layout.filter_between_two_stations);
                }

                if (selectedTab_NAS == 0) {
                    pd = scheduleFilterDialog;
                } else {
                    pd = runningFilterDialog;
                }

                pd.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                lp.copyFrom(pd.getWindow().getAttributes());
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                lp.gravity = Gravity.BOTTOM;
                lp.windowAnimations = R.style.DialogAnimation;
                pd.getWindow().setAttributes(lp);

                ImageView btnClose = pd.findViewById(R.id.iv_SearchRouteBetweenStationsActivityFilterDialog_CloseBtn);
                TextView btnReset = pd.findViewById(R.id.tv_SearchRouteBetweenStationsActivityFilterDialog_ResetBtn);

                LinearLayout layoutBusTypeFilter = pd.findViewById(R.id.ll_bus_type_filter);
                LinearLayout layoutSearchRouteNo = pd.findViewById(R.id.ll_search_route_no);
                LinearLayout layoutApplyFilter = pd.findViewById(R.id.ll_SearchRouteBetweenStationsActivityFilterDialog_ApplyFilterBtn);

                RecyclerView timeGridRecyclerView = pd.findViewById(
                        R.id.rv_SearchRouteBetweenStationsActivityFilterDialog_TimeGrid
                );

                // The time grid is filled only while it has no adapter; resetDialogAdapters
                // removes the adapter, so the next opening builds it again from the current
                // timeRanges.
                if (timeRanges != null) {
                    if(timeRanges.size() >0){
                        if (timeGridRecyclerView.getAdapter() == null) {
                            timeIntervalAdapter = new TimeIntervalAdapter(
                                    SearchRouteBetweenStationsActivity.this,
                                    timeRanges,
                                    new StopSelectionListener(SearchRouteBetweenStationsActivity.this)
                            );
                            RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(this, 3);
                            timeGridRecyclerView.setLayoutManager(mLayoutManager);
                            timeGridRecyclerView.setAdapter(timeIntervalAdapter);
                        }
                    }
                }

                // The bus type spinner is built from the current tab's type list; on the schedule
                // tab its section is hidden further down.
                Spinner busTypeSpinner = pd.findViewById(R.id.sp_SearchRouteBetweenStationsActivityFilterDialog_BusType);
                ArrayList<BusTypeModel> busTypes;
                if (selectedTab_NAS == 0) {
                    busTypes = scheduleBusTypes;
                } else {
                    busTypes = runningBusTypes;
                }
                // Two parallel lists with a placeholder at index 0 whose id is 0. For types (4,
                // "AC") and (7, "Ord"), the names are [select, AC, Ord] and the ids are [0, 4, 7];
                // picking position 2 sets service type "7", and picking the placeholder sets "0",
                // which the request builders send as "".
                List<Integer> _busTypeList = new ArrayList<>(busTypes.size());
                List<String> _busTypeNames = new ArrayList<>(busTypes.size());
                _busTypeList.add(0);
                _busTypeNames.add(getString(R.string.select_bus_type));
                // With no known bus types the spinner gets no adapter and no listener, so the
                // filter keeps its current service type.
                if (busTypes.size() > 0) {
                    for (BusTypeModel busType : busTypes) {
                        _busTypeNames.add(busType.getBusServiceType());
                        _busTypeList.add(busType.getBusServiceTypeId());
                    }

                    if (busTypeSpinner.getAdapter() == null) {
                        ArrayAdapter<Object> routeTypeAdapter = new ArrayAdapter<>(
                                SearchRouteBetweenStationsActivity.this,
                                android.R.layout.simple_spinner_item,
                                _busTypeNames.toArray()
                        );
                        routeTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        busTypeSpinner.setAdapter(routeTypeAdapter);
                    }

                    // Keeps the position already selected on a reused adapter; position 0 is the
                    // placeholder and needs no call.
                    int busTypePosition = busTypeSpinner.getSelectedItemPosition();
                    if (busTypePosition != 0) {
                        busTypeSpinner.setSelection(busTypePosition);
                    }

                    // The listener writes the selected id straight into the current tab's filter
                    // singleton; nothing reloads until Apply is tapped.
                    busTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            int busTypeId = _busTypeList.get(position);
                            if (selectedTab_NAS == 0) {
                                BusFilter.getScheduleBusFilterInstance().setSelectedServiceType(String.valueOf(busTypeId));
                            } else {
                                BusFilter.getRunningBusFilterInstance().setSelectedServiceType(String.valueOf(busTypeId));
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });
                }

                // The route spinner is built from the current tab's route list; like the bus type
                // spinner, its section is hidden on the schedule tab.
                Spinner routeFilterSpinner = pd.findViewById(R.id.sp_SearchRouteBetweenStationsActivityFilterDialog_ServiceNo);
                ArrayList<RouteData> routeData;
                if (selectedTab_NAS == 0) {
                    routeData = scheduleRouteData;
                } else {
                    routeData = runningRouteData;
                }

                // Route names are taken in routeData order with no placeholder of their own, so a
                // spinner position is also an index into routeData, and the placeholder at index 0
                // puts route id -1 into the filter.
                List<String> _routeNoList = new ArrayList<>(routeData.size());
                if (routeData.size() > 0) {
                    for (RouteData route : routeData) {
                        _routeNoList.add(route.getRouteName());
                    }
                    if (routeFilterSpinner.getAdapter() == null) {
                        ArrayAdapter<Object> routeNoAdapter = new ArrayAdapter<>(
                                SearchRouteBetweenStationsActivity.this,
                                android.R.layout.simple_spinner_item,
                                _routeNoList.toArray()
                        );
                        routeNoAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        routeFilterSpinner.setAdapter(routeNoAdapter);
                    }
                    int routeIdPosition = routeFilterSpinner.getSelectedItemPosition();
                    if (routeIdPosition != 0) {
                        routeFilterSpinner.setSelection(routeIdPosition);
                    }

                    routeFilterSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            int routeID = routeData.get(position).getRouteId();
                            if (selectedTab_NAS == 0) {
                                BusFilter.getScheduleBusFilterInstance().setSelectedRouteIds(routeID);
                            } else {
                                BusFilter.getRunningBusFilterInstance().setSelectedRouteIds(routeID);
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });
                }

                // On the schedule tab only the time grid is shown; the bus type and route sections
                // appear on the running tab.
                int visibleView = (selectedTab_NAS == 0) ? View.GONE : View.VISIBLE;
                layoutBusTypeFilter.setVisibility(visibleView);
                layoutSearchRouteNo.setVisibility(visibleView);

                // Reset drops the dialog's adapters so they are rebuilt on the next opening, then
                // restores the default filter values and reloads the current tab.
                btnReset.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        resetDialogAdapters(pd);
                        resetFilter();
                        pd.dismiss();
                    }
                });
                // Apply loads with whatever the spinner and grid listeners have already written
                // into the filter singleton.
                layoutApplyFilter.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        BusFilter filter;
                        if (selectedTab_NAS == 1) {
                            filter = BusFilter.getRunningBusFilterInstance();
                        } else {
                            filter = BusFilter.getScheduleBusFilterInstance();
                        }
                        // Turning the refresh indicator on first makes loadRoutes skip its cached
                        // list and makes loadScheduleRoutes build its ApiClient without a progress
                        // dialog.
                        swipeRefreshLayout.setRefreshing(true);
                        if (selectedTab_NAS == 1) {
                            loadRoutes("1");
                        } else {
                            // Cleared first so that an empty reply leaves no old rows for
                            // updateListState to count.
                            scheduleRoutes.clear();
                            loadScheduleRoutes();
                        }
                        pd.dismiss();
                    }
                });

                // Close also drops the adapters but leaves the filter values as they are, so the
                // next opening rebuilds the controls while earlier choices still apply to later
                // loads.
                btnClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        resetDialogAdapters(pd);
                        pd.dismiss();
                    }
                });
                // The listeners above are attached again each time the dialog opens, replacing the
                // previous ones, so they always read the current tab's lists.
                pd.show();
                break;
            case R.id.iv_SearchRouteBetweenStationsActivity_HomeBtn:
                finish();
                break;
        }
    }

    /**
     * A dialog that was never opened is null and is skipped; removing the adapters makes the next
     * onClick rebuild all three controls, because it only fills a control that has no adapter.
     */
    public final void resetDialogAdapters(Dialog pd) {
        if (pd != null) {
            RecyclerView timeGridRecyclerView = pd.findViewById(
                    R.id.rv_SearchRouteBetweenStationsActivityFilterDialog_TimeGrid
            );
            Spinner busTypeSpinner = pd.findViewById(R.id.sp_SearchRouteBetweenStationsActivityFilterDialog_BusType);
            Spinner routeFilterSpinner = pd.findViewById(R.id.sp_SearchRouteBetweenStationsActivityFilterDialog_ServiceNo);
            timeGridRecyclerView.setAdapter(null);
            busTypeSpinner.setAdapter(null);
            routeFilterSpinner.setAdapter(null);
        }
    }

    /**
     * Pull-to-refresh resets the current tab's dialog controls and its filter, and resetFilter
     * then reloads that tab; the load callbacks turn the indicator off.
     */
    @Override
    public void onRefresh() {
        swipeRefreshLayout.setRefreshing(true);
        dataNotFoundLayout.setVisibility(View.GONE);
        if (selectedTab_NAS == 0) {
            resetDialogAdapters(scheduleFilterDialog);
        } else {
            resetDialogAdapters(runningFilterDialog);
        }
        resetFilter();
    }

    public final String getServiceIdOrDefault() {
        // An empty serviceId extra becomes "0". For example, "" gives "0" here, and the request
        // builders then send "" as busservicetype.
        return getIntent().getStringExtra("serviceId").isEmpty() ? "0" : getIntent().getStringExtra("serviceId");
    }

    /**
     * Puts the current tab's filter back to the service type from the Intent, with route, time
     * range id and time range set to 0, then reloads that tab.
     */
    public final void resetFilter() {
        BusFilter filter;
        if (selectedTab_NAS == 1) {
            filter = BusFilter.getRunningBusFilterInstance();
        } else {
            filter = BusFilter.getScheduleBusFilterInstance();
        }
        filter.setSelectedServiceType(getServiceIdOrDefault());
        filter.setSelectedRouteIds(0);
        filter.setSelectedTimeRangeId(0);
        filter.setSelectedTimeRange("0");
        isReloadPending = false;
        isResetPending = false;
        // while refreshing, loadScheduleRoutes shows no progress dialog
        swipeRefreshLayout.setRefreshing(true);
        // Only the tab that is shown is reloaded; the other tab's filter and cached rows are left
        // as they are.
        if (selectedTab_NAS == 1) {
            loadRoutes("1");
        } else {
            scheduleRoutes.clear();
            loadScheduleRoutes();
        }
    }

    /**
     * The selected tab gets white text and a white indicator, and the other tab gets salomie text
     * and a transparent indicator; exactly one of the two tabs is styled as selected.
     */
    public final void updateTabStyles() {
        if (selectedTab_NAS == 1) {
            runningTabText.setTextColor(getResources().getColor(R.color.white));
            runningTabIndicator.setBackgroundColor(getResources().getColor(R.color.white));
        } else {
            runningTabText.setTextColor(getResources().getColor(R.color.salomie));
            runningTabIndicator.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        }

        if (selectedTab_NAS == 0) {
            scheduleTabText.setTextColor(getResources().getColor(R.color.white));
            scheduleTabIndicator.setBackgroundColor(getResources().getColor(R.color.white));
        } else {
            scheduleTabText.setTextColor(getResources().getColor(R.color.salomie));
            scheduleTabIndicator.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        }
    }

    /**
     * Key "1" shows the running count and hides the schedule count, key "2" does the reverse, and
     * any other key, such as the "0" that applyRouteResults passes for schedules, changes nothing.
     */
    public final void updateTabCount(String count, String key) {
        if (key.equals(String.valueOf(1))) {
            runningCountText.setVisibility(View.VISIBLE);
            scheduleCountText.setVisibility(View.GONE);
            runningCountText.setText("(" + count + ")");
        } else if (key.equals(String.valueOf(2))){
            scheduleCountText.setVisibility(View.VISIBLE);
            runningCountText.setVisibility(View.GONE);
            scheduleCountText.setText("(" + count + ")");
        }
    }

    /**
     * Hides the loading views, shows either the list or the not-found layout for the current tab's
     * cached rows, and writes that tab's count.
     */
    public final void updateListState() {
        progressBar.setVisibility(View.GONE);
        blankView.setVisibility(View.GONE);
        List<? extends SearchRouteBetweenStationsModel> models = (selectedTab_NAS == 1) ? runningRoutes : scheduleRoutes;
        if (models.isEmpty()) {
            dataNotFoundLayout.setVisibility(View.VISIBLE);
            routeListView.setVisibility(View.GONE);
        } else {
            dataNotFoundLayout.setVisibility(View.GONE);
            routeListView.setVisibility(View.VISIBLE);
        }
        // The count comes from the first row's getTotalTrips and not from the list size; for
        // example, three rows whose first reports "12" show "(12)", and no rows show "(0)".
        String countText = models.isEmpty() ? "(0)" : "(" + models.get(0).getTotalTrips() + ")";
        if (selectedTab_NAS == 1) {
            runningCountText.setText(countText);
            runningCountText.setVisibility(View.VISIBLE);
            scheduleCountText.setVisibility(View.GONE);
        } else if (selectedTab_NAS == 0) {
            scheduleCountText.setText(countText);
            scheduleCountText.setVisibility(View.VISIBLE);
            runningCountText.setVisibility(View.GONE);
        }
        Log.d("bus_data_visibility", selectedTab_NAS+" "+routeListView.getVisibility());
    }

    /**
     * Builds the current tab's spinner options from the running rows, but only when both of the
     * tab's lists are empty; once they hold entries, later calls leave them unchanged.
     */
    public final void rebuildFilterOptions() {
        List<BusTypeModel> existingTypeList = (selectedTab_NAS == 0) ? scheduleBusTypes : runningBusTypes;
        List<RouteData> existingRouteList = (selectedTab_NAS == 0) ? scheduleRouteData : runningRouteData;

        // The clear calls inside this branch act only on busTypeIds, because both tab lists are
        // empty whenever the branch runs.
        if (existingTypeList.isEmpty() && existingRouteList.isEmpty()) {
            // clear types and routes, then add the default route entry
            if (busTypeIds.size() > 0)
                busTypeIds.clear();
            if (existingTypeList.size() > 0)
                existingTypeList.clear();
            if (existingRouteList.size() > 0)
                existingRouteList.clear();
            RouteData json = new RouteData();
            json.setRouteId(-1);
            json.setRouteName(getString(R.string.select_route_no));
            // "select route" entry at the top of the route list
            existingRouteList.add(json);

            // Reads runningRoutes for either tab. Types with an empty name are skipped and
            // repeated ids are added once, so for rows with types (4, AC), (4, AC) and (7, Ord)
            // two types are added.
            for (int i = 0; i < runningRoutes.size(); i++) {
                // Adding unique types in the set
                String busType = runningRoutes.get(i).getBusServiceType();
                int busTypeId = runningRoutes.get(i).getBusServiceTypeId();
                if (!TextUtils.isEmpty(busType) && !busTypeIds.contains(busTypeId)) {
                    busTypeIds.add(busTypeId);
                    BusTypeModel d = new BusTypeModel();
                    d.setBusServiceTypeId(runningRoutes.get(i).getBusServiceTypeId());
                    d.setBusServiceType(busType);
                    existingTypeList.add(d);
                }

                // Adding unique routes in the list
                RouteData routeData = new RouteData();
                routeData.setRouteId(runningRoutes.get(i).getRouteId());
                routeData.setRouteName(runningRoutes.get(i).getRouteNo());

                // List.contains compares with RouteData.equals, so a route is skipped only when
                // that equality matches an entry already in the list.
                if (!existingRouteList.contains(routeData)) {
                    existingRouteList.add(routeData);
                }
            }
        }
    }

    // Loads the routes for the given tab key ("1" = running), reusing the
    // cached list when nothing is refreshing and no filter is applied
    public final void loadRoutes(final String key) {
        // Reference have data then get data from reference
        if (routeAdapter != null) {
            // The raw type lets either tab's cached list be held here; key "1" selects the running
            // rows and any other key selects the schedule rows.
            final ArrayList referencedRoutes = (key.equals("1")) ? runningRoutes : scheduleRoutes;
            BusFilter filter = (key.equals("1")) ? BusFilter.getRunningBusFilterInstance() : BusFilter.getScheduleBusFilterInstance();
            boolean isRefreshed = swipeRefreshLayout.isRefreshing();
            // Goes to the network when the indicator is on, when the cache is empty or when a
            // filter is applied; otherwise the cached rows are shown and the method returns early.
            if (isRefreshed || referencedRoutes.isEmpty() || filter.isFilterApplied()) {
                if (isRefreshed) {
                    // While refreshing, the adapter's rows are cleared and the list is redrawn, so
                    // old rows are not shown while the request runs.
                    ArrayList<SearchRouteBetweenStationsModel> adapterRoutes = routeAdapter.routes;
                    if (adapterRoutes != null) {
                        adapterRoutes.clear();
                    }
                    routeAdapter.notifyDataSetChanged();
                }
            } else {
                selectedTab_NAS = (key.equals("1")) ? 1 : 0;
                updateTabStyles();
                routeAdapter.updateData(referencedRoutes, key);
                updateListState();
                // Safe to read index 0 here, because this branch runs only when the cached list is
                // not empty.
                updateTabCount(((SearchRouteBetweenStationsModel) referencedRoutes.get(0)).getTotalTrips(), key);
                rebuildFilterOptions();
                return;
            }
        }

        // Without a network connection a dialog is shown and no request is made; the indicator and
        // the list keep their current state.
        boolean isNetworkAvailable = ScreenHelpers.isNetworkAvailable(this);
        if (isNetworkAvailable) {
            String serviceType;
            if (key.equals("1")) {
                serviceType = BusFilter.getRunningBusFilterInstance().getSelectedServiceType();
            } else {
                serviceType = BusFilter.getScheduleBusFilterInstance().getSelectedServiceType();
            }
            Map<String, Object> fetchBusDtlQuery = new java.util.HashMap<>();

            fetchBusDtlQuery.put("sourceId", sourceStationId);
            fetchBusDtlQuery.put("destination", destinationStationId);
            fetchBusDtlQuery.put("fromlocname", fromStationName);
            fetchBusDtlQuery.put("tolocname", toStationName);
            // A service type of "0" means no type is chosen and is sent as an empty string.
            fetchBusDtlQuery.put("busservicetype", serviceType.equals("0") ? "" : serviceType);
            fetchBusDtlQuery.put("schTimeMasterID", key.equals("1") ? BusFilter.getRunningBusFilterInstance().getSelectedTimeRangeId() : BusFilter.getScheduleBusFilterInstance().getSelectedTimeRangeId());
            fetchBusDtlQuery.put("routeid", key.equals("1") ? BusFilter.getRunningBusFilterInstance().getSelectedRouteId() : BusFilter.getScheduleBusFilterInstance().getSelectedRouteId());
            // IsRunning is taken from the static tab value, not from the key, so it matches the
            // key only when selectedTab_NAS is already set for that tab.
            fetchBusDtlQuery.put("IsRunning", selectedTab_NAS);
            fetchBusDtlQuery.put("userid", PrefsHelper.getUserId(this));
            // The auth key is a Base64 SHA-256 hash of the user id joined with a fixed suffix,
            // computed again for each request.
            fetchBusDtlQuery.put("AuthKey", AppUtils.base64Sha256(PrefsHelper.getUserId(this) + "AUTH_KEY_SALT_PLACEHOLDER"));
            ApiClient apiClient = new ApiClient(this);
            apiClient.requestTyped(Request.Method.POST, fetchBusDtlQuery, ApiConstants.ROUTES_BETWEEN_STATIONS_URL, new ApiClient.GenericResponseCallback<List<SearchRouteBetweenStationsModel>>() {
                @Override
                public void onSuccess(GenericApiResponse<List<SearchRouteBetweenStationsModel>> response, String raw) {
                    // The reply data is copied into a new ArrayList, because applyRouteResults
                    // stores the rows in the tab lists.
                    List<SearchRouteBetweenStationsModel> temp = response.getData();
                    ArrayList<SearchRouteBetweenStationsModel> items = new ArrayList<>(temp);
                    // The indicator is turned off before the list is updated, in both the empty
                    // and the non-empty case.
                    swipeRefreshLayout.setRefreshing(false);
                    if (items.size() > 0) {
                        selectedTab_NAS = (key.equals("1")) ? 1 : 0;
                        updateTabStyles();
                        applyRouteResults(items, key);
                        updateListState();
                    } else {
                        // An empty reply clears runningRoutes whatever the key, and
                        // updateListState then shows the not-found layout for the running tab.
                        runningRoutes.clear();
                        updateListState();
                    }

                }

                @Override
                public void onError(String message, String errorType) {
                }
            }, SearchRouteBetweenStationsModel.class);
        } else {
            ScreenHelpers.showNoInternetDialog(this);
        }
    }

    /**
     * Callers pass a non-empty list, because index 0 is read for the count; the rows go into the
     * tab's cache, and a separate new list is given to the adapter.
     */
    public void applyRouteResults(ArrayList providedRoutes, String key) {
        ArrayList<SearchRouteBetweenStationsModel> freshList = new ArrayList<>();
        if (key.equals("1")) {
            runningRoutes.clear();
            runningRoutes.addAll(providedRoutes);
        } else {
            scheduleRoutes.clear();
            scheduleRoutes.addAll(providedRoutes);
        }
        freshList.addAll(providedRoutes);
        SearchRouteBetweenStationsModel tempFirstItem = freshList.get(0);
        // For key "1" this sets the running count at once; for "0" neither branch of
        // updateTabCount matches, so the schedule count is written by the updateListState call
        // that follows.
        updateTabCount(tempFirstItem.getTotalTrips(), key);
        // The one adapter is created on the first non-empty result and is then fed through
        // updateData with the key, so both tabs share it.
        if (routeAdapter == null) {
            routeAdapter = new SearchRouteAdapter(
                    SearchRouteBetweenStationsActivity.this,
                    key,
                    freshList,
                    new RouteSearchAdapterListener(SearchRouteBetweenStationsActivity.this)
            );
            routeListView.setAdapter(routeAdapter);
        } else {
            routeAdapter.updateData(freshList, key);
        }
        rebuildFilterOptions();
    }

    /**
     * Key "1" opens trip details for the row's trip id. Otherwise the row must be a
     * LocationDataEndtoEnd: more than one halt opens the connection screen, exactly one opens that
     * halt's trip, and none does nothing.
     */
    public static void onRouteSelected(SearchRouteBetweenStationsActivity activity, SearchRouteBetweenStationsModel data, String type) {//action
        if (type.equals("1")) {
            activity.startActivity(TripDetailsActivity.newIntent(activity, data.getTripId()));
        } else {
            LocationDataEndtoEnd endToEndData = (LocationDataEndtoEnd) data;
            List<ScheduleInGeneralHalt> haltList = endToEndData.provideHaltList();
            if (hasMultipleStops(haltList)) {
                activity.startActivity(EndToEndConnectionActivity.createIntent(activity, endToEndData));
            } else if (!haltList.isEmpty()) {
                activity.startActivity(TripDetailsActivity.newIntent(activity, haltList.get(0).getTripId()));
            }
        }
    }

    /**
     * The end-to-end route search's callback; the reply and error listeners reach this screen
     * through it, and after an auth failure the token request retries the search.
     */
    public abstract static class SearchTokenCallback implements ApiClient.ListResponseCallback<List<LocationDataEndtoEnd>> {
        /**
         * Each subclass gets the screen it serves from this field.
         */
        public final SearchRouteBetweenStationsActivity activity;

        public SearchTokenCallback(SearchRouteBetweenStationsActivity activity) {
            this.activity = activity;
        }
    }

    /**
     * True only for two or more stops; an empty list and a list with one stop both give false.
     */
    public static boolean hasMultipleStops(List<ScheduleInGeneralHalt> stops) {
        return stops.size() > 1;
    }

    /**
     * Builds the schedule request by hand: the query map becomes JSON through the ApiClient's
     * Gson, and Volley sends it with the ApiClient's auth request, reply listener and error
     * listener, all sharing one callback.
     */
    public final void loadScheduleRoutes() {
        String serviceType;
        serviceType = BusFilter.getScheduleBusFilterInstance().getSelectedServiceType();
        Map<String, Object> fetchBusDtlQuery = new java.util.HashMap<>();

        fetchBusDtlQuery.put("sourceId", sourceStationId);
        // This endpoint takes DestinationId where the running request uses destination, and
        // IsRunning is fixed to 0.
        fetchBusDtlQuery.put("DestinationId", destinationStationId);
        fetchBusDtlQuery.put("IsRunning", 0);
        fetchBusDtlQuery.put("busservicetype", serviceType.equals("0") ? "" : serviceType);
        fetchBusDtlQuery.put("schTimeMasterID", BusFilter.getScheduleBusFilterInstance().getSelectedTimeRangeId());
        fetchBusDtlQuery.put("userid", PrefsHelper.getUserId(this));
        fetchBusDtlQuery.put("AuthKey", AppUtils.base64Sha256(PrefsHelper.getUserId(this) + "AUTH_KEY_SALT_PLACEHOLDER"));
        // the progress dialog is only shown when the swipe indicator is not already visible
        ApiClient apiClient = new ApiClient(this, !swipeRefreshLayout.isRefreshing());
        String url = ApiConstants.END_TO_END_ROUTES_URL;
        // This one callback object is given to both the reply listener and the error listener
        // below.
        ApiClient.ListResponseCallback<List<LocationDataEndtoEnd>> callback = new SearchTokenCallback(this) {
            @Override
            public void onSuccess(GenericApiResponse<List<LocationDataEndtoEnd>> response, String raw) {
                List<LocationDataEndtoEnd> temp = response.getData();
                ArrayList<LocationDataEndtoEnd> items = new ArrayList<>(temp);
                swipeRefreshLayout.setRefreshing(false);
                // A non-empty reply switches the screen to the schedule tab and stores the rows
                // under key "0".
                if (items.size() > 0) {
                    selectedTab_NAS = 0;
                    updateTabStyles();
                    applyRouteResults(items, String.valueOf(0));
                    updateListState();
                } else {
                    // With no reload pending, an empty result updates the screen after a 200 ms
                    // delay on a new Handler; otherwise it updates at once.
                    if (!isReloadPending) {
                        Handler ha = new Handler();
                        ha.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                updateListState();
                            }
                        }, 200);
                    } else {
                        updateListState();
                    }
                }
            }
        };
        // Without a network connection the no-internet dialog is shown and no request is queued.
        if (ScreenHelpers.isNetworkAvailable(apiClient.activity)) {
            JSONObject body = new JSONObject();
            // Goes through JSON text so that Gson's mapping of the query map becomes a JSONObject;
            // if parsing fails, the empty body made above is sent.
            String parameters = apiClient.gson.toJson(fetchBusDtlQuery);
            System.out.println("apiUrl : " + url);
            try {
                body = new JSONObject(parameters);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            NetworkUtils.beforeRequest();
            // A new RequestQueue is made for each call of this method.
            RequestQueue requestQueue = com.android.volley.toolbox.Volley.newRequestQueue(apiClient.activity);
            Request<JSONObject> request = new AuthenticatedJsonRequest(apiClient, Request.Method.POST, url, body,
                    new GenericResponseListener(apiClient, LocationDataEndtoEnd.class, callback, url),
                    new JsonErrorListener(apiClient, callback, url));
            // The dialog is shown only if the ApiClient provides one, that is, when the refresh
            // indicator was off when it was made.
            ProgressDialog progressDialog = apiClient.progressDialog;
            if (progressDialog != null) {
                progressDialog.show();
            }
            // Volley's DefaultRetryPolicy with the ApiClient's timeout, one retry and a backoff
            // multiplier of 1.0, so the retry uses the same timeout.
            request.setRetryPolicy(new DefaultRetryPolicy(apiClient.timeoutMs, 1, 1.0F));
            // Caching is off, so each load sends the request again and uses the reply it gets.
            request.setShouldCache(false);
            requestQueue.add(request);
        } else {
            ScreenHelpers.showNoInternetDialog(apiClient.activity);
        }
    }

}
