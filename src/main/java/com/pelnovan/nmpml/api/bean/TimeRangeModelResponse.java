/*
 * Response wrapper mapping the data array to TimeRangeModel entries on top of BaseResponse.
 */
package com.pelnovan.nmpml.api.bean;

import com.google.gson.annotations.SerializedName;
import com.pelnovan.nmpml.api.BaseResponse;

import java.util.List;

public class TimeRangeModelResponse extends BaseResponse {

    @SerializedName("data")
    public List<TimeRangeModel> timeRangeModelList;

    public List<TimeRangeModel> getTimeRangeModelList() {
        return timeRangeModelList;
    }

    /**
     * Named setStationsList, yet it replaces timeRangeModelList; no other setter exists for that
     * list.
     */
    public void setStationsList(List<TimeRangeModel> timeRangeModelList) {
        this.timeRangeModelList = timeRangeModelList;
    }
}
