/*
 * Lists bus services: it wires the back button, the bottom-bar entries and a text watcher on the
 * search field, then posts the SOAP call "GetListOfScheduleandRunningVehicle". ServiceListCallback
 * receives the reply, fills serviceNumbers, builds the ServiceNumberAdapter and switches between
 * the list and the no-record text. The fields are public because that callback, a separate class,
 * reads and writes them.
 */
package com.pelnovan.nmpml.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.pelnovan.nmpml.adapter.ServiceNumberAdapter;
import com.pelnovan.nmpml.api.ApiClient;
import com.pelnovan.nmpml.api.bean.ServiceNumberInfo;
import com.pelnovan.nmpml.constants.ApiConstants;
import com.nmpml.R;

import java.util.ArrayList;
import java.util.HashMap;

public class SearchByServiceNumber extends androidx.appcompat.app.AppCompatActivity {

    public LinearLayout searchLayout, stopLayout, routesLayout;
    public ImageView backImage;
    public ArrayList<ServiceNumberInfo> serviceNumbers;
    public EditText serviceNumberEdit;
    public ListView serviceList;
    public TextView noRecordText;
    public ServiceNumberAdapter adapter;
    /**
     * Created when the activity is constructed and holds a reference to it; the views it touches
     * are found later, in onCreate.
     */
    public ApiClient.StringCallback responseListener = new ServiceListCallback(this);

    public View.OnClickListener backClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_by_service_number);
        serviceNumberEdit = findViewById(R.id.edtsearchServiceNumber);
       serviceList = findViewById(R.id.serviceList);
        noRecordText = findViewById(R.id.tvnorecord);
        searchLayout = findViewById(R.id.lnsearch);
        stopLayout = findViewById(R.id.lnstop);
        routesLayout = findViewById(R.id.lnroutes);
        backImage = findViewById(R.id.img_back);
        backImage.setOnClickListener(backClickListener);
        searchLayout.setOnClickListener(new OpenPlanJourneyListener(this));
        stopLayout.setOnClickListener(new OpenStopActivityListener(this));
        serviceNumberEdit.addTextChangedListener(new SearchTextWatcher(this));

        HashMap<String, String> soapRequest = new HashMap<>();
        soapRequest.put("", "");
        ApiClient apiClient = new ApiClient(this);
        // The request is sent last, after every findViewById, because the reply handler writes to
        // serviceList and noRecordText.
        apiClient.postSoapRequest(soapRequest, ApiConstants.SOAP_SERVICE_URL, "GetListOfScheduleandRunningVehicle", responseListener);
    }
}
