/*
 * Lets the user tick bus service types and returns the picks to the caller. onCreate copies any
 * "selectedServices" extra into selectedServices and calls fetchServiceTypes. That method requests
 * all service types and marks each returned item equal to a preselected one as checked before
 * showing the list. The buttons close the screen, send selectedServices back under
 * "selectedServiceType", or clear the picks and refetch. selectedServices is the state these steps
 * share; in this file only the prefill and the reset change it.
 */
package com.pelnovan.nmpml.activity.bus_between_two_location;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnovan.nmpml.activity.BaseActivity;
import com.pelnovan.nmpml.activity.bus_between_two_location.adapters.BusServicesAdapter;
import com.pelnovan.nmpml.api.ApiClient;
import com.pelnovan.nmpml.api.BaseResponse;
import com.pelnovan.nmpml.api.bean.AllServiceTypeResponse;
import com.pelnovan.nmpml.api.bean.ServiceListModel;
import com.pelnovan.nmpml.constants.ApiConstants;
import com.nmpml.R;

import java.util.ArrayList;

public class ServiceTypeListActivity extends BaseActivity implements View.OnClickListener {
    public BusServicesAdapter adapter;
    public LinearLayout cancelButton;
    public LinearLayout doneButton;
    public LinearLayout parentLayout;
    public ProgressBar progressBar;
    public LinearLayout resetButton;
    public ArrayList<ServiceListModel> selectedServices = new ArrayList<>();
    public ImageView backButton;
    public RecyclerView servicesList;
    public TextView noDataText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_type_list);
        this.backButton = (ImageView) findViewById(R.id.iv_ServiceTypeListActivity_BackBtn);
        this.servicesList = (RecyclerView) findViewById(R.id.rv_ServiceTypeListActivity_ServicesList);
        this.cancelButton = (LinearLayout) findViewById(R.id.ll_ServiceTypeListActivity_CancelBtn);
        this.doneButton = (LinearLayout) findViewById(R.id.ll_ServiceTypeListActivity_DoneBtn);
        this.resetButton = (LinearLayout) findViewById(R.id.ll_ServiceTypeListActivity_ResetBtn);
        this.parentLayout = (LinearLayout) findViewById(R.id.ll_service_type_parent);
        this.progressBar = (ProgressBar) findViewById(R.id.pb_ServiceTypeListActivity);
        this.noDataText = (TextView) findViewById(R.id.tv_no_data_found);
        this.progressBar.setVisibility(View.GONE);
        this.backButton.setOnClickListener(this);
        this.cancelButton.setOnClickListener(this);
        this.doneButton.setOnClickListener(this);
        this.resetButton.setOnClickListener(this);
        // Read as Serializable, so the caller must put an ArrayList of ServiceListModel under this
        // key. A missing extra gives null and leaves the list empty.
        ArrayList<ServiceListModel> prefillData = (ArrayList) getIntent().getSerializableExtra("selectedServices");
        if (prefillData != null && !prefillData.isEmpty()) {
            this.selectedServices.addAll(prefillData);
        }
        fetchServiceTypes();
    }

    /**
     * Each call builds a new ApiClient and posts an empty map with 1 as the first argument. A
     * successful response creates the adapter on the first load, and later loads, such as after a
     * reset, swap in the new list.
     */
    public final void fetchServiceTypes() {
        new ApiClient(this, true).postJsonRequest(1, new java.util.HashMap<>(), ApiConstants.ALL_SERVICE_TYPES, new ApiClient.ObjectCallback() {
            @Override
            public void onError2(String errorMessage, String code) {
                // A failure only shows a toast; the list, the adapter and the views keep whatever
                // state they had.
                Toast.makeText(ServiceTypeListActivity.this, ServiceTypeListActivity.this.getResources().getString(R.string.data_not_found), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(BaseResponse response, String endPoint) {
                if (response != null && response.isIssuccess()) {
                    AllServiceTypeResponse serviceTypeResponse = (AllServiceTypeResponse) response;
                    // A null or empty service list changes nothing on screen, just like a failed
                    // response.
                    if (serviceTypeResponse.getServiceList() != null && !serviceTypeResponse.getServiceList().isEmpty()) {
                        ArrayList<ServiceListModel> services = new ArrayList(serviceTypeResponse.getServiceList());
                        for (int j = 0; j < selectedServices.size(); j++) {
                            // indexOf relies on ServiceListModel.equals, so a preselected item is
                            // matched to a fresh server item only when equals says they match.
                            // Unmatched preselections stay in selectedServices but show no tick.
                            int index = services.indexOf(selectedServices.get(j));
                            if (index >= 0) {
                                ((ServiceListModel) services.get(index)).setChecked(true);
                            }
                        }
                        // The adapter and its layout manager are set up once. Later responses
                        // reuse that adapter, so its listener and context stay the same.
                        if (adapter == null) {
                            adapter = new BusServicesAdapter(ServiceTypeListActivity.this, services, new ServiceTypeAdapterListener(ServiceTypeListActivity.this));
                            servicesList.setLayoutManager(new LinearLayoutManager(ServiceTypeListActivity.this, LinearLayoutManager.VERTICAL, false));
                            servicesList.setAdapter(adapter);
                        } else {
                            adapter.services = services;
                            adapter.notifyDataSetChanged();
                        }
                        // The list is revealed and the no-data text hidden only after a
                        // successful, non-empty load.
                        parentLayout.setVisibility(View.VISIBLE);
                        noDataText.setVisibility(View.GONE);
                    }
                }
            }
        }, AllServiceTypeResponse.class);
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_ServiceTypeListActivity_BackBtn:
                finish();
                break;
            case R.id.ll_ServiceTypeListActivity_CancelBtn:
                // Cancel sets a result only when nothing is selected, sending the empty list with
                // RESULT_OK. Otherwise it finishes without setting a result.
                if (this.selectedServices.isEmpty()) {
                    intent = new Intent();
                    intent.putExtra("selectedServiceType", this.selectedServices);
                    setResult(RESULT_OK, intent);
                }
                finish();
                break;
            case R.id.ll_ServiceTypeListActivity_DoneBtn:
                // Done always returns selectedServices with RESULT_OK, even when the list is
                // empty, and then closes through onBackPressed.
                intent = new Intent();
                intent.putExtra("selectedServiceType", this.selectedServices);
                setResult(RESULT_OK, intent);
                onBackPressed();
                break;
            case R.id.ll_ServiceTypeListActivity_ResetBtn:
                // Because the picks are cleared before the refetch, the matching loop in onSuccess
                // finds nothing, and no item is re-checked from the old picks.
                this.selectedServices.clear();
                fetchServiceTypes();
                break;
        }
    }
}
