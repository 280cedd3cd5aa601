/*
 * Holds the same favourite stop entry as FavoriteInfo with an added station ID, all six values
 * strings mapped by @SerializedName. copyObject fills this instance from another FavoriteInfo2
 * through the getters and setters. The two classes share no type, so a FavoriteInfo cannot be
 * passed to it.
 */
package com.pelnovan.nmpml.api.bean;

import com.google.gson.annotations.SerializedName;

public class FavoriteInfo2 {

    /**
     * stationId is a String, so IDs are compared with equals, not numerically.
     */
    @SerializedName("stationId")
    public String stationId;

    @SerializedName("vehicleNo")
    public  String vehicleNo;

    @SerializedName("routename")
    public  String routename;

    @SerializedName("WalkDistance")
    public  String WalkDistance;

    @SerializedName("stationName")
    public String stationName;

    @SerializedName("routetime")
    public  String routetime;

    public void setStationId(String stationId) {
        this.stationId = stationId;
    }

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

    public void setRouteName(String routename) {
        this.routename = routename;
    }

    public void setWalkDistance(String WalkDistance) {
        this.WalkDistance = WalkDistance;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public void setRouteTime(String routetime) {
        this.routetime = routetime;
    }

    //Getters


    public String getStationId() {
        return stationId;
    }

    public  String getVehicleNo() {
        return vehicleNo;
    }

    public  String getRouteName() {
        return routename;
    }

    public  String getWalkDistance() {
        return WalkDistance;
    }

    public String getStationName() {
        return stationName;
    }

    public  String getRouteTime() {
        return routetime;
    }

    /**
     * Copies all six fields by reference, the station ID first. A null argument throws
     * NullPointerException on the first getter call, before any field changes.
     */
    public  void copyObject(FavoriteInfo2 favoriteInfoObj)
    {
        this.setStationId(favoriteInfoObj.getStationId());
        this.setStationName(favoriteInfoObj.getStationName());
        this.setWalkDistance(favoriteInfoObj.getWalkDistance());
        this.setVehicleNo(favoriteInfoObj.getVehicleNo());
        this.setRouteTime(favoriteInfoObj.getRouteTime());
        this.setRouteName(favoriteInfoObj.getRouteName());
    }
}
