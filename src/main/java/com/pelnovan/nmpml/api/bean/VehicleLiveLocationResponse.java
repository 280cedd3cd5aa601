/*
 * Wraps a Gson-parsed reply whose JSON "data" array is bound to a list of LiveLocationResponse
 * items. The field name and the getter and setter names all differ from the JSON key but reach the
 * same list.
 */
package com.pelnovan.nmpml.api.bean;

import com.google.gson.annotations.SerializedName;
import com.pelnovan.nmpml.api.BaseResponse;

import java.util.List;

public class VehicleLiveLocationResponse extends BaseResponse {

    //===========================================================
    // Fields
    //===========================================================

    @SerializedName("data")
    public List<LiveLocationResponse> stationsList;


    //===========================================================
    // Getter & Setter
    //===========================================================

    public List<LiveLocationResponse> getLiveLocationList() {
        // Gets the list Gson filled from "data". It stays null if the reply had no such key.
        return stationsList;
    }

    public void setLiveLocationList(List<LiveLocationResponse> stationsList) {
        this.stationsList = stationsList;
    }
}
