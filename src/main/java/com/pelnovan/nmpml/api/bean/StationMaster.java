/*
 * Maps one station record from JSON, with TBL_NAME giving the name under which it is stored as a
 * table. It is Serializable, and copyObject makes a partial in-place copy from another instance.
 */
package com.pelnovan.nmpml.api.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class StationMaster implements Serializable {

    public static final String TBL_NAME = "StationMaster";

    @SerializedName("StationName")
    public String stationname;

    /**
     * The JSON key "Status" fills apiStatus while "isStatus" fills status, so the getter names do
     * not line up one for one with the keys.
     */
    @SerializedName("Status")
    public String apiStatus;

    @SerializedName("isStatus")
    public String status;

    @SerializedName("modifiedon")
    public String modifiedon;

    @SerializedName("StationId")
    public int stationid;

    @SerializedName("createdon")
    public String createdon;


    /**
     * Copies only the station name and id. apiStatus, status, createdon and modifiedon keep their
     * current values, so the result can mix data from two records.
     */
    public void copyObject(StationMaster stationMaster) {
        setStationname(stationMaster.getStationname());
        setStationid(stationMaster.getStationid());
    }

    public String getApiStatus() {
        return apiStatus;
    }

    public String getCreatedon() {
        return createdon;
    }

    public String getModifiedon() {
        return modifiedon;
    }

    public int getStationid() {
        return stationid;
    }

    public String getStationname() {
        return stationname;
    }

    public String getStatus() {
        return status;
    }

    public void setApiStatus(String apiStatus) {
        this.apiStatus = apiStatus;
    }

    public void setCreatedon(String createdon) {
        this.createdon = createdon;
    }

    public void setModifiedon(String modifiedon) {
        this.modifiedon = modifiedon;
    }

    public void setStationid(int stationid) {
        this.stationid = stationid;
    }

    public void setStationname(String stationname) {
        this.stationname = stationname;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
