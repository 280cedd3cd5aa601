/*
 * Timetable screen for one bus route. It reads the route id and number from the starting intent,
 * titles the screen with the route number and hides the grid and empty-state text. It then
 * requests the route's timetable, parsed as BuTimeTableList and handed to BusTimeTableCallback
 * with this activity.
 */
package com.pelnovan.nmpml.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnovan.nmpml.api.ApiClient;
import com.pelnovan.nmpml.api.bean.BuTimeTableList;
import com.pelnovan.nmpml.constants.ApiConstants;
import com.nmpml.R;

import java.util.HashMap;

public class BusTimeTableActivity extends BaseActivity {

    public ImageView backButton;

    public TextView titleText, descriptionText;
    public TextView noTimeTableText;

    public GridView timeTableGrid;
    public RecyclerView timeTableList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_timetable);

        backButton = (ImageView) findViewById(R.id.img_back);

        timeTableGrid = (GridView) findViewById(R.id.gridTimeTable);
        titleText = (TextView) findViewById(R.id.tv_toolbar_title);
        descriptionText = (TextView) findViewById(R.id.tv_toolbar_desc);
        timeTableList = (RecyclerView) findViewById(R.id.rv_TimeTableList);
        noTimeTableText = (TextView) findViewById(R.id.txtNoTimeTableAvailable);

        noTimeTableText.setText(getString(R.string.no_data_found));

        // Both extras come from the caller's intent. The "routeid" extra must hold a decimal
        // integer string, because it is parsed below.
        String strRouteId = getIntent().getStringExtra("routeid");
        String strRouteNo = getIntent().getStringExtra("routeNo");
        // A route number of "42" gives the route_no_txt string, a space and 42; a missing extra
        // shows "null".
        titleText.setText(getString(R.string.route_no_txt) + " " + strRouteNo);

        timeTableGrid.setVisibility(View.GONE);
        noTimeTableText.setVisibility(View.GONE);

        System.out.println("MM_strRouteID : " + strRouteId);
        HashMap<String, Object> params = new HashMap<>();
        // Integer.parseInt throws NumberFormatException for a missing or non-numeric route id,
        // which ends onCreate with an exception.
        params.put("routeid", Integer.parseInt(strRouteId));
        new ApiClient(this)
                .requestTyped(
                1,
                params,
                        ApiConstants.TIME_TABLE_URL,
                new BusTimeTableCallback(this),
                        BuTimeTableList.class);


        backButton.setOnClickListener(new BackClickListener(this));

    }

}
