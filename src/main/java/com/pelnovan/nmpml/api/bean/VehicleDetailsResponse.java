/*
 * Extends BaseResponse with the JSON data array read as VehicleDetailsInfo objects, exposed
 * through getVehicleList and setVehicleList.
 */
package com.pelnovan.nmpml.api.bean;

import com.google.gson.annotations.SerializedName;
import com.pelnovan.nmpml.api.BaseResponse;

import java.util.List;

public class VehicleDetailsResponse extends BaseResponse {

    /**
     * Stays null when the payload has no data key, since no initializer sets it.
     */
    @SerializedName("data")
    public List<VehicleDetailsInfo> vehicleDetailsList;

    public List<VehicleDetailsInfo> getVehicleList() {
        return vehicleDetailsList;
    }

    public void setVehicleList(List<VehicleDetailsInfo> vehicleDetailsList) {
        this.vehicleDetailsList = vehicleDetailsList;
    }
}
