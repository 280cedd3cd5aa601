/*
 * Response wrapper that adds a list of StationsInfo, read from JSON key "data", to whatever
 * BaseResponse carries.
 */
package com.pelnovan.nmpml.api.bean;

import com.google.gson.annotations.SerializedName;
import com.pelnovan.nmpml.api.BaseResponse;

import java.util.List;

public class GetAllStationsFromScheduleNoResponse extends BaseResponse {

    /**
     * Stays null when the JSON has no "data" key, because Gson leaves the field unset.
     */
    @SerializedName("data")
    public List<StationsInfo> data;

    public List<StationsInfo> getData() {
        return data;
    }

    public void setData(List<StationsInfo> data) {
        this.data = data;
    }
}
