/*
 * Shows last week's arrival punctuality for one trip. onCreate reads the route, trip and header
 * texts from the launching intent and sends the route and trip ids to the stations endpoint,
 * handing the reply to StationsFetchCallback. populateStationSpinner fills the stop spinner from a
 * station list and keeps two parallel lists of names and ids. onSuccess takes a punctuality result
 * and either fills the RecyclerView or shows the no-record text. Errors arriving through onError2
 * appear as a toast.
 */
package com.pelnovan.nmpml.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnovan.nmpml.adapter.LastWeekPunctualityAdapter;
import com.pelnovan.nmpml.api.ApiClient;
import com.pelnovan.nmpml.api.BaseResponse;
import com.pelnovan.nmpml.api.bean.GetAllStationsFromScheduleNoResponse;
import com.pelnovan.nmpml.api.bean.LaseWeekPunctualityInfoResponse;
import com.pelnovan.nmpml.api.bean.LastWeekPunctualityInfo;
import com.pelnovan.nmpml.api.bean.StationsInfo;
import com.pelnovan.nmpml.constants.ApiConstants;
import com.pelnovan.nmpml.utils.ToastUtil;
import com.nmpml.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class LastWeekArrivalPunctuality extends AppCompatActivity
        implements com.pelnovan.nmpml.api.ApiClient.ObjectCallback, LastWeekPunctualityAdapter.LastWeekItemListener {

    public android.widget.ImageView backButton;
    public android.widget.TextView         noRecordText;
    public TextView                        toolbarTitle;

    public Spinner     stopSpinner;
    /**
     * Both ids come from intent extras in onCreate and fall back to 0 when the extra is absent.
     */
    public int         tripId;
    public int         routeId;

    /**
     * The adapter is built on this exact list instance, so onSuccess clears and refills it in
     * place rather than replacing it.
     */
    public ArrayList<LastWeekPunctualityInfo> lastWeekList = new ArrayList<>();
    /**
     * stationIds and stationNames are parallel: index i of each comes from the same StationsInfo,
     * so a spinner position maps straight to its station id.
     */
    public ArrayList<Integer> stationIds                   = new ArrayList<>();
    public ArrayList<String> stationNames                  = new ArrayList<>();
    public RecyclerView                    recyclerView;
    public TextView                        serviceNoText;
    public TextView                        fromToText;
    public LastWeekPunctualityAdapter      punctualityAdapter;
    public String                          routeNo         = "";
    public String                          fromStationName = "";
    public String                          toStationName   = "";
    public ArrayList<StationsInfo> stations;

    public android.view.View.OnClickListener backClickListener = new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View view) {
            LastWeekArrivalPunctuality.this.finish();
        }
    };
    /**
     * The item listener handed to the adapter is this activity itself.
     */
    public LastWeekPunctualityAdapter.LastWeekItemListener punctualityItemListener = this;

    /**
     * The incoming list is copied into stations, and names and ids are appended to the existing
     * lists without clearing them first. An empty list leaves the spinner with no adapter and no
     * selection listener.
     */
    public static void populateStationSpinner(LastWeekArrivalPunctuality activity, List<StationsInfo> list) {

        activity.stations = new ArrayList<>(list);

        if(activity.stations.size() > 0) {
            Iterator<StationsInfo> iter = activity.stations.iterator();
            while(iter.hasNext()) {
                StationsInfo stationInfo = iter.next();
                activity.stationNames.add(stationInfo.getStationname());
                activity.stationIds.add(stationInfo.getStationid());
            }

            // The same spinner_item layout serves both the closed spinner and its drop-down rows.
            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(activity, R.layout.spinner_item, activity.stationNames);
            arrayAdapter.setDropDownViewResource(R.layout.spinner_item);
            activity.stopSpinner.setAdapter(arrayAdapter);
            activity.stopSpinner.setOnItemSelectedListener(new LastWeekSpinnerListener(activity));
        }

    }

    @Override
    public void onError2(String message,String requestTag) {
        ToastUtil.showToast(this, message);
    }

    @Override
    public void onSuccess(BaseResponse response,String requestTag) {
        // A null response or one whose success flag is false leaves the list and both views
        // unchanged.
        if(response != null) {
            if(response.isIssuccess()) {
                // The cast requires a successful response to be a LaseWeekPunctualityInfoResponse;
                // any other subclass would throw ClassCastException here.
                ArrayList<LastWeekPunctualityInfo> list = ((LaseWeekPunctualityInfoResponse) response).getDataList();
                this.lastWeekList.clear();
                this.lastWeekList.addAll(list);
                // The list is shown by default and swapped for the no-record text when the result
                // is empty.
                recyclerView.setVisibility(View.VISIBLE);
                this.noRecordText.setVisibility(View.GONE);
                if(!this.lastWeekList.isEmpty()) {
                    // The adapter is created on the first non-empty result and kept. Later results
                    // only call notifyDataSetChanged, which works because the adapter holds
                    // lastWeekList itself.
                    if(punctualityAdapter == null) {
                        this.punctualityAdapter = new LastWeekPunctualityAdapter(this.lastWeekList, this, this.punctualityItemListener);
                        this.recyclerView.setItemAnimator(new DefaultItemAnimator());
                        this.recyclerView.setAdapter(this.punctualityAdapter);
                    }
                    else {
                        this.punctualityAdapter.notifyDataSetChanged();
                    }
                }
                else {
                    // An empty result swaps the visibility set just above, so only the no-record
                    // text stays visible.
                    this.noRecordText.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(com.nmpml.R.layout.activity_last_week_arrival_punctuality);
        this.backButton = findViewById(R.id.img_back);
        this.noRecordText = findViewById(R.id.tvnorecord);
        this.toolbarTitle = findViewById(R.id.tv_toolbar_title);
        this.recyclerView = findViewById(R.id.lvLastWeek);
        this.serviceNoText = findViewById(R.id.txtServiceNo);
        this.fromToText = findViewById(R.id.fromtoStationName);
        this.stopSpinner = findViewById(R.id.sp_stopName);
        this.toolbarTitle.setText(this.getString(R.string.last_week_arrival_punctuality_single_line));
        this.backButton.setOnClickListener(this.backClickListener);
        // Until the first result arrives, the lists start empty, the RecyclerView is hidden and
        // the no-record text is shown.
        this.lastWeekList = new ArrayList<>();
        this.stations = new ArrayList<>();
        this.recyclerView.setVisibility(View.GONE);
        this.noRecordText.setVisibility(View.VISIBLE);
        this.routeId = this.getIntent().getIntExtra("routeId",0);
        this.tripId = this.getIntent().getIntExtra("tripId",0);
        this.getIntent().getStringExtra("scheduleNo");
        this.routeNo = this.getIntent().getStringExtra("routeNo");
        this.fromStationName = this.getIntent().getStringExtra("fromStationname");
        this.toStationName = this.getIntent().getStringExtra("toStationname");
        // StringBuilder.append writes "null" for a null String, so a missing routeNo extra shows
        // the text "null".
        StringBuilder serviceNoBuilder = new StringBuilder();
        serviceNoBuilder.append("");
        serviceNoBuilder.append(this.routeNo);
        this.serviceNoText.setText(serviceNoBuilder.toString());
        // The header reads "<from>-<to>", for example "A-B" for stations A and B, with "null" in
        // place of either name that is missing.
        StringBuilder fromToBuilder = new StringBuilder();
        fromToBuilder.append("");
        fromToBuilder.append(this.fromStationName);
        fromToBuilder.append("-");
        fromToBuilder.append(this.toStationName);
        this.fromToText.setText(fromToBuilder.toString());
        ApiClient apiClient = new ApiClient(this);
        int routeId = this.routeId;
        int tripId = this.tripId;
        HashMap<String, Object> params = new HashMap<>();
        params.put("routeid", routeId);
        params.put("tripid", tripId);
        // The stations reply is parsed as GetAllStationsFromScheduleNoResponse and delivered to a
        // StationsFetchCallback holding this activity, not to this activity's own onSuccess.
        apiClient.postJsonRequest(1, params, ApiConstants.GET_ALL_STATIONS_FROM_SCHEDULE_NO,
                        new StationsFetchCallback(this),
                        GetAllStationsFromScheduleNoResponse.class);
    }
}
