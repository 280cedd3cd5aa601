/*
 * Fills the bus time table screen from an API response: a non-empty list shows the grid with an
 * adapter built on the custom grid layout, and a null or empty list shows the no-timetable text
 * instead.
 */
package com.pelnovan.nmpml.activity;

import android.view.View;

import com.pelnovan.nmpml.adapter.BusTimeTableAdapter;
import com.pelnovan.nmpml.api.ApiClient;
import com.pelnovan.nmpml.api.bean.BuTimeTableList;
import com.pelnovan.nmpml.api.bean.GenericApiResponse;
import com.nmpml.R;

import java.util.List;

/**
 * Api Callback For Bus Time Table
 */

public class BusTimeTableCallback implements ApiClient.GenericResponseCallback<List<BuTimeTableList>> {
    public final BusTimeTableActivity activity;

    public BusTimeTableCallback(BusTimeTableActivity busTimeTableActivity) {
        this.activity = busTimeTableActivity;
    }

    @Override
    public void onError(String errorMessage, String apiName) {

    }

    @Override
    public void onSuccess(GenericApiResponse<List<BuTimeTableList>> genericApiResponse, String s) {
        List<BuTimeTableList> buTimeTableList = genericApiResponse.getData();
        // A null list and an empty list both fall through to the else branch, so either one shows
        // the empty-state text.
        if (buTimeTableList != null && buTimeTableList.size() > 0) {
            // Both views are toggled in each branch, so a later response always leaves exactly one
            // of the grid and the text visible, whatever the earlier state was.
            activity.timeTableGrid.setVisibility(View.VISIBLE);
            activity.noTimeTableText.setVisibility(View.GONE);
            BusTimeTableAdapter busTimeTableAdapter = new BusTimeTableAdapter(activity, R.layout.custom_grid_ly, buTimeTableList);
            activity.timeTableGrid.setAdapter(busTimeTableAdapter);
        } else {
            activity.noTimeTableText.setVisibility(View.VISIBLE);
            activity.timeTableGrid.setVisibility(View.GONE);
        }
    }
}
