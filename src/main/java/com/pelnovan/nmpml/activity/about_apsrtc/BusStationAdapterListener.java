/*
 * Holds the bus stations screen so it can be passed as the listener to each
 * BusStationContactAdapter built there.
 */
package com.pelnovan.nmpml.activity.about_apsrtc;

import com.pelnovan.nmpml.adapter.BusStationContactAdapter;

public class BusStationAdapterListener implements BusStationContactAdapter.BusStationContactListener {

    public final CallBusStationsActivity activity;

    public BusStationAdapterListener(CallBusStationsActivity activity) {
        this.activity = activity;
    }
}
