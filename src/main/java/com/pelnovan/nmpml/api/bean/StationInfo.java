/*
 * Describes one station by its name, id, city, place id, coordinates and station code, as Gson
 * reads them from JSON. copyObject lets an existing instance take on another instance's values in
 * place, so any reference already held to it sees the new station.
 */
package com.pelnovan.nmpml.api.bean;

import com.google.gson.annotations.SerializedName;

public class StationInfo {


    @SerializedName("stationName")
    public String stationName;

    @SerializedName("PlaceID")
    public String PlaceID;

    @SerializedName("stationId")
    public int stationId;

    @SerializedName("cityName")
    public String cityName;

    /**
     * Coordinates are strings. The latitude key and field both keep the spelling lattitude, and
     * the JSON key must match it exactly.
     */
    @SerializedName("lattitude")
    public String lattitude;

    @SerializedName("longitude")
    public String longitude;

    @SerializedName("afcsstationcode")
    public String afcsstationcode;

    /**
     * Copies all seven fields from the argument through the setters and overwrites every current
     * value, nulls included. The strings are shared, not duplicated. A null argument throws
     * NullPointerException at the first getter call.
     */
    public void copyObject(StationInfo stationInfo) {
        setStationName(stationInfo.getStationName());
        setStationId(stationInfo.getStationId());
        setCityName(stationInfo.getCityName());
        setPlaceID(stationInfo.getPlaceID());
        setLattitude(stationInfo.getLattitude());
        setLongitude(stationInfo.getLongitude());
        setAfcsstationcode(stationInfo.getAfcsstationcode());
    }

    public String getAfcsstationcode() {
        return afcsstationcode;
    }

    public String getCityName() {
        return cityName;
    }

    public String getLattitude() {
        return lattitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getPlaceID() {
        return PlaceID;
    }

    public int getStationId() {
        return stationId;
    }

    public String getStationName() {
        return stationName;
    }

    public void setAfcsstationcode(String afcsstationcode) {
        this.afcsstationcode = afcsstationcode;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setLattitude(String lattitude) {
        this.lattitude = lattitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setPlaceID(String PlaceID) {
        this.PlaceID = PlaceID;
    }

    public void setStationId(int stationId) {
        this.stationId = stationId;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }
}
