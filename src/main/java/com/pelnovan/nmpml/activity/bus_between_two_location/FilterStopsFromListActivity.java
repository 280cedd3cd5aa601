/*
 * Lists stations so the user can narrow them down by typing. onCreate wires the views and starts
 * LoadStopsTask, whose background step only posts a StationsLoader back to the UI thread, and that
 * loader sends the stations request with this activity as its callback. onSuccess copies a
 * non-empty station list and hands it to StopsListUpdater on the UI thread, which creates or
 * refreshes stopsAdapter. FilterStopsTextWatcher debounces typing through the shared handler, and
 * FilterStopsRefreshListener clears the text and reloads on pull-to-refresh.
 */
package com.pelnovan.nmpml.activity.bus_between_two_location;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelnovan.nmpml.activity.BaseActivity;
import com.pelnovan.nmpml.activity.bus_between_two_location.adapters.FilterStopsAdapter;
import com.pelnovan.nmpml.api.BaseResponse;
import com.pelnovan.nmpml.api.ApiClient;
import com.pelnovan.nmpml.api.bean.StationsListResponse;
import com.nmpml.R;

import java.util.ArrayList;
import java.util.List;

public class FilterStopsFromListActivity extends BaseActivity implements View.OnClickListener, ApiClient.ObjectCallback, FilterStopsAdapter.FilterStopsListener {
    public ImageView homeButton;
    public ImageView closeButton;
    public RecyclerView stopsList;
    public EditText filterEditText;
    public ProgressBar progressBar;
    public SwipeRefreshLayout swipeRefreshLayout;
    public FilterStopsAdapter stopsAdapter;
    public TextView toolbarTitle;
    public TextView noDataText;
    public String fromLocation = "";
    /**
     * Shared with FilterStopsTextWatcher, which cancels everything pending on this handler at each
     * keystroke and posts the delayed filter on it.
     */
    public Handler handler = new Handler();
    public FilterStopsAdapter.FilterStopsListener stopsAdapterListener = this;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter_stops_from_list);
        // May become null if the launching intent has no "from" extra, replacing the empty
        // default.
        fromLocation = getIntent().getStringExtra("from");
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.rv_FilterStopsFromListActivity_SwipeRefreshLayout);
        swipeRefreshLayout.setColorSchemeResources(R.color.black);
        homeButton = (ImageView) findViewById(R.id.iv_FilterStopsFromListActivity_HomeBtn);
        closeButton = (ImageView) findViewById(R.id.iv_FilterStopsFromListActivity_CloseBtn);
        stopsList = (RecyclerView) findViewById(R.id.rv_FilterStopsFromListActivity_StopLists);
        filterEditText = (EditText) findViewById(R.id.et_FilterStopsFromListActivity_FilterETxt);
        progressBar = (ProgressBar) findViewById(R.id.pb_FilterStopsFromListActivity);
        this.toolbarTitle = (TextView) findViewById(R.id.txt_toolbar_title_filter);
        this.noDataText = (TextView) findViewById(R.id.tv_no_data_found);
        progressBar.setVisibility(View.GONE);
        this.homeButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        filterEditText.addTextChangedListener(new FilterStopsTextWatcher(this));
        swipeRefreshLayout.setOnRefreshListener(new FilterStopsRefreshListener(this));
        // The background thread does no network work itself; the request is issued from the UI
        // thread.
        new LoadStopsTask().execute(new Void[0]);
    }

    public class LoadStopsTask extends AsyncTask<Void, Void, Void> {
        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(Void... voids) {
            FilterStopsFromListActivity.loadStations(FilterStopsFromListActivity.this);
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
        }
    }

    /**
     * Schedules a StationsLoader for the given activity; runOnUiThread runs it at once when the
     * caller is already on the UI thread.
     */
    public static void loadStations(FilterStopsFromListActivity activity) {
        activity.runOnUiThread(new StationsLoader(activity));
    }

    @Override
    public void onError2(String errorMessage, String code) {
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_FilterStopsFromListActivity_HomeBtn:
                finish();
                break;
            case R.id.iv_FilterStopsFromListActivity_CloseBtn:
                // Clearing the text fires FilterStopsTextWatcher, which re-filters the adapter
                // with an empty query after its delay.
                filterEditText.setText("");
                break;
        }
    }

    @Override
    public void onSuccess(BaseResponse response, String endPoint) {
        // A failed or empty response leaves the current list and adapter untouched, and onError2
        // ignores errors as well.
        if (response != null && response.isIssuccess()) {
            List stations = ((StationsListResponse) response).getStationsList();
            if (stations != null && !stations.isEmpty()) {
                // The copy gives StopsListUpdater its own list, which it installs as both the full
                // and the filtered station list.
                runOnUiThread(new StopsListUpdater(this, new ArrayList<>(stations)));
            }
        }
    }
}
