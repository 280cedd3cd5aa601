/*
 * Lists bus station contacts fetched from the contact service and lets the user search them.
 * onCreate binds views, attaches a search watcher and posts a ContactUs request;
 * BusStationContactsCallback later parses the reply into contacts, builds adapter and calls
 * setListVisible to choose between the list and the empty-state text. Fields are public because
 * that callback and the watcher in this package read and write them.
 */
package com.pelnovan.nmpml.activity.about_apsrtc;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnovan.nmpml.adapter.BusStationContactAdapter;
import com.pelnovan.nmpml.api.ApiClient;
import com.pelnovan.nmpml.api.bean.BusStationContactListResponse;
import com.pelnovan.nmpml.constants.ApiConstants;
import com.nmpml.R;

import java.util.ArrayList;
import java.util.HashMap;

public class CallBusStationsActivity extends AppCompatActivity implements View.OnClickListener {

    public RecyclerView busStationsList;
    public BusStationContactAdapter adapter;
    /**
     * Starts empty and is replaced by the parsed reply; adapter stays null until that reply
     * arrives.
     */
    public ArrayList<BusStationContactListResponse> contacts = new ArrayList<>();
    public TextView noContactsView;
    public TextView titleView;
    public ImageView closeButton;
    public ImageView backButton;
    public EditText searchEditText;
    public LinearLayout categoryLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_bus_stations);
        this.busStationsList = (RecyclerView) findViewById(R.id.rv_CallBusStationsActivity);
        this.noContactsView = (TextView) findViewById(R.id.tvnocontactsAvailable);
        this.titleView = (TextView) findViewById(R.id.tv_toolbar_title);
        this.closeButton = (ImageView) findViewById(R.id.iv_CallBusStationsActivity_CloseBtn);
        this.searchEditText = (EditText) findViewById(R.id.et_contactName);
        this.categoryLayout = (LinearLayout) findViewById(R.id.ll_categoryList);
        this.backButton = (ImageView) findViewById(R.id.img_back);

        this.titleView.setText("RTC Contacts");
        this.backButton.setOnClickListener(this);
        this.closeButton.setOnClickListener(this);
        this.categoryLayout.setOnClickListener(this);
        this.searchEditText.addTextChangedListener(new BusStationSearchWatcher(this));
        // The request body holds one key, id, with the fixed value "11"; the response comes back
        // through BusStationContactsCallback.
        HashMap<String, String> params = new HashMap<>();
        params.put("id", "11");
        new ApiClient(this).postSoapRequest(params, ApiConstants.SERVICE_URL, "ContactUs", new BusStationContactsCallback(this));
    }

    /**
     * Back closes the screen; the clear button empties the search box, which makes the watcher
     * filter with an empty string.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.img_back) {
            finish();
        } else if (id == R.id.iv_CallBusStationsActivity_CloseBtn) {
            this.searchEditText.setText("");
        }
    }

    /**
     * Shows exactly one of the list and the no-contacts text: true shows the list, false shows the
     * text.
     */
    public static void setListVisible(CallBusStationsActivity activity, boolean state) {
        if (state) {
            activity.busStationsList.setVisibility(View.VISIBLE);
            activity.noContactsView.setVisibility(View.GONE);
        } else {
            activity.busStationsList.setVisibility(View.GONE);
            activity.noContactsView.setVisibility(View.VISIBLE);
        }
    }
}
