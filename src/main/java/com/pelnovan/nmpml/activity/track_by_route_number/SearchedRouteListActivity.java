/*
 * Shows the entries returned by the searched-route API for one route, and lets the user save the
 * route as a favourite or open its bus timetable. onCreate reads the route id, flag, name and
 * number from the intent built by newIntent, creates the adapter over the shared routes list, and
 * starts the request. SearchedRoutesCallback later appends the results to routes and calls back
 * into updateEmptyView and setupAdapter. The favourite and timetable toolbar actions read fields
 * set in onCreate, and the favourite action also needs routes to be loaded.
 */
package com.pelnovan.nmpml.activity.track_by_route_number;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.pelnovan.nmpml.activity.AccountActivationActivity;
import com.pelnovan.nmpml.activity.BusTimeTableActivity;
import com.pelnovan.nmpml.adapter.SearchedRoutesAdapter;
import com.pelnovan.nmpml.api.ApiClient;
import com.pelnovan.nmpml.api.bean.FavouriteMaster;
import com.pelnovan.nmpml.api.bean.SearchedRouteData;
import com.pelnovan.nmpml.constants.ApiConstants;
import com.pelnovan.nmpml.databinding.SearchedRouteListBinding;
import com.pelnovan.nmpml.dbhelper.dao.FavouriteDataManager;
import com.pelnovan.nmpml.utils.PrefsHelper;
import com.pelnovan.nmpml.utils.ToastUtil;
import com.nmpml.R;

import java.util.ArrayList;
import java.util.HashMap;

public class SearchedRouteListActivity extends AccountActivationActivity implements
        SearchedRoutesAdapter.SearchedRouteClickListener, View.OnClickListener {

    public SearchedRouteListBinding binding;
    public ArrayList<SearchedRouteData> routes = new ArrayList<>();
    public SearchedRoutesAdapter adapter;
    public String routeId;
    public int flag=1;
    public String routeName="";
    public String routeNumber="";

    /**
     * An empty routes list swaps the recycler for the empty view; any other state, including null,
     * shows the recycler.
     */
    public static void updateEmptyView(SearchedRouteListActivity activity) {
        if (activity.routes != null && activity.routes.isEmpty()) {
            activity.binding.recyclerView.setVisibility(View.GONE);
            activity.binding.emptyView.setVisibility(View.VISIBLE);
        } else {
            activity.binding.recyclerView.setVisibility(View.VISIBLE);
            activity.binding.emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Sends the string route id and the route number; request code 1 identifies the result if
     * BusTimeTableActivity returns one.
     */
    public static void openBusTimeTable(SearchedRouteListActivity activity) {
        Intent intent = new Intent(activity, BusTimeTableActivity.class);
        intent.putExtra("routeid", activity.routeId);
        intent.putExtra("routeNo", activity.routeNumber);
        activity.startActivityForResult(intent,1);
    }

    /**
     * The keys written here must match those read in onCreate: routeId and flag as ints, routename
     * and rno as strings.
     */
    public static Intent newIntent(Context context, int routeId,int flag, String routename, String routeno) {
        Intent intent = new Intent(context, SearchedRouteListActivity.class);
        intent.putExtra("routeId", routeId);
        intent.putExtra("flag", flag);
        intent.putExtra("routename", routename);
        intent.putExtra("rno", routeno);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_searched_route_list);
        TextView tvToolbarTitle = (TextView) binding.toolbar.findViewById(R.id.tv_toolbar_title);
        tvToolbarTitle.setText("   " + getString(R.string.app_header_title));
        ImageView filterIcon =  (ImageView) binding.toolbar.findViewById(R.id.iv_filter);
        filterIcon.setVisibility(View.VISIBLE);
        binding.toolbar.findViewById(R.id.img_back).setOnClickListener(this);
        binding.toolbar.findViewById(R.id.iv_favourite).setOnClickListener(favouriteClickListener);
        binding.toolbar.findViewById(R.id.iv_filter).setOnClickListener(filterClickListener);

        // A missing extra gives route id 0. The int is kept as a string in this.routeId for the
        // timetable intent, while the request below posts the int local.
        int routeId = getIntent().getIntExtra("routeId", 0);
        this.routeId = routeId + "";
        // A missing flag extra reads as 0, replacing the field's initial 1, which hides the
        // favourite icon below.
        int flag = getIntent().getIntExtra("flag", 0);
        this.routeName = getIntent().getStringExtra("routename");
        this.routeNumber = getIntent().getStringExtra("rno");
        this.flag = flag;
        // The adapter is created before the request so the list is attached while the progress bar
        // shows; later setupAdapter calls only notify it.
        setupAdapter();

        binding.progressBar.setVisibility(View.VISIBLE);

        HashMap<String, Object> postData = new HashMap<>();
        postData.put("routeid", routeId);

        new ApiClient(this, false)
                .requestTyped(1, postData, ApiConstants.SEARCHED_ROUTE_URL,
                        new SearchedRoutesCallback(this), SearchedRouteData.class);
        if (this.flag == 0) {
            binding.toolbar.findViewById(R.id.iv_favourite).setVisibility(View.GONE);
        } else {
            binding.toolbar.findViewById(R.id.iv_favourite).setVisibility(View.VISIBLE);
        }

    }

    public View.OnClickListener favouriteClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // At least one loaded route is needed, because the favourite is built from
            // routes.get(0). Tapping while the request is still pending also shows the no-record
            // toast.
            if (routes.size() > 0) {
                // The device id preference defaults to "0"; Integer.parseInt throws if the stored
                // value is not a whole number.
                String deviceId = PrefsHelper.getInstance(SearchedRouteListActivity.this).getString("DEVICE_ID", "0");
                FavouriteMaster favouriteMaster = new FavouriteMaster();
                favouriteMaster.setServiceno("0");
                favouriteMaster.setDeviceID(Integer.parseInt(deviceId));
                favouriteMaster.setFavouritesTypeID(1);
                favouriteMaster.setFromLocationName(routeName);
                // Source name and route number are stored together, separated by "&&"
                favouriteMaster.setToLocationName(routes.get(0).getSourcename()+"&&"+routes.get(0).getRouteno());
                favouriteMaster.setFromLocationId(routes.get(0).getRouteid());
                // One timestamp in epoch milliseconds fills both created and modified, so a new
                // favourite starts unmodified.
                String time = String.valueOf(System.currentTimeMillis());
                favouriteMaster.setCreatedon(time);
                favouriteMaster.setModifiedon(time);
                // A count above zero means a matching favourite is already stored, so nothing is
                // saved. Otherwise the success toast shows only when saveFavourite returns a
                // positive value, and a zero or negative result shows nothing.
                if (FavouriteDataManager.getInstance(SearchedRouteListActivity.this).countFavourite(favouriteMaster) > 0) {
                    Toast.makeText(SearchedRouteListActivity.this,getString(R.string.fav_route_exists_msg), Toast.LENGTH_SHORT).show();
                } else {
                    if (FavouriteDataManager.getInstance(SearchedRouteListActivity.this).saveFavourite(favouriteMaster) > 0)  {
                        Toast.makeText(SearchedRouteListActivity.this,getString(R.string.fav_route_success_msg), Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                ToastUtil.showToast(SearchedRouteListActivity.this, "No record found.");
            }
        }
    };

    public View.OnClickListener filterClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            SearchedRouteListActivity.openBusTimeTable(SearchedRouteListActivity.this);
        }
    };

    public final void setupAdapter() {
        if (adapter == null) {
            adapter = new SearchedRoutesAdapter(routes, this);
            binding.recyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        // Only the back button is handled; other views sent here fall through.
        switch (v.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
        }
    }
}
