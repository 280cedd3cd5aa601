/*
 * Lists all vehicles so the user can search them by registration number, and opens the details
 * screen for the one tapped. On creation it wires up search, clear, back and pull-to-refresh, asks
 * for emergency messages, and starts VehicleListTask, which hands the request back to the UI
 * thread through FetchVehicleListRunnable. fetchVehicleList sends an empty request to the
 * all-vehicles endpoint. VehicleListCallback stores the result in vehicleList, and
 * VehicleListUpdater builds the adapter that SearchTextWatcher filters. The static helpers take
 * the activity as a parameter so those separate classes can drive it.
 */
package com.pelnovan.nmpml.activity.track_bus_by_vehicle_number;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelnovan.nmpml.EmergencyMessages;
import com.pelnovan.nmpml.activity.AccountActivationActivity;
import com.pelnovan.nmpml.activity.track_bus_by_vehicle_number.searcgByVehicleNiAdapters.VehicleNumberAdapter;
import com.pelnovan.nmpml.api.ApiClient;
import com.pelnovan.nmpml.api.bean.AllVehicleListResponse;
import com.pelnovan.nmpml.api.bean.EmergencyMessageInfo;
import com.pelnovan.nmpml.api.bean.VehicleNumberInfo;
import com.pelnovan.nmpml.constants.ApiConstants;
import com.pelnovan.nmpml.utils.AppUtils;
import com.nmpml.R;

import java.util.ArrayList;
import java.util.HashMap;

public class TrackByVehicleNumber extends AccountActivationActivity implements View.OnClickListener, EmergencyMessages.EmergencyMessageCallback {

    // UI Components
    public ProgressBar progressBar;
    public EditText searchEditText;
    public SwipeRefreshLayout swipeRefreshLayout;
    public RecyclerView vehicleRecyclerView;
    /**
     * Null until the first non-empty list arrives. SearchTextWatcher checks for null, so typing
     * before then filters nothing.
     */
    public VehicleNumberAdapter vehicleAdapter;
    /**
     * Latest list from VehicleListCallback; item clicks index into it by adapter position.
     */
    public ArrayList<VehicleNumberInfo> vehicleList;
    public ImageView backButton, clearButton;
    public TextView toolbarTitle, noDataText, noRecordText;

    //Annoucement
    public LinearLayout announcementLayout;
    public TextView announcementText;

    // Vehicle Details
    public LinearLayout vehicleDataLayout;
    public FrameLayout vehicleListContainer;

    // Listeners
    public VehicleNumberAdapter.VehicleClickCallback itemClickListener = new VehicleNumberAdapter.VehicleClickCallback() {
        @Override
        public void onItemClick(int position) {
            Intent intent = new Intent(TrackByVehicleNumber.this, TrackByVehicleNoDetailsActivity.class);
            // Sends only the vehicle id, under "vehicleDetails", the key the details screen reads;
            // that screen fetches the details again.
            intent.putExtra("vehicleDetails", vehicleList.get(position).getVehicleid());
            startActivity(intent);
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_by_vehicle_number);

        swipeRefreshLayout = findViewById(R.id.rv_TrackByVehicleNumber_SwipeRefreshLayout);
        swipeRefreshLayout.setColorSchemeResources(R.color.black);

        searchEditText = findViewById(R.id.edtsearchVehicleNumber);
        vehicleRecyclerView = findViewById(R.id.vehicleNoList);
        noRecordText = findViewById(R.id.tvnorecord);
        toolbarTitle = findViewById(R.id.tv_toolbar_title);
        clearButton = findViewById(R.id.iv_TrackByVehicleNumber_CloseBtn);
        toolbarTitle.setText(getString(R.string.track_bus_by_bus_number));
        backButton = findViewById(R.id.img_back);
        announcementLayout = findViewById(R.id.ll_TrackBusServiceNoActivity_annoucement);
        announcementText = findViewById(R.id.tv_TrackBusServiceNoActivity_annoucement);
        vehicleDataLayout = findViewById(R.id.vehicleDataTitle);
        vehicleListContainer = findViewById(R.id.fl_vehicle_list);
        announcementText.setSelected(true);


        // Init Listeners
        backButton.setOnClickListener(this);
        // Back and clear both go to onClick, which tells them apart by view id.
        clearButton.setOnClickListener(this);

        // Progress Bar
        progressBar = findViewById(R.id.pb_TrackByVehicleNumber);

        // No Data Text Layout
        noDataText = findViewById(R.id.tv_no_data_found);

        // Hide Progress Bar
        progressBar.setVisibility(View.GONE);

        // Add Text Listener to Search Edit Text
        searchEditText.addTextChangedListener(new SearchTextWatcher(this));

        // Set Swipe Refresh Listener for Swipe Refresh Button
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshListener(this));


        //Emergency Messages
        EmergencyMessages.findEmergencyMessage("5", TrackByVehicleNumber.this);

        // Fetch Vehicle List
        new VehicleListTask().execute();

    }

    /**
     * Type "1" shows the banner with the English text, or an empty string when that text is empty
     * or null. Any other type hides the banner.
     */
    @Override
    public void onEmergencyMessageFound(String type, EmergencyMessageInfo messageInfo) {
        if (TextUtils.equals(type, "1")) {
            announcementLayout.setVisibility(View.VISIBLE);
            announcementText.setText(AppUtils.isEmptyOrNull(messageInfo.getMessageInEnglish()) ? "" : messageInfo.getMessageInEnglish());
        } else {
            announcementLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Task that Requests the Vehicle List for Searching
     */
    public class VehicleListTask extends AsyncTask<Void, Void, Void> {
        /**
         * Before Starting Background Activity
         */
        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();
        }

        /**
         * Posts the Vehicle List Request to the UI Thread
         */
        @Override
        protected Void doInBackground(Void... params)
        {
            // Runs on a worker thread but only posts FetchVehicleListRunnable to the UI thread, so
            // the request itself is started from the main thread.
            fetchVehiclesOnUiThread(TrackByVehicleNumber.this);
            return null;
        }

        @Override
        protected void onPostExecute(Void unused) {
            super.onPostExecute(unused);
        }
    } // AsyncTask



    @Override
    public void onClick(View v) {
        // Get Id of Clicked Button
        int id = v.getId();

        if (id == R.id.img_back) {
            finish();

        } else if (id == R.id.iv_TrackByVehicleNumber_CloseBtn) {
            // Emptying the field fires SearchTextWatcher, which filters the adapter with an empty
            // query.
            searchEditText.setText("");

        }
    }

    /**
     * Initializing Vehicle Details
     */
    public static void fetchVehiclesOnUiThread(final TrackByVehicleNumber activity) {
        // Used by VehicleListTask; the posted runnable calls fetchVehicleList.
        activity.runOnUiThread(new FetchVehicleListRunnable(activity));
    }

    /**
     * Posts an empty parameter map to the all-vehicles endpoint, and the result goes to a new
     * VehicleListCallback bound to this activity. It is called both at startup and by
     * SwipeRefreshListener.
     */
    public static void fetchVehicleList(final TrackByVehicleNumber activity) {
        HashMap<String, Object> dataSet = new HashMap<>();
        ApiClient apiClient = new ApiClient(activity, true);
        apiClient.postJsonRequest(1, dataSet, ApiConstants.ALL_VEHICLE_LIST, new VehicleListCallback(activity), AllVehicleListResponse.class);
    }

    /**
     * Shows the Vehicle List or the No Data Text
     */
    public static void setListVisible(TrackByVehicleNumber activity, boolean visible) {
        // The list container and its header always change together, and always to the opposite
        // visibility of the no-data text.
        if (visible) {
            activity.vehicleListContainer.setVisibility(View.VISIBLE);
            activity.vehicleDataLayout.setVisibility(View.VISIBLE);
            activity.noDataText.setVisibility(View.GONE);
        } else {
            activity.vehicleListContainer.setVisibility(View.GONE);
            activity.vehicleDataLayout.setVisibility(View.GONE);
            activity.noDataText.setVisibility(View.VISIBLE);
        }
    }


}
