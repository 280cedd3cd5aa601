/*
 * Holds a route id, vehicle number, station name and arrival time read by Gson. copyObject lets an
 * existing instance take on another instance's values in place.
 */
package com.pelnovan.nmpml.api.bean;

import com.google.gson.annotations.SerializedName;

public class CrossStationList {

    @SerializedName("routeId")
    public int routeId;

    @SerializedName("vehicleNo")
    public String vehicleNo;

    @SerializedName("stationName")
    public String stationName;

    /**
     * The JSON key is lowercase arrivetime while the accessors use ArriveTime. Only the annotation
     * decides the mapping.
     */
    @SerializedName("arrivetime")
    public String arrivetime;

    /**
     * Copies all four fields through the setters and overwrites this instance. String fields end
     * up sharing the source's references, and a null argument throws NullPointerException.
     */
    public void copyObject(CrossStationList crossStationListObj) {
        this.setRouteId(crossStationListObj.getRouteId());
        this.setVehicleNo(crossStationListObj.getVehicleNo());
        this.setStationName(crossStationListObj.getStationName());
        this.setArriveTime(crossStationListObj.getArriveTime());
    }

    public int getRouteId() {
        return routeId;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }

    public String getStationName() {
        return stationName;
    }

    public String getArriveTime() {
        return arrivetime;
    }

    public void setArriveTime(String arrivetime) {
        this.arrivetime = arrivetime;
    }

    public void setRouteId(int routeId) {
        this.routeId = routeId;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }
}
