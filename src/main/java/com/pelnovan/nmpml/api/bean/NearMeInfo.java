/*
 * Carries one walking-distance, vehicle, route-time, route-name and station record parsed by Gson
 * from exactly cased keys. Its accessors use RouteName and RouteTime while the fields are
 * routename and routetime. copyObject overwrites this instance with another's values.
 */
package com.pelnovan.nmpml.api.bean;

import com.google.gson.annotations.SerializedName;

public class NearMeInfo{

    /**
     * Gson matches keys case-sensitively, so the payload must send "WalkDistance" with a capital W
     * for this field to fill.
     */
    @SerializedName("WalkDistance")
    public String WalkDistance;
    @SerializedName("vehicleNo")
    public String vehicleNo;
    @SerializedName("routetime")
    public String routetime;
    @SerializedName("routename")
    public String routename;
    @SerializedName("stationName")
    public String stationName;

    public String getRouteName() {
        return routename;
    }

    public String getRouteTime() {
        return routetime;
    }

    public String getStationName() {
        return stationName;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }

    public String getWalkDistance() {
        return WalkDistance;
    }

    public void setRouteName(String routeName) {
        this.routename = routeName;
    }

    public void setRouteTime(String routeTime) {
        this.routetime = routeTime;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

    public void setWalkDistance(String walkDistance) {
        WalkDistance = walkDistance;
    }

    /**
     * Copies all five fields through the setters, sharing the same String references, and throws
     * NullPointerException if object is null.
     */
    public void copyObject(NearMeInfo object){
        setStationName(object.getStationName());
        setWalkDistance(object.getWalkDistance());
        setVehicleNo(object.getVehicleNo());
        setRouteTime(object.getRouteTime());
        setRouteName(object.getRouteName());
    }
}
