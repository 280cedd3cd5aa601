/*
 * Handles the reply to the schedule bus request. A non-null response closes the filter dialog, is
 * cast to ScheduleBusResponse, and its bus list goes to the scheduled fragment when selectedTab is
 * "0" and to the running fragment otherwise. Error callbacks do nothing, and an exception during
 * the cast or display is only printed.
 */
package com.pelnovan.nmpml.activity.search_bus_stops_near_me;

import com.pelnovan.nmpml.api.ApiClient;
import com.pelnovan.nmpml.api.BaseResponse;
import com.pelnovan.nmpml.api.bean.ScheduleBusResponse;

public class ScheduleResponseCallback implements ApiClient.ObjectCallback {
    public final TotalNoOfBusesActivity activity;

    public ScheduleResponseCallback(TotalNoOfBusesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError2(String errorCode, String errorMessage) {
    }

    @Override
    public void onSuccess(BaseResponse response, String url) {
        if (response != null) {
            this.activity.filterDialog.dismiss();
            try {
                ScheduleBusResponse scheduleBusResponse = (ScheduleBusResponse) response;
                if (this.activity.selectedTab.equalsIgnoreCase("0")) {
                    this.activity.scheduleFragment.showBuses(scheduleBusResponse.getData());
                } else {
                    this.activity.runningFragment.showBuses(scheduleBusResponse.getData());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
