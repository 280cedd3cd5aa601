/*
 * Carries one station's id, name and status as strings, bound from the JSON keys StationId,
 * StationName and Status through @SerializedName.
 */
package com.pelnovan.nmpml.api.bean;

import com.google.gson.annotations.SerializedName;

public class TotalNoOfBusesInfo {

    @SerializedName("StationId")
    public String StationId;

    public String getStationId() {
        return StationId;
    }

    public String getStationName() {
        return StationName;
    }

    public String getStatus() {
        return Status;
    }

    public void setStationId(String stationId) {
        StationId = stationId;
    }

    public void setStationName(String stationName) {
        StationName = stationName;
    }

    public void setStatus(String status) {
        Status = status;
    }

    /**
     * Declared after the accessors but bound the same way; Gson matches by annotation, not by
     * field order.
     */
    @SerializedName("StationName")
    public String StationName;

    @SerializedName("Status")
    public String Status;


}
