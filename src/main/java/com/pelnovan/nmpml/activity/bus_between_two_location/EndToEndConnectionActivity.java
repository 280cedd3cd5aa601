/*
 * Shows the halts between two stations. A caller builds the launch intent with createIntent, which
 * stores a LocationDataEndtoEnd under the "args1" extra. onCreate binds the layout, reads that
 * extra back and, when it is present, fills in the from and to station names and a stops list
 * adapter. The activity is both the click listener for the binding and the callback for the stops
 * adapter, and only the back image reacts to clicks.
 */
package com.pelnovan.nmpml.activity.bus_between_two_location;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.pelnovan.nmpml.adapter.EndToEndStopsAdapter;
import com.pelnovan.nmpml.api.bean.LocationDataEndtoEnd;
import com.pelnovan.nmpml.databinding.EndToEndConnectivityBinding;
import com.nmpml.R;

public class EndToEndConnectionActivity extends AppCompatActivity implements View.OnClickListener, EndToEndStopsAdapter.StopsCallback {
    public EndToEndConnectivityBinding binding;

    public static Intent createIntent(Context context, LocationDataEndtoEnd locationData) {
        Intent intent = new Intent(context, EndToEndConnectionActivity.class);
        intent.putExtra("args1", locationData);
        return intent;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.img_back) {
            onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = (EndToEndConnectivityBinding) DataBindingUtil.setContentView(this, R.layout.activity_end_to_end_connectivity);
        this.binding.toolbar.toolbarTitle.setText(getString(R.string.app_name));
        this.binding.setClickListener(this);
        LocationDataEndtoEnd locationDataEndtoEnd = (LocationDataEndtoEnd) getIntent().getParcelableExtra("args1");
        // Without the extra the screen keeps only its title and empty bindings instead of failing.
        if (locationDataEndtoEnd != null) {
            this.binding.setFromStationName(locationDataEndtoEnd.getFromStationName());
            this.binding.setToStationName(locationDataEndtoEnd.getToStationName());
            this.binding.stopsList.setAdapter(new EndToEndStopsAdapter(locationDataEndtoEnd.provideHaltList(), this));
        }
    }
}
