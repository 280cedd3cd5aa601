/*
 * Response type that adds a Gson-mapped data list of ScheduleArrivalList records to what
 * BaseResponse holds.
 */
package com.pelnovan.nmpml.api.bean;

import com.google.gson.annotations.SerializedName;
import com.pelnovan.nmpml.api.BaseResponse;

import java.util.List;

public class ScheduleBusResponse extends BaseResponse {

    @SerializedName("data")
    public List<ScheduleArrivalList> data;

    public List<ScheduleArrivalList> getData() {
        return data;
    }

    public void setData(List<ScheduleArrivalList> data) {
        this.data = data;
    }

    /**
     * Printing the list calls each element's toString; a missing data key prints null.
     */
    @Override
    public String toString() {
        return "ScheduleBusResponse{" + "data = '" + data + '\'' + "}";
    }
}
