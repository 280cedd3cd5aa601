/*
 * Holds one favourite stop entry: vehicle number, route name, walking distance, station name and
 * route time, all strings mapped by @SerializedName. copyObject fills this instance from another
 * through the paired getters and setters.
 */
package com.pelnovan.nmpml.api.bean;

import com.google.gson.annotations.SerializedName;

public class FavoriteInfo {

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

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

    /**
     * The setter and getter names use RouteName and RouteTime while the fields are routename and
     * routetime; the JSON keys follow the fields.
     */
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
     * Copies all five fields by reference. Strings are immutable, so later changes to either
     * object do not reach the other. A null argument throws NullPointerException on the first
     * getter call, before any field changes.
     */
    public  void copyObject(FavoriteInfo favoriteInfoObj)
    {
        this.setStationName(favoriteInfoObj.getStationName());
        this.setWalkDistance(favoriteInfoObj.getWalkDistance());
        this.setVehicleNo(favoriteInfoObj.getVehicleNo());
        this.setRouteTime(favoriteInfoObj.getRouteTime());
        this.setRouteName(favoriteInfoObj.getRouteName());
    }
}
