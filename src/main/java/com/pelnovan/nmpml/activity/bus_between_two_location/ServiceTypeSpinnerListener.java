/*
 * Writes the service type picked in a spinner into the BusFilter for the current tab: the schedule
 * filter on tab 0, and the running-bus filter otherwise.
 */
package com.pelnovan.nmpml.activity.bus_between_two_location;

import android.view.View;
import android.widget.AdapterView;

import com.pelnovan.nmpml.api.bean.BusFilter;

import java.util.ArrayList;

public class ServiceTypeSpinnerListener implements android.widget.AdapterView.OnItemSelectedListener{

    public final SearchRouteBetweenStationsActivity activity;
    public final ArrayList serviceTypes;

    public ServiceTypeSpinnerListener(SearchRouteBetweenStationsActivity activity, ArrayList arrayList) {
        this.activity = activity;
        this.serviceTypes = arrayList;
    }

    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long j) {
        BusFilter filter;
        if (SearchRouteBetweenStationsActivity.selectedTab_NAS == 0) {
            filter = BusFilter.getScheduleBusFilterInstance();
        } else {
            filter = BusFilter.getRunningBusFilterInstance();
        }
        // Position 0 falls back to the activity's getServiceIdOrDefault value. Any other position
        // stores String.valueOf of the list item at that index, so the list must line up index for
        // index with the spinner.
        if (position == 0) {
            filter.setSelectedServiceType(this.activity.getServiceIdOrDefault());
        } else {
            filter.setSelectedServiceType(String.valueOf(serviceTypes.get(position)));
        }
    }

    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
