/*
 * Holds one stop-on-route result from JSON, with route name and time, station, vehicle number and
 * walk distance all as text; copyObject overwrites this instance with every field of another.
 */
package com.pelnovan.nmpml.api.bean;

import com.google.gson.annotations.SerializedName;

public class StopByRouteInfo {

    @SerializedName("routename")
    public String routename;

    @SerializedName("routetime")
    public String routetime;

    @SerializedName("stationName")
    public String stationName;

    @SerializedName("vehicleNo")
    public String vehicleNo;

    /**
     * The key is WalkDistance with a capital W and Gson matches keys case-sensitively; the value
     * is text, so its unit and number format are whatever the payload sends.
     */
    @SerializedName("WalkDistance")
    public String WalkDistance;

    /**
     * Accessor names such as getRouteName do not match the lowercase fields or keys; Gson ignores
     * accessors either way.
     */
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

    public void setRouteName(String routename) {
        this.routename = routename;
    }

    public void setRouteTime(String routetime) {
        this.routetime = routetime;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

    public void setWalkDistance(String WalkDistance) {
        this.WalkDistance = WalkDistance;
    }

    public void copyObject(StopByRouteInfo copyObj) {
        setStationName(copyObj.getStationName());
        setWalkDistance(copyObj.getWalkDistance());
        setVehicleNo(copyObj.getVehicleNo());
        setRouteTime(copyObj.getRouteTime());
        setRouteName(copyObj.getRouteName());
    }
}
