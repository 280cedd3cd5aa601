/*
 * Lets the user pick a source or destination stop of the current trip from TripInfoCache and
 * returns the chosen TripInfo to the caller as the result extra city_name. The intent extra key
 * decides the mode: fromSource opens an unrestricted source picker, while any other value reads
 * fromstationid and accepts only a stop that comes after that source in pastTrips. The list rows
 * and the click positions both come from TripInfoCache pastTrips, so a row position indexes
 * straight into that list.
 */
package com.pelnovan.nmpml.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.pelnovan.nmpml.adapter.TripStopAdapter;
import com.pelnovan.nmpml.api.TripInfoCache;
import com.pelnovan.nmpml.api.bean.RouteWiseStationList;
import com.pelnovan.nmpml.api.bean.TripInfo;
import com.pelnovan.nmpml.utils.ToastUtil;
import com.nmpml.R;

import java.util.ArrayList;

public class StopsListActivity extends BaseActivity {

    public ListView stopsListView;
    public TripStopAdapter adapter;
    public ImageView backButton;
    public TextView titleText;

    public String sourceKey;
    public String fromStationId = "";
    public ArrayList<RouteWiseStationList> routeStations;

    public View.OnClickListener backClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    public AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            TripInfo info = TripInfoCache.getInstance().pastTrips.get(position);

            // An empty fromStationId means source mode, where any tapped stop is returned at once.
            if(!fromStationId.equalsIgnoreCase("")) {
                // Choosing the source itself as destination is rejected with the same message as a
                // stop that lies before it.
                if(fromStationId.equalsIgnoreCase(info.getStationid())) {
                    ToastUtil.showToast(StopsListActivity.this,
                            "" + getResources().getString(R.string.plsselproperdest));
                    return;
                } else {
                    String stationId = info.getStationid();
                    // The destination must come after the source stop in the trip
                    boolean isValidDestination = false;
                    if (TripInfoCache.getInstance().pastTrips.size() > 0) {
                        new ArrayList<>();
                        int fromIndex = 0;
                        int toIndex = 0;
                        // Scans pastTrips for both ids; a later duplicate overwrites an earlier
                        // index, and an id not found leaves its index at 0. Example: ids A, B, C
                        // with source B give fromIndex 1; tapping C gives toIndex 2, so 1 < 2
                        // passes, while tapping A gives toIndex 0 and is rejected.
                        for (int index = 0; index < TripInfoCache.getInstance().pastTrips.size(); index++) {
                            if (fromStationId.equalsIgnoreCase(
                                    TripInfoCache.getInstance().pastTrips.get(index).getStationid())) {
                                fromIndex = index;
                            }
                            if (stationId.equalsIgnoreCase(
                                    TripInfoCache.getInstance().pastTrips.get(index).getStationid())) {
                                toIndex = index;
                            }
                        }
                        if (fromIndex < toIndex) {
                            isValidDestination = true;
                        }
                    }
                    if(isValidDestination)
                        returnTripInfo(StopsListActivity.this, info);
                    else
                        ToastUtil.showToast(StopsListActivity.this,
                                "" + getResources().getString(R.string.plsselproperdest));
                }
            } else {
                returnTripInfo(StopsListActivity.this, info);
            }
        }
    };

    /**
     * Packs the stop into the result intent under city_name, marks the result RESULT_OK and
     * closes, so the caller's result handler receives it.
     */
    public static void returnTripInfo(StopsListActivity activity, TripInfo stopName) {
        Intent in = new Intent();
        in.putExtra("city_name", stopName);
        activity.setResult(Activity.RESULT_OK, in);
        activity.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stops_list);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            sourceKey = extras.getString("key");
            System.out.println("getKey : " + sourceKey);
        }

        // TextUtils.equals accepts a null key, so a missing key selects the destination branch.
        if (TextUtils.equals(sourceKey, "fromSource")) {
            fromStationId = "";
            routeStations = new ArrayList<>();

            // Source mode needs at least two upcoming stops; with fewer it calls finish(), which
            // only schedules closing, so the rest of onCreate still runs.
            if (TripInfoCache.getInstance().upcomingTrips.size() > 1) {
                for (int i = 0; i < TripInfoCache.getInstance().upcomingTrips.size(); i++) {
                    System.out.println("stops Status : " + TripInfoCache.getInstance()
                            .upcomingTrips.get(i).getIscovered() + "" +
                            "stops Name : " + TripInfoCache.getInstance().upcomingTrips.get(i)
                            .getStopname() + " station Id : " +
                            TripInfoCache.getInstance().upcomingTrips.get(i).getStationid());
                    RouteWiseStationList bean = new RouteWiseStationList();
                    bean.setId(i);
                    bean.setStationName(TripInfoCache.getInstance().upcomingTrips.get(i)
                            .getStopname());
                    bean.setStationId(TripInfoCache.getInstance().upcomingTrips.get(i)
                            .getStationid());
                    bean.setPreviousSelected(false);
                    routeStations.add(bean);
                }
            } else {
                finish();
            }
        } else {
            // Destination mode copies every upcoming stop into routeStations, using its position
            // as id and marking none as previously selected.
            fromStationId = extras.getString("fromstationid");
            routeStations = new ArrayList<>();

            for (int i = 0; i < TripInfoCache.getInstance().upcomingTrips.size(); i++) {

                RouteWiseStationList bean = new RouteWiseStationList();
                bean.setId(i);
                bean.setStationName(TripInfoCache.getInstance().upcomingTrips.get(i).getStopname());
                bean.setStationId(TripInfoCache.getInstance().upcomingTrips.get(i).getStationid());
                bean.setPreviousSelected(false);
                routeStations.add(bean);
            }

            // With no upcoming stops it shows the toast and finishes; as above, the remaining
            // setup still runs until onCreate returns.
            if (routeStations == null || routeStations.size() == 0) {
                Toast.makeText(this, "From station can't be last stop.", Toast.LENGTH_SHORT).show();
                finish();
            }
        }

        stopsListView = findViewById(R.id.stopsListView);
        titleText = findViewById(R.id.titalTxt);
        backButton = findViewById(R.id.backBtn);

        // The title follows the same mode test as above.
        if (TextUtils.equals(sourceKey, "fromSource"))
            titleText.setText(getResources().getString(R.string.selsource));
        else
            titleText.setText(getResources().getString(R.string.seldestination));

        stopsListView.setOnItemClickListener(itemClickListener);
        backButton.setOnClickListener(backClickListener);

        // The adapter receives pastTrips together with fromStationId, which is empty in source
        // mode.
        adapter = new TripStopAdapter(this, (ArrayList) TripInfoCache.getInstance().pastTrips,
                fromStationId);
        stopsListView.setAdapter(adapter);
    }
}
