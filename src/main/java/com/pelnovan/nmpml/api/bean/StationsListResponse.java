/*
 * Response wrapper whose data array Gson turns into a list of StationsList entries; the rest of
 * the envelope comes from BaseResponse.
 */
package com.pelnovan.nmpml.api.bean;

import com.google.gson.annotations.SerializedName;
import com.pelnovan.nmpml.api.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class StationsListResponse extends BaseResponse implements Serializable {

    /**
     * Stays null when the payload has no data key, so callers must check before iterating.
     */
    @SerializedName("data")
    public List<StationsList> stationsList;

    public List<StationsList> getStationsList() {
        return stationsList;
    }

    public void setStationsList(List<StationsList> stationsList) {
        this.stationsList = stationsList;
    }
}
