/*
 * Picker that loads a city list over Volley when the network is up and shows it with a search
 * field for filtering. The progress bar hides when the request answers either way. The response
 * and error listeners forward to cityListCallback, which builds the adapter and reveals the search
 * layout. Picking a city returns it to the caller.
 */
package com.pelnovan.nmpml.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import com.pelnovan.nmpml.utils.ScreenHelpers;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.pelnovan.nmpml.adapter.CityNameAdapter;
import com.pelnovan.nmpml.api.ActivityApiRequest;
import com.pelnovan.nmpml.api.CityNameErrorListener;
import com.pelnovan.nmpml.api.CityNameResponseListener;
import com.pelnovan.nmpml.api.CityRequest;
import com.pelnovan.nmpml.api.bean.CityName;
import com.pelnovan.nmpml.constants.ApiConstants;
import com.pelnovan.nmpml.widgets.CustomAutoCompleteTextView;
import com.nmpml.R;

import java.util.ArrayList;

public class CityNameActivity extends AppCompatActivity {

    public ListView cityListView;
    public ImageView backButton;
    public CustomAutoCompleteTextView citySearchView;
    public CityNameAdapter cityAdapter;
    public ProgressBar progressBar;
    public LinearLayout searchLayout;

    /**
     * Receives both outcomes of the city request; each path hides the progress bar first.
     */
    public ActivityApiRequest.Listener cityListCallback = new CityListCallback() {
        @Override
        public void onCityListLoaded(ArrayList<CityName> cities) {
            progressBar.setVisibility(View.GONE);
            // An empty list hides the progress bar but shows no message and no search layout. Only
            // onFailure shows a toast.
            if (cities.size() > 0) {
                // cityAdapter stays null until a non-empty list arrives, and the text watcher
                // below filters through it.
                cityAdapter = new CityNameAdapter(CityNameActivity.this, cities, cityItemClickListener);
                cityListView.setAdapter(cityAdapter);
                searchLayout.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onFailure() {
            progressBar.setVisibility(View.GONE);
            Toast.makeText(CityNameActivity.this, "City list not found.", Toast.LENGTH_SHORT).show();
        }

    };

    /**
     * The city list request's callback, called by CityNameResponseListener and
     * CityNameErrorListener.
     */
    public abstract static class CityListCallback implements ActivityApiRequest.Listener {
        public abstract void onCityListLoaded(ArrayList<CityName> cities);

        public abstract void onFailure();
    }

    /**
     * Like the stop picker, the chosen city goes back to the caller as the "cityName" extra with
     * RESULT_OK, and the screen closes.
     */
    public CityNameAdapter.CityNameSelectListener cityItemClickListener = new CityNameAdapter.CityNameSelectListener() {
        @Override
        public void itemSelected(CityName cityName) {
            // Intent.putExtra only accepts an object like CityName as Parcelable or Serializable,
            // so CityName is one of these.
            setResult(RESULT_OK, new Intent().putExtra("cityName", cityName));
            finish();
        }
    };

    public TextWatcher searchTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            String query = charSequence.toString();
            cityAdapter.filter.filter(query);
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }
    };

    public View.OnClickListener backClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            finish();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_name);

        cityListView = (ListView) findViewById(R.id.cityNameList);
        backButton = (ImageView) findViewById(R.id.img_back);

        backButton.setOnClickListener(backClickListener);
        searchLayout = (LinearLayout) findViewById(R.id.searchLayout);
        searchLayout.setVisibility(View.GONE);
        citySearchView = (CustomAutoCompleteTextView) findViewById(R.id.selectCityAutoCmpl);
        // The dropdown of the auto-complete view waits for three characters, but the text watcher
        // filters the list on every change regardless.
        citySearchView.setThreshold(3);
        progressBar = (ProgressBar) findViewById(R.id.progresbar);
        citySearchView.addTextChangedListener(searchTextWatcher);

        // Wraps this activity and carries the timeout used by the retry policy below.
        ActivityApiRequest apiRequest = new ActivityApiRequest(this);
        // Load the city list only when the network is available
        if (ScreenHelpers.isNetworkAvailable(apiRequest.activity)) {
            // Each call builds its own request queue.
            RequestQueue requestQueue = com.android.volley.toolbox.Volley.newRequestQueue(apiRequest.activity);
            Request<String> cityRequest = new CityRequest(apiRequest, 1, ApiConstants.CITY_LIST_URL,
                    new CityNameResponseListener(apiRequest, cityListCallback),
                    new CityNameErrorListener(apiRequest, cityListCallback));
            // Volley's DefaultRetryPolicy allows one retry with a backoff multiplier of 1.0, so
            // the retry's timeout doubles: 10000 ms becomes 20000 ms.
            cityRequest.setRetryPolicy(new DefaultRetryPolicy(apiRequest.timeoutMs, 1, 1.0F));
            requestQueue.add(cityRequest);
        } else {
            // When offline, no request is sent and the no-internet dialog appears instead.
            ScreenHelpers.showNoInternetDialog(apiRequest.activity);
        }
    }
}
