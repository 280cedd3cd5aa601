/*
 * Takes a bus service number, records each tracked number as a recent search and can save it as a
 * favourite, both in the local database. onCreate wires the views and the two click handlers and
 * asks EmergencyMessages for announcements of kind "3"; the answer arrives in
 * onEmergencyMessageFound. loadRecentSearches rebuilds the recent list on every onResume and after
 * each new search, reading rows of recent type 1 through RecentDataDao, whose static database must
 * be set before its instance is used. Favourites go through FavouriteDataManager, which is checked
 * for a duplicate before saving.
 */
package com.pelnovan.nmpml.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnovan.nmpml.EmergencyMessages;
import com.pelnovan.nmpml.adapter.RecentSearchAdapter;
import com.pelnovan.nmpml.api.bean.EmergencyMessageInfo;
import com.pelnovan.nmpml.api.bean.FavouriteMaster;
import com.pelnovan.nmpml.dbhelper.AppDatabase;
import com.pelnovan.nmpml.dbhelper.dao.FavouriteDataManager;
import com.pelnovan.nmpml.dbhelper.dao.RecentDataDao;
import com.pelnovan.nmpml.dbhelper.dao.RecentSearch2;
import com.pelnovan.nmpml.utils.AppUtils;
import com.pelnovan.nmpml.utils.PrefsHelper;
import com.nmpml.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutionException;

public class TrackBusServiceNoActivity extends AppCompatActivity implements EmergencyMessages.EmergencyMessageCallback, RecentSearchAdapter.RecentSearchItemListener {

    public ImageView backButton, filterButton;
    public TextView titleText, noRecentText, totalCountText;
    public LinearLayout trackBusLayout, recentLayout;
    public RecyclerView recentRecycler;
    public EditText serviceNoInput;
    public String serviceNo, currentDate;
    public ArrayList<RecentSearch2> recentSearches;
    public RecentSearchAdapter recentAdapter;
    public LinearLayout announcementLayout;
    public TextView   announcementText;

    /**
     * The same listener is handed to every adapter built in loadRecentSearches, so item events
     * come back to this activity.
     */
    public RecentSearchAdapter.RecentSearchItemListener adapterListener = this;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_track_bus_service_no);
        try {
            backButton = findViewById(R.id.img_back);
            filterButton = findViewById(R.id.iv_filter);
            titleText = findViewById(R.id.tv_toolbar_title);
            noRecentText = findViewById(R.id.txtNoRecentRouteAvaiable);
            totalCountText = findViewById(R.id.txtTotalCount);
            recentRecycler = findViewById(R.id.recycler_view);
            serviceNoInput = findViewById(R.id.edtsearchServiceNumber);
            trackBusLayout = (LinearLayout) findViewById(R.id.lnTrackBus);
            recentLayout = (LinearLayout) findViewById(R.id.lnRecentData);
            announcementLayout = findViewById(R.id.ll_TrackBusServiceNoActivity_annoucement);
            announcementText = findViewById(R.id.tv_TrackBusServiceNoActivity_annoucement);
            announcementText.setSelected(true);
            // The recent section stays hidden until loadRecentSearches finds at least one row.
            recentLayout.setVisibility(View.GONE);
            filterButton.setVisibility(View.VISIBLE);
            // The filter slot shows a heart icon and acts as the save-favourite button.
            filterButton.setImageResource(R.drawable.ic_favorite);
            new ArrayList<String>();
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });

            titleText.setText("" + getResources().getString(R.string.trackbusserviceno));

            recentSearches = new ArrayList<>();
            // These defaults show the empty message; loadRecentSearches switches them only when
            // rows exist.
            noRecentText.setVisibility(View.VISIBLE);
            recentRecycler.setVisibility(View.GONE);


            Date c = Calendar.getInstance().getTime();
            System.out.println("Current time => " + c);
            // Formats today as day-month-year, with a two-digit day and month and a four-digit
            // year, and stores it in currentDate.
            SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");
            currentDate = df.format(c);

            System.out.println("showdate : " + currentDate);

            // Passing this makes onEmergencyMessageFound the receiver of the lookup result.
            EmergencyMessages.findEmergencyMessage("3", this);

            trackBusLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String serviceNo = serviceNoInput.getText().toString();
                    // equalsIgnoreCase("") is a plain emptiness test, so text made only of spaces
                    // still counts as a service number.
                    if (serviceNo.equalsIgnoreCase("")) {
                        Toast.makeText(TrackBusServiceNoActivity.this, "Please enter service no", Toast.LENGTH_SHORT).show();
                    } else {
                        // This path uses a local serviceNo, while the favourite button below
                        // writes the serviceNo field that addServiceNoAsFavourite reads.
                        addRecentSearch(TrackBusServiceNoActivity.this, serviceNo);
                        PrefsHelper.getInstance(TrackBusServiceNoActivity.this).getString("DEVICE_ID","");

                    }
                }
            });
            filterButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    serviceNo = serviceNoInput.getText().toString();
                    if (serviceNo.equalsIgnoreCase("")) {
                        Toast.makeText(TrackBusServiceNoActivity.this, "Please enter service no first", Toast.LENGTH_SHORT).show();
                    } else {
                        addServiceNoAsFavourite();
                    }
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Builds a favourite of type 2 with both location ids set to 0. If countFavourite finds a
     * match, the user gets the "already exists" message. Otherwise saveFavourite must return a
     * value above 0 for the success toast, and no message appears for 0 or less.
     */
    private void addServiceNoAsFavourite() {
        // The "0" default makes an unset device id parse to 0.
        String deviceId = PrefsHelper.getInstance(this).getString("DEVICE_ID", "0");
        FavouriteMaster favouriteMaster = new FavouriteMaster();
        favouriteMaster.setServiceno(serviceNo);
        favouriteMaster.setDeviceID(Integer.parseInt(deviceId));
        favouriteMaster.setFavouritesTypeID(2);
        favouriteMaster.setFromLocationId(0);
        favouriteMaster.setToLocationId(0);

        // The created and modified times are the same epoch-millisecond value, written as a
        // decimal string.
        String timestamp = String.valueOf(System.currentTimeMillis());
        favouriteMaster.setCreatedon(timestamp);
        favouriteMaster.setModifiedon(timestamp);

        int total = FavouriteDataManager.getInstance(this).countFavourite(favouriteMaster);
        if (total > 0) {
            Toast.makeText(this, getString(R.string.fav_service_no_exists_msg), Toast.LENGTH_SHORT).show();
        } else {
            long status = FavouriteDataManager.getInstance(this).saveFavourite(favouriteMaster);
            if (status > 0) {
                Toast.makeText(this, getString(R.string.fav_service_no_success_msg), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Stores the search with recent type 1, the same type loadRecentSearches queries, then reloads
     * the list. The static database is assigned before the holder instance is read so the DAO
     * works on this app's database. The insert runs as its own AsyncTask.
     */
    public static void addRecentSearch(TrackBusServiceNoActivity activity, String serviceNo) {
        String deviceId = PrefsHelper.getInstance(activity).getString("DEVICE_ID", "");
        RecentSearch2 recentSearch = new RecentSearch2();
        recentSearch.recentType = 1;
        recentSearch.deviceId = Integer.parseInt(deviceId);
        recentSearch.serviceNo = serviceNo;
        recentSearch.createdon = String.valueOf(System.currentTimeMillis());
        recentSearch.modifiedon = String.valueOf(System.currentTimeMillis());
        RecentDataDao.database = AppDatabase.getInstance(activity);
        RecentDataDao recentDataDao = RecentDataDao.RecentDataHolder.instance;
        recentDataDao.new InsertRecentDataTask(recentSearch).execute();
        activity.loadRecentSearches();
    }

    /**
     * Clears the list, then blocks the calling thread on get() until the query task returns the
     * type-1 rows. With 3 rows the header reads "Top (3) Recent Search", and a new adapter and a
     * vertical layout manager are installed. With no rows the views keep their earlier state.
     */
    public final void loadRecentSearches() {
        recentSearches.clear();
        RecentDataDao.database = AppDatabase.getInstance(this);
        RecentDataDao recentDataDao = RecentDataDao.RecentDataHolder.instance;
        List<RecentSearch2> searches = null;
        try {
            searches = recentDataDao.new QueryRecentDataTask().execute(1).get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        recentSearches.addAll(searches);

        if (recentSearches.size() > 0) {
            recentLayout.setVisibility(View.VISIBLE);
            totalCountText.setText("Top (" + recentSearches.size() + ") Recent Search");
            noRecentText.setVisibility(View.GONE);
            recentRecycler.setVisibility(View.VISIBLE);
            recentAdapter = new RecentSearchAdapter(recentSearches, this, adapterListener);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            recentRecycler.setLayoutManager(layoutManager);
            recentRecycler.setItemAnimator(new DefaultItemAnimator());
            recentRecycler.setAdapter(recentAdapter);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here refreshes the list each time the screen comes back to the foreground.
        loadRecentSearches();
    }

    @Override
    public void onEmergencyMessageFound(String type, EmergencyMessageInfo emergencyMessageInfo) {
        // Only kind "1" shows the banner, with the English message, or an empty string when that
        // message is null or empty; any other kind hides the banner.
        if (TextUtils.equals(type, "1")) {
            announcementLayout.setVisibility(View.VISIBLE);
            announcementText.setText(AppUtils.isEmptyOrNull(emergencyMessageInfo.getMessageInEnglish()) ? "" : emergencyMessageInfo.getMessageInEnglish());
        } else {
            announcementLayout.setVisibility(View.GONE);
        }
    }

}
