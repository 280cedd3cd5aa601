/*
 * Shows the list of bus stops, taking them from a local database cache when that cache has rows
 * and was built for the current saved language, and otherwise from the GET_STATION_NAME_SMS call.
 * A successful fetch clears and refills the cache, stores the language under STOP_CODE_LIST_LANG
 * and redraws the list through showStopList, which switches between the list and the empty-state
 * text. The first load without a usable cache and every pull-to-refresh share loadStopCodes.
 * sendStopRequest is a static entry point that posts one chosen stop with the stored mobile number
 * and hands the reply to StopCodeResponseCallback.
 */
package com.pelnovan.nmpml.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelnovan.nmpml.adapter.StopCodeAdapter;
import com.pelnovan.nmpml.api.ApiClient;
import com.pelnovan.nmpml.api.BaseResponse;
import com.pelnovan.nmpml.api.bean.GenericApiResponse;
import com.pelnovan.nmpml.api.bean.StopCodeModel;
import com.pelnovan.nmpml.constants.ApiConstants;
import com.pelnovan.nmpml.dbhelper.dao.StopCodeRepository;
import com.pelnovan.nmpml.utils.EncryptedSharedPreferences;
import com.pelnovan.nmpml.utils.PrefsHelper;
import com.nmpml.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutionException;

/**
 * Bus stop list screen. It reuses the locally cached stops when the cache is non-empty and matches
 * the current ScreenHelpers.getSavedLanguage value. Otherwise it fetches them from the server. Pull-to-refresh always
 * fetches again.
 */
public class StopCodeActivity extends BaseActivity implements View.OnClickListener,
        SwipeRefreshLayout.OnRefreshListener, StopCodeAdapter.StopCodeListener {
    /**
     * View references bound in onCreate; showStopList, loadStopCodes and the click handler all
     * rely on onCreate having run first.
     */
    public ImageView backButton, clearButton;
    public TextView toolbarTitle, emptyText;
    public RecyclerView stopList;
    public EditText searchInput;
    public SwipeRefreshLayout refreshLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stop_code);

        this.backButton = findViewById(R.id.img_back);
        this.toolbarTitle = findViewById(R.id.tv_toolbar_title);
        this.emptyText = findViewById(R.id.tv_StopCodeActivity_DataNotFound);
        this.searchInput = findViewById(R.id.et_search_station_name_or_code);
        this.clearButton = findViewById(R.id.iv_TrackByVehicleNumber_CloseBtn);
        this.refreshLayout = findViewById(R.id.srl_stop_code);
        this.toolbarTitle.setText(getString(R.string.bus_stop_list));
        this.stopList = findViewById(R.id.rv_StopCodeActivity_List);
        this.refreshLayout.setOnRefreshListener(this);
        this.backButton.setOnClickListener(this);
        this.clearButton.setOnClickListener(this);

        StopCodeRepository repository = StopCodeRepository.getInstance
                (StopCodeActivity.this);
        List<StopCodeModel> stopCodeList = null;
        try {
            // get() waits on the calling thread until the query task finishes, so the cache
            // decision below sees its result; if the wait is interrupted or the task throws,
            // stopCodeList stays null and the screen falls through to a server fetch.
            stopCodeList = repository.new QueryStopCodesTask()
                    .execute(new String[0]).get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        String stopCodeListLang = PrefsHelper.getInstance(this)
                .getString("STOP_CODE_LIST_LANG", "");
        // The cache counts only when it has rows and the value stored under STOP_CODE_LIST_LANG
        // equals what ScreenHelpers.getSavedLanguage returns now. An empty cache or any mismatch starts a server fetch
        // instead.
        if (stopCodeList != null && !stopCodeList.isEmpty() && stopCodeListLang.equals(com.pelnovan.nmpml.utils.ScreenHelpers
                .getSavedLanguage(this))) {
            // The cached list is copied into an ArrayList because showStopList and the adapter
            // take that type.
            showStopList(new ArrayList<StopCodeModel>(stopCodeList));
            System.out.println("StopCodeList : " + stopCodeList.size());
        } else
            loadStopCodes();

        this.searchInput.addTextChangedListener(new StopSearchTextWatcher(this));
    }

    /* Show station list in recycler view */
    public final void showStopList(ArrayList<StopCodeModel> stopCodes) {
        // A null or empty list hides the RecyclerView and shows the not-found text in its place.
        if (stopCodes != null && stopCodes.size() > 0) {
            stopList.setVisibility(View.VISIBLE);
            emptyText.setVisibility(View.GONE);

            // A new adapter and layout manager are built on every call, so each load replaces the
            // whole list; passing this as the listener sends row events back to this activity's
            // StopCodeListener methods.
            StopCodeAdapter adapter = new StopCodeAdapter(this, stopCodes, this);
            stopList.setAdapter(adapter);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager
                    .VERTICAL, false);
            stopList.setLayoutManager(layoutManager);
            RecyclerView.ItemAnimator itemAnimator = new DefaultItemAnimator();
            stopList.setItemAnimator(itemAnimator);
            adapter.notifyDataSetChanged();
        } else {
            emptyText.setVisibility(View.VISIBLE);
            stopList.setVisibility(View.GONE);
        }
    }

    /* Call get stop code web service and cache the result */
    public final void loadStopCodes() {
        final HashMap<String, Object> reqParams = new HashMap<>();
        reqParams.put("stationid", 0);

        // The second argument is true only when no pull-to-refresh is running, so a load started
        // by the pull gesture passes false and the first load passes true.
        ApiClient basicLibraryApiClient = new ApiClient(this, !refreshLayout.isRefreshing());
        basicLibraryApiClient.requestTyped(1, reqParams, ApiConstants.GET_STATION_NAME_SMS,
                new ApiClient.GenericResponseCallback<List<StopCodeModel>>() {
                    @Override
                    public void onError(String errorMessage, String apiName) {
                        System.out.println("apiName : " + apiName + " errorMessage : " +
                                errorMessage);
                        // Both callbacks stop the refresh spinner so a pull never leaves it
                        // running; on error the list is hidden even if a cached list was on
                        // screen.
                        refreshLayout.setRefreshing(false);
                        emptyText.setVisibility(View.VISIBLE);
                        stopList.setVisibility(View.GONE);
                    }

                    @Override
                    public void onSuccess(GenericApiResponse<List<StopCodeModel>> result, String
                            apiName) {
                        List<StopCodeModel> stopCodes = result.getData();
                        System.out.println("GET_STATION_NAME_SMS : " + result);
                        refreshLayout.setRefreshing(false);
                        try {
                            StopCodeRepository repository = StopCodeRepository
                                    .getInstance(StopCodeActivity.this);
                            // The delete and insert tasks are each started with execute; the
                            // insert task receives the freshly fetched list.
                            repository.new DeleteAllStopCodesTask().execute(new Void[0]);
                            repository = StopCodeRepository.getInstance(StopCodeActivity.this);
                            repository.new InsertStopCodesTask(stopCodes).execute(new String[0]);

                            // Records the ScreenHelpers.getSavedLanguage value this cache was built for, so onCreate can
                            // later tell whether it still applies. Key and value both go through
                            // encode before being written, and apply() saves in the background.
                            EncryptedSharedPreferences preferences = PrefsHelper.getInstance(StopCodeActivity.this);
                            SharedPreferences.Editor editor = preferences.prefs.edit();
                            String appLanguage = "" + com.pelnovan.nmpml.utils.ScreenHelpers
                                    .getSavedLanguage(StopCodeActivity.this);
                            editor.putString(preferences.encryptString("STOP_CODE_LIST_LANG"),
                                    preferences.encryptString(appLanguage));
                            editor.apply();

                            // The screen is drawn from the fetched data directly, not reread from
                            // the database.
                            showStopList(new ArrayList<StopCodeModel>(stopCodes));
                            // Clears any query left in the search box once the new list is in
                            // place.
                            searchInput.setText("");
                        } catch (Exception e) {
                            // Any exception while caching or drawing only stops the spinner, so
                            // whatever the list showed before stays on screen.
                            refreshLayout.setRefreshing(false);
                        }
                    }
                }, StopCodeModel.class);
    }

    /* Handle backButton and iv_TrackByVehicleNumber_CloseBtn click event */
    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id: the back icon closes the screen and the close icon
        // empties the search box.
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.iv_TrackByVehicleNumber_CloseBtn:
                this.searchInput.setText("");
                break;
        }
    }

    /* Handle refresh view */
    @Override
    public void onRefresh() {
        // A pull always goes to the server, even when the cache would have matched the language.
        loadStopCodes();
    }

    /* Send the selected stop and the user's mobile number to the stop code web service */
    public static void sendStopRequest(final StopCodeActivity context,
                                       StopCodeModel stopCodeModel) {
        // The request carries the chosen stop's id and the mobile number stored under
        // USER_MOBILE_NO, read with an empty default; the reply goes to a StopCodeResponseCallback
        // built with this activity.
        final HashMap<String, Object> reqParams = new HashMap<>();
        reqParams.put("stationid", stopCodeModel.getStationid());
        reqParams.put("phoneno", PrefsHelper.getInstance(context)
                .getString("USER_MOBILE_NO", ""));
        reqParams.put("isRequestFrom ", "1");

        ApiClient basicLibraryApiClient = new ApiClient(context);
        basicLibraryApiClient.requestTyped(1, reqParams, ApiConstants.SEND_STOP_CODE_REQUEST,
                new StopCodeResponseCallback(context), BaseResponse.class);
    }
}
