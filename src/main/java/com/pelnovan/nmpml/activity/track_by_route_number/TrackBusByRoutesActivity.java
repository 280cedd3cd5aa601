/*
 * Lists every route for searching and tracking by route. onCreate posts an empty request to the
 * all-routes API, whose AllRoutesCallback fills the shared routes list and refreshes the adapter.
 * It also attaches RouteSearchTextWatcher, which filters the adapter through the shared handler
 * after typing pauses. The clear and home buttons reach onClick through the data binding's click
 * listener.
 */
package com.pelnovan.nmpml.activity.track_by_route_number;

import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.pelnovan.nmpml.activity.AccountActivationActivity;
import com.pelnovan.nmpml.adapter.RouteListAdapter;
import com.pelnovan.nmpml.api.ApiClient;
import com.pelnovan.nmpml.api.bean.AllRouteData;
import com.pelnovan.nmpml.constants.ApiConstants;
import com.pelnovan.nmpml.databinding.TrackByRouteBinding;
import com.nmpml.R;

import java.util.ArrayList;
import java.util.HashMap;

public class TrackBusByRoutesActivity extends AccountActivationActivity implements
        RouteListAdapter.RouteSelectionListener, View.OnClickListener {

    public TrackByRouteBinding binding;
    public ArrayList<AllRouteData> routes = new ArrayList<>();
    public RouteListAdapter adapter;
    /**
     * The handler is created when the activity is constructed, so it posts to the main thread's
     * looper; the watcher both cancels and schedules filter runs on it.
     */
    public Handler handler = new Handler();

    public static void updateEmptyView(TrackBusByRoutesActivity activity) {
        if (activity.routes != null && activity.routes.isEmpty()) {
            activity.binding.recyclerView.setVisibility(View.GONE);
            activity.binding.emptyView.setVisibility(View.VISIBLE);
        } else {
            activity.binding.recyclerView.setVisibility(View.VISIBLE);
            activity.binding.emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_track_by_route);
        binding.setClickListener(this);
        binding.searchEditText.addTextChangedListener(new RouteSearchTextWatcher(this));
        binding.progressBar.setVisibility(View.VISIBLE);
        HashMap<String, Object> postData = new HashMap<>();
        new ApiClient(this, false)
                .requestTyped(1, postData, ApiConstants.ALL_ROUTES_URL,
                        new AllRoutesCallback(this), AllRouteData.class);
        // setupAdapter creates the adapter only if none exists and otherwise notifies it, so it
        // gives the same result whether it runs before or after AllRoutesCallback.
        setupAdapter();
        binding.searchEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                binding.searchEditText.setFocusable(true);
                binding.searchEditText.setFocusableInTouchMode(true);
                // Returning false leaves the touch to the EditText's own handling, such as cursor
                // placement.
                return false;
            }
        });
    }

    public final void setupAdapter() {
        if (adapter == null) {
            adapter = new RouteListAdapter(routes, this);
            binding.recyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_FilterStopsFromListActivity_HomeBtn:
                onBackPressed();
                break;
            case R.id.iv_FilterStopsFromListActivity_CloseBtn:
                // Clearing the text also triggers the watcher, which posts a filter with an empty
                // string after 100 ms.
                binding.searchEditText.setText("");
                binding.clearButton.setVisibility(View.INVISIBLE);
                break;
        }
    }
}
