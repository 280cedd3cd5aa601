/*
 * Extends BaseResponse with the vehicle list that Gson reads from the data array.
 */
package com.pelnovan.nmpml.api.bean;

import com.google.gson.annotations.SerializedName;
import com.pelnovan.nmpml.api.BaseResponse;

import java.util.List;

public class AllVehicleListResponse extends BaseResponse {

    public List<VehicleNumberInfo> getVehicleList() {
        return vehicleNumberInfoList;
    }

    /**
     * setStationsList fills the same field that getVehicleList returns.
     */
    public void setStationsList(List<VehicleNumberInfo> vehicleNumberInfoList) {
        this.vehicleNumberInfoList = vehicleNumberInfoList;
    }

    @SerializedName("data")
    public List<VehicleNumberInfo> vehicleNumberInfoList;

}
