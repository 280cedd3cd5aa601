/*
 * Holds one station's name, id and coordinates as read by Gson, plus a visit timestamp; copyObject
 * refreshes the payload fields from another instance while keeping this one's timestamp.
 */
package com.pelnovan.nmpml.api.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class StationsList implements Serializable {

    /**
     * The JSON key is spelled lattitude, so a payload sending latitude leaves this at 0.0.
     */
    @SerializedName("lattitude")
    public double latitude;
    @SerializedName("longitude")
    public double longitude;
    /**
     * Gson's String adapter also accepts a numeric token, so a stationid of 12 arrives as the text
     * 12.
     */
    @SerializedName("stationid")
    public String StationId;
    @SerializedName("stationname")
    public String StationName;
    /**
     * With no SerializedName, Gson uses the field name itself as the key.
     */
    public long timeStampOfLastVisit;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getStationId() {
        return StationId;
    }

    public String getStationName() {
        return StationName;
    }

    public long getTimeStampOfLastVisit() {
        return timeStampOfLastVisit;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }


    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setStationId(String stationId) {
        StationId = stationId;
    }

    public void setStationName(String stationName) {
        StationName = stationName;
    }

    public void setTimeStampOfLastVisit(long timeStampOfLastVisit) {
        this.timeStampOfLastVisit = timeStampOfLastVisit;
    }

    /**
     * Copies four fields by reference, not timeStampOfLastVisit; a null copyObj throws
     * NullPointerException.
     */
    public void copyObject(StationsList copyObj) {
        setStationName(copyObj.getStationName());
        setStationId(copyObj.getStationId());
        setLatitude(copyObj.getLatitude());
        setLongitude(copyObj.getLongitude());
    }
}
