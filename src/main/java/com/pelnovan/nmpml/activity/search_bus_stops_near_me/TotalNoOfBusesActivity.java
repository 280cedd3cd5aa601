/*
 * Shows the buses at the stop stored in the STATIONID preference in two tabs, scheduled and
 * running, with a filter dialog and a favourite button. Selecting a tab posts to SCHEDULE_BUSES
 * with IsRunning taken from ScheduleType. The result goes to that tab's fragment and to
 * extractBusTypes, which gathers distinct bus service types and route ids and then requests
 * destinations and time slots for those routes. Those lists, held in activity fields, fill the
 * filter dialog, whose listener classes get the activity and read its fields; loadScheduleBuses
 * resends the bus request with the chosen destination, bus type and time.
 */
package com.pelnovan.nmpml.activity.search_bus_stops_near_me;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pelnovan.nmpml.activity.BaseActivity;
import com.pelnovan.nmpml.adapter.TimeSlotAdapter;
import com.pelnovan.nmpml.api.ApiClient;
import com.pelnovan.nmpml.api.BaseResponse;
import com.pelnovan.nmpml.api.bean.BusTypeModel;
import com.pelnovan.nmpml.api.bean.FavouriteMaster;
import com.pelnovan.nmpml.api.bean.NearBusFilterDestinationAndTimeResponse;
import com.pelnovan.nmpml.api.bean.ScheduleArrivalList;
import com.pelnovan.nmpml.api.bean.ScheduleBusResponse;
import com.pelnovan.nmpml.api.bean.ShowTimeList;
import com.pelnovan.nmpml.api.bean.TotalNoOfBusesInfo;
import com.pelnovan.nmpml.constants.ApiConstants;
import com.pelnovan.nmpml.dbhelper.dao.FavouriteDataManager;
import com.pelnovan.nmpml.fragment.RunningBusesFragment;
import com.pelnovan.nmpml.fragment.ScheduledBusesFragment;
import com.pelnovan.nmpml.utils.PrefsHelper;
import com.nmpml.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TotalNoOfBusesActivity extends BaseActivity implements TimeSlotAdapter.TimeSlotListener {

    public TextView titleView;
    public ImageView backButton, favouriteButton, filterButton;
    public TabLayout tabLayout;
    public BusTabsPagerAdapter pagerAdapter;
    public TimeSlotAdapter showTimeAdapter;
    public String stationName = "";
    /**
     * Route id from the routeId extra. It stays 0 when the extra is absent, and addFavourite
     * stores it as the favourite's from-location.
     */
    public int fromLocationId;
    /**
     * Records which tab loadScheduleBuses resends. It starts as "1" to match the running tab
     * opened in onCreate, and onPageSelected updates it.
     */
    public String selectedTab = "1";
    /**
     * Both fragments are created once with the activity and added to the pager in this order, so
     * position 0 is scheduled and 1 is running. fetchSchedule writes results straight into these
     * instances.
     */
    public ScheduledBusesFragment scheduleFragment = new ScheduledBusesFragment();
    public RunningBusesFragment runningFragment = new RunningBusesFragment();
    public RecyclerView timeRecyclerView;
    public Spinner sp_destinationType, sp_busType;
    public LinearLayout txtapplyFilter;
    public TextView txtReset;
    public Dialog filterDialog;
    /**
     * Filled together by showFilterDialog: busTypes1 holds the spinner labels and busTypes the
     * matching service type ids at the same index.
     */
    public ArrayList<String> busTypes1;
    public ArrayList<Integer> busTypes;
    public String flag = "";
    /**
     * Service type ids, as strings, already added to busType during one extractBusTypes pass; the
     * set is cleared at the start of each pass.
     */
    public Set<String> seenComposites = new HashSet<>();
    /**
     * One BusTypeModel per distinct service type from the last non-empty schedule response; it
     * feeds the bus type spinner.
     */
    public ArrayList<BusTypeModel> busType = new ArrayList<>();
    /**
     * Static, so every instance of the activity shares it; fetchSchedule hides the filter button
     * when it is 0.
     */
    public static int dataCount;
    /**
     * Filter values that buildRequestParams sends on filtered requests; both stay 0 until changed.
     */
    public int destinationId = 0;
    public int busTypeId = 0;
    /**
     * value is sent as IsRunning: 0 for scheduled buses, 1 for running.
     */
    public enum ScheduleType {
        SCHEDULED(0), RUNNING(1);

        public int value;

        ScheduleType(int value) {
            this.value = value;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_total_no_of_buses);

        titleView = findViewById(R.id.tv_toolbar_title);
        stationName = getIntent().getStringExtra("stationName");
        flag = getIntent().getStringExtra("flag");
        if (getIntent().hasExtra("routeId")) {
            fromLocationId = getIntent().getIntExtra("routeId", 0);
        }
        titleView.setText(stationName);

        backButton = findViewById(R.id.img_back);
        filterButton = findViewById(R.id.iv_filter);
        favouriteButton = findViewById(R.id.iv_favourite);

        filterButton.setVisibility(View.VISIBLE);
        favouriteButton.setVisibility(View.VISIBLE);

        backButton.setOnClickListener(backListener);
        filterButton.setOnClickListener(filterListener);
        favouriteButton.setOnClickListener(favouriteListener);

        tabLayout = findViewById(R.id.tab_layout);
        ViewPager pager = findViewById(R.id.pager);
        // Titles are stored in the same order as the fragments, so the tab labels line up with
        // positions 0 and 1.
        pagerAdapter = new BusTabsPagerAdapter(getSupportFragmentManager());
        pagerAdapter.addFragment(scheduleFragment, getString(R.string.schedule_arrival));
        pagerAdapter.addFragment(runningFragment, getString(R.string.running_buses));
        pager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(pager);

        // The favourite button stays visible unless the caller passes flag "0".
        if (flag.equalsIgnoreCase("0")) {
            favouriteButton.setVisibility(View.GONE);
        }

        // Each tab switch refetches that tab's buses and records the tab in selectedTab for later
        // filtered requests.
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }

            @Override
            public void onPageSelected(int position) {
                // The fragment is looked up among those the adapter has instantiated. A position
                // that has not been instantiated yields null, and then nothing is fetched.
                Fragment fragment = null;
                if (pagerAdapter != null) {
                    fragment = pagerAdapter.fragmentsByPosition.get(position);
                }

                if (fragment instanceof ScheduledBusesFragment) {
                    selectedTab = "0";
                    fetchSchedule(ScheduleType.SCHEDULED);
                } else if (fragment instanceof RunningBusesFragment) {
                    selectedTab = "1";
                    fetchSchedule(ScheduleType.RUNNING);
                }
            }
        });
        // Opens on the running buses tab. The page change listener is registered before this call
        // so that this selection is reported to it.
        pager.setCurrentItem(1);
    }

    public View.OnClickListener backListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    public View.OnClickListener favouriteListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            addFavourite(TotalNoOfBusesActivity.this);
        }
    };

    public View.OnClickListener filterListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            showFilterDialog(TotalNoOfBusesActivity.this);
        }
    };

    /**
     * Saves the current route and stop as a favourite of type 3 unless countFavourite finds an
     * equal one. Device id, stop name and stop id come from preferences. Integer.parseInt throws
     * NumberFormatException unless DEVICE_ID and STATIONID hold integers.
     */
    public static void addFavourite(TotalNoOfBusesActivity activity) {
        String fromLocationName = PrefsHelper.getInstance(activity).getString("STATIONNAME","");
        String deviceId = PrefsHelper.getInstance(activity).getString("DEVICE_ID","0");
        String stationId = PrefsHelper.getInstance(activity).getString("STATIONID","");
        FavouriteMaster model = new FavouriteMaster();
        model.setDeviceID(Integer.parseInt(deviceId));
        model.setFavouritesTypeID(3);
        model.setFromLocationName(fromLocationName);
        model.setFromLocationId(activity.fromLocationId);
        model.setToLocationId(Integer.parseInt(stationId));
        // Creation and modification times are both the current epoch milliseconds, written as a
        // decimal string.
        String currentTime = String.valueOf(System.currentTimeMillis());
        model.setCreatedon(currentTime);
        model.setModifiedon(currentTime);

        if (FavouriteDataManager.getInstance(activity).countFavourite(model) > 0) {
            Toast.makeText(activity, activity.getString(R.string.fav_bus_no_exists_msg), Toast.LENGTH_SHORT).show();
        } else {
            // The success toast appears only when saveFavourite returns a positive id; otherwise
            // nothing is shown.
            long id = FavouriteDataManager.getInstance(activity).saveFavourite(model);
            if (id > 0) {
                Toast.makeText(activity, activity.getString(R.string.fav_bus_no_success_msg), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Loads unfiltered buses for the given tab. Both branches pass the data to the matching
     * fragment and to extractBusTypes, which chains a request for destinations and time slots, so
     * each tab switch makes two requests. A null response or an error leaves the screen unchanged.
     */
    public void fetchSchedule(final ScheduleType scheduleType) {
        HashMap<String, Object> params = buildRequestParams(scheduleType, false);
        new ApiClient(TotalNoOfBusesActivity.this).postJsonRequest(1, params, ApiConstants.SCHEDULE_BUSES, new ApiClient.ObjectCallback() {
            @Override
            public void onSuccess(BaseResponse response, String url) {
                if (response != null) {
                    ScheduleBusResponse busResponse = (ScheduleBusResponse) response;
                    if (scheduleType == ScheduleType.SCHEDULED) {
                        // The scheduled fragment gets the response list itself and the running one
                        // gets a copy; extractBusTypes always gets a copy of its own.
                        scheduleFragment.showBuses(busResponse.getData());
                        extractBusTypes(TotalNoOfBusesActivity.this, new ArrayList<>(busResponse.getData()));
                        // The filter button follows dataCount, not the size of this response.
                        if (dataCount == 0) {
                            filterButton.setVisibility(View.GONE);
                        } else {
                            filterButton.setVisibility(View.VISIBLE);
                        }
                    } else {
                        runningFragment.showBuses(new ArrayList<>(busResponse.getData()));
                        extractBusTypes(TotalNoOfBusesActivity.this, new ArrayList<>(busResponse.getData()));
                        if (dataCount == 0) {
                            filterButton.setVisibility(View.GONE);
                        } else {
                            filterButton.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

            @Override
            public void onError2(String code, String message) {
            }

        }, ScheduleBusResponse.class);
    }

    /**
     * Builds the route id list for fetchDestinations and rebuilds busType with one entry per bus
     * service type id. An empty list changes nothing, so the previous busType and filter lists
     * stay in place. Any exception is caught and printed, so a failure part way through leaves
     * busType partly filled.
     */
    public static void extractBusTypes(TotalNoOfBusesActivity activity, ArrayList<ScheduleArrivalList> dataItems) {
        try {
            if (dataItems.size() > 0) {
                if (dataItems.size() > 0) {
                    // Each id is prefixed with a comma and the first comma is removed afterwards:
                    // route ids 12 and 15 give ",12,15" and then "12,15".
                    String acTypeIds = "";
                    for (int i = 0; i < dataItems.size(); i++) {
                        acTypeIds += "," + dataItems.get(i).getRouteid();
                    }

                    activity.fetchDestinations(acTypeIds.replaceFirst(",", ""));
                }

                if (activity.seenComposites.size() > 0) {
                    activity.seenComposites.clear();
                }

                if(activity.busType.size()>0)
                {
                    activity.busType.clear();
                }
                // One entry per distinct bus service type
                for (int i = 0; i < dataItems.size(); i++) {
                    String serviceType = dataItems.get(i).getServicetype();
                    String servicetypeID = String.valueOf(dataItems.get(i).getBusServiceTypeId());

                    // Items are deduplicated by id, so the first item's service type name is kept:
                    // items with ids 3, 7, 3 give two entries, 3 then 7.
                    if (!activity.seenComposites.contains(servicetypeID)) {
                        activity.seenComposites.add(servicetypeID);
                        BusTypeModel busTypeModel = new BusTypeModel();
                        busTypeModel.setBusServiceTypeId(dataItems.get(i).getBusServiceTypeId());
                        busTypeModel.setBusServiceType(serviceType);
                        activity.busType.add(busTypeModel);

                    }
                }
            }
        } catch (Exception e) {
            System.out.println("ERRRO==> " + e);
        }

    }


    /**
     * Builds a new full-screen dialog anchored at the bottom on every call and stores its widgets
     * in activity fields so the listener classes set at the end can reach them. The spinners and
     * the time list use whatever fetchDestinations and extractBusTypes last stored. Opening the
     * dialog before those requests finish shows a toast or empty controls.
     */
    public static void showFilterDialog(TotalNoOfBusesActivity activity) {
        ImageView iv_filterClose;
        ArrayList<String> spinnerBusTypeArrayList = new ArrayList<>();
        activity.filterDialog = new Dialog(activity);
        activity.filterDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        activity.filterDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        activity.filterDialog.setContentView(R.layout.filter_schedule_running_row);
        // The window's current attributes are copied before size, gravity and animation are
        // changed, so all other attributes keep their values.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(activity.filterDialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.windowAnimations = R.style.DialogAnimation;
        activity.filterDialog.getWindow().setAttributes(layoutParams);

        iv_filterClose = activity.filterDialog.findViewById(R.id.iv_filterClose);
        activity.timeRecyclerView = activity.filterDialog.findViewById(R.id.recyclerView);
        activity.sp_busType = activity.filterDialog.findViewById(R.id.sp_busType);
        activity.sp_destinationType = activity.filterDialog.findViewById(R.id.sp_destinationType);
        activity.txtapplyFilter = activity.filterDialog.findViewById(R.id.txtapplyFilter);
        activity.txtReset = activity.filterDialog.findViewById(R.id.txtReset);

        activity.timeRecyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));

        // destinationStation holds the names of destinationList in the same order, placeholder
        // first, so spinner position i maps to destinationList entry i.
        if(activity.destinationList!=null && activity.destinationList.size()>0){
            ArrayAdapter<String> spinnerDestinationAdapter = new ArrayAdapter<>(
                    activity,
                    R.layout.spinner_item,
                    activity.destinationStation
            );
            activity.sp_destinationType.setAdapter(spinnerDestinationAdapter);

        }
        else{
            Toast.makeText(activity,"Destination not found",Toast.LENGTH_SHORT).show();
        }

        // When timeList is empty, the recycler keeps the visibility set in the layout. The adapter
        // reports slot choices to showTimeListener, which is this activity.
        if(activity.timeList!=null && activity.timeList.size()>0){

            activity.timeRecyclerView.setVisibility(View.VISIBLE);
            activity.showTimeAdapter = new TimeSlotAdapter(activity, activity.timeList, activity.showTimeListener);
            activity.timeRecyclerView.setAdapter(activity.showTimeAdapter);
            activity.showTimeAdapter.notifyDataSetChanged();

        }


        // Position 0 of the bus type spinner is a placeholder with id 0. For busType [{3, AC}, {7,
        // Ordinary}] the labels are [select bus type, AC, Ordinary] and the ids are [0, 3, 7], so
        // busTypes.get(spinner position) gives the chosen id.
        if (activity.busType != null && activity.busType.size() > 0) {
            int x = activity.busType.size();
            System.out.println("busListType : " + x);
            // x only sets the initial capacity; each list ends with x + 1 items.
            activity.busTypes1 = new ArrayList<>(x);
            activity.busTypes = new ArrayList<>(x);
            activity.busTypes1.add(activity.getString(R.string.select_bus_type));
            activity.busTypes.add(0);
            if (activity.busType.size() > 0) {
                for (BusTypeModel model : activity.busType) {
                    activity.busTypes1.add(model.getBusServiceType());
                    activity.busTypes.add(model.getBusServiceTypeId());
                }
            }
            ArrayAdapter<String> spinnerBAdapter = new ArrayAdapter<>(
                    activity,
                    R.layout.spinner_item,
                    activity.busTypes1
            );
            activity.sp_busType.setAdapter(spinnerBAdapter);
        }
        // Listeners are attached only after every widget field is assigned, since each listener
        // receives the activity.
        activity.txtReset.setOnClickListener(new ResetFiltersClickListener(activity));

        iv_filterClose.setOnClickListener(new CloseDialogClickListener(activity));

        activity.txtapplyFilter.setOnClickListener(new SearchClickListener(activity));

        activity.sp_destinationType.setOnItemSelectedListener(new StationSelectedListener(activity));

        activity.sp_busType.setOnItemSelectedListener(new BusCountSelectedListener(activity));

        activity.filterDialog.show();

    }

    /**
     * Time slot id sent as schTimeMasterID in filtered requests; it stays 0 until set.
     */
    public int selectedTimeId = 0;

    /**
     * The activity itself, which TimeSlotAdapter gets as its listener.
     */
    public TimeSlotAdapter.TimeSlotListener showTimeListener = this;

    /**
     * Parallel lists refilled by fetchDestinations: destinationList holds the destination models
     * with a placeholder first, and destinationStation holds their names for the spinner.
     */
    public ArrayList<TotalNoOfBusesInfo> destinationList = new ArrayList<>();
    public ArrayList<String> destinationStation = new ArrayList<>();
    /**
     * Time slots from the same response, shown in the dialog's horizontal list.
     */
    public ArrayList<ShowTimeList> timeList = new ArrayList<>();

    /**
     * Keeps fragments and titles in two lists indexed by position and records which fragment is
     * live at each position.
     */
    public class BusTabsPagerAdapter extends com.pelnovan.nmpml.adapter.TabPagerAdapter {
        public final List<Fragment> fragments2 = new ArrayList<>();
        public final List<String> fragmentTitles = new ArrayList<>();


        // Fragments currently instantiated by the pager, keyed by position
        public SparseArray<Fragment> fragmentsByPosition = new SparseArray<>();

        public BusTabsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Forgets the fragment before the base class removes it, so onPageSelected never finds
            // a destroyed fragment.
            fragmentsByPosition.remove(position);
            super.destroyItem(container, position, object);
        }

        @Override
        public int getCount() {
            return fragments2.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments2.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return fragmentTitles.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Records the fragment the base class returns, so that onPageSelected looks up the
            // instance the pager actually shows.
            Fragment f = (Fragment) super.instantiateItem(container, position);
            fragmentsByPosition.put(position, f);
            return f;
        }

        @Override
        public void addFragment(Fragment fragment, String title) {
            // fragments2 and fragmentTitles grow together, so each fragment's title has the same
            // index.
            fragments2.add(fragment);
            fragmentTitles.add(title);
        }
    }

    /**
     * Requests destinations and time slots for the comma-separated route ids in arg, from the stop
     * in STATIONID, which Integer.parseInt must be able to read. On success the three lists are
     * rebuilt from the first data entry only. When data is null they keep their old contents, and
     * errors are ignored.
     */
    public void fetchDestinations(String arg) {
        final String stationId  = PrefsHelper.getInstance(TotalNoOfBusesActivity.this).getString("STATIONID", "");
        HashMap<String, Object> params = new HashMap<>();
        params.put("p_routeIDList", arg);
        params.put("p_FromStationID",Integer.parseInt(stationId));
        new ApiClient(this,false).postJsonRequest(1, params, ApiConstants.DESTINATIONS_AND_TIMES, new ApiClient.ObjectCallback() {
            @Override
            public void onSuccess(BaseResponse response, String url) {
                NearBusFilterDestinationAndTimeResponse obj = (NearBusFilterDestinationAndTimeResponse) response;
                if (obj.getData() != null) {
                    // Clearing before refilling keeps the lists from growing across repeated
                    // schedule loads.
                    if (destinationList.size() > 0) {
                        destinationList.clear();
                    }
                    if (destinationStation.size() > 0) {
                        destinationStation.clear();
                    }
                    if (timeList.size() > 0) {
                        timeList.clear();
                    }

                    List<TotalNoOfBusesInfo> destination = obj.getData().get(0).getDestination();
                    // When destination is null, destinationList stays empty and the filter dialog
                    // shows its "Destination not found" toast.
                    if (destination != null) {

                        // The placeholder with station id "0" goes first, so the spinner opens on
                        // the select destination prompt.
                        TotalNoOfBusesInfo model = new TotalNoOfBusesInfo();
                        model.setStatus("1");
                        model.setStationId("0");
                        model.setStationName(getString(R.string.select_destination));
                        destinationList.add(model);
                        destinationList.addAll(destination);
                        for (TotalNoOfBusesInfo stations : destinationList) {
                            destinationStation.add(stations.getStationName());
                        }
                    }

                    // Time slots are added even when destination is null.
                    timeList.addAll(obj.getData().get(0).getTime());

                } else {
                    Toast.makeText(TotalNoOfBusesActivity.this, "Time range not found", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onError2(String code, String message) {
            }

        }, NearBusFilterDestinationAndTimeResponse.class);
    }

    /**
     * Builds the body shared by unfiltered and filtered SCHEDULE_BUSES requests: StopIDs is the
     * STATIONID preference as a string, and IsRunning is the ScheduleType value.
     */
    public final HashMap<String, Object> buildRequestParams(ScheduleType scheduleType, boolean isNeedFilter) {

        String stationId = PrefsHelper.getInstance(TotalNoOfBusesActivity.this).getString("STATIONID", "");
        System.out.println("stationId : " + stationId);

        HashMap<String, Object> params = new HashMap<>();
        params.put("StopIDs", stationId);
        params.put("IsRunning", scheduleType.value);

        // Unfiltered requests send the three filter keys with null values instead of leaving them
        // out. Filtered requests send the current ids: for example, destinationId 5 with nothing
        // else chosen gives tostationid 5, bustypeid 0 and schTimeMasterID 0.
        if (!isNeedFilter) {
            params.put("bustypeid", null);
            params.put("schTimeMasterID", null);
            params.put("tostationid", null);
        } else {
            params.put("tostationid", destinationId);
            params.put("bustypeid", busTypeId);
            params.put("schTimeMasterID", selectedTimeId);
        }

        return params;
    }

    /**
     * Resends the bus request with the filter values for the tab in selectedTab. The response goes
     * to a ScheduleResponseCallback built with this activity.
     */
    public static void loadScheduleBuses(TotalNoOfBusesActivity activity){
        String stationId = PrefsHelper.getInstance(activity).getString("STATIONID","");
        System.out.println("stationId : "+stationId);
        ScheduleType scheduleType;
        // Only "0" selects scheduled buses; any other value, including the initial "1", requests
        // running buses.
        if(activity.selectedTab.equals("0")){
            scheduleType = ScheduleType.SCHEDULED;
        }else {
            scheduleType = ScheduleType.RUNNING;
        }

        HashMap<String,Object> params = activity.buildRequestParams(scheduleType,true);
        System.out.println("destinationid: "+activity.destinationId+"bustypeId : "+activity.busTypeId+"selecttab : "+activity.selectedTab+"selectedtime : "+activity.selectedTimeId+params);
        new ApiClient(activity).postJsonRequest(1, params, ApiConstants.SCHEDULE_BUSES, new ScheduleResponseCallback(activity),
                ScheduleBusResponse.class);
    }
}
