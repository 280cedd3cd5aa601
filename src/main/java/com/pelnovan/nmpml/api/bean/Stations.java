/*
 * Holds a station's id, name and status from JSON, all three as Strings. Unlike StationInfo, the
 * id here is text, so comparing ids across the two classes needs a conversion.
 */
package com.pelnovan.nmpml.api.bean;

import com.google.gson.annotations.SerializedName;

public class Stations {

    @SerializedName("stationId")
    public String stationId;

    @SerializedName("stationName")
    public String stationName;

    @SerializedName("status")
    public String status;

    public String getStationId() {
        return stationId;
    }

    public String getStationName() {
        return stationName;
    }

    public String getStatus() {
        return status;
    }

    public void setStationId(String stationId) {
        this.stationId = stationId;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
