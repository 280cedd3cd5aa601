/*
 * Alerts screen that hides both the list and the empty-state text, then sends an empty JSON object
 * to the alerts URL through ApiClient. AlertsApiListener, given this activity, handles the reply.
 * The view fields are public, so code holding the activity can reach them.
 */
package com.pelnovan.nmpml.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnovan.nmpml.api.ApiClient;
import com.pelnovan.nmpml.constants.ApiConstants;
import com.nmpml.R;

import org.json.JSONObject;

/**
 * Extends AppCompatActivity directly, unlike the sibling screens that extend BaseActivity.
 */
public class AlertsActivity extends AppCompatActivity {

    public ImageView backButton;

    public TextView titleText;
    public TextView noAlertsText;

    public RecyclerView alertsList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alerts);


        backButton = (ImageView) findViewById(R.id.img_back);
        titleText = (TextView) findViewById(R.id.tv_toolbar_title);
        titleText.setText(R.string.alerts);
        alertsList = (RecyclerView) findViewById(R.id.rv_AlertsActivity_AlertList);
        noAlertsText = (TextView) findViewById(R.id.txtNonotificationAvailable);

        // Both start hidden, and nothing in this class makes either visible again.
        alertsList.setVisibility(View.GONE);
        noAlertsText.setVisibility(View.GONE);

        JSONObject JSONobj = new JSONObject();

        new ApiClient(this).requestJsonObject(1, JSONobj, "GetAllAlertDetails_Pilot",
                ApiConstants.ALERTS_URL, new AlertsApiListener(this));

        backButton.setOnClickListener(new AlertsCloseListener(this));
    }

}
