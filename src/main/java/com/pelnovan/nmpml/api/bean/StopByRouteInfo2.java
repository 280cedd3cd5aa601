/*
 * Stop-on-route record repeating the five fields of StopByRouteInfo and adding route id, trip id,
 * service type, favourite flag and running status, all strings bound by Gson. copyObject transfers
 * nine of the ten fields from another instance; BusRunningStatus is not among them, so the target
 * keeps its own running status after a copy.
 */
package com.pelnovan.nmpml.api.bean;

import com.google.gson.annotations.SerializedName;

public class StopByRouteInfo2 {

    @SerializedName("routename")
    public String routename;

    @SerializedName("routeID")
    public String routeID;

    @SerializedName("routetime")
    public String routetime;

    @SerializedName("stationName")
    public String stationName;

    @SerializedName("vehicleNo")
    public String vehicleNo;

    @SerializedName("busServiceType")
    public String BusServiceType;

    /**
     * isFavourite is text, not a boolean, so tests must compare strings; whatever values the
     * server uses arrive unchanged.
     */
    @SerializedName("isFavourite")
    public String isFavourite;

    @SerializedName("WalkDistance")
    public String WalkDistance;

    @SerializedName("BusRunningStatus")
    public String BusRunningStatus;

    /**
     * The key is lowercase tripid while the accessors are getTripID and setTripID; only the key
     * matters to Gson.
     */
    @SerializedName("tripid")
    public String tripid;


    public String getBusRunningStatus() {
        return BusRunningStatus;
    }


    public String getBusServiceType() {
        return BusServiceType;
    }

    public String getTripID() {
        return tripid;
    }

    public String getRouteID() {
        return routeID;
    }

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

    public String getisFavourite() {
        return isFavourite;
    }

    public void setBusRunningStatus(String BusRunningStatus) {
        this.BusRunningStatus = BusRunningStatus;
    }

    public void setBusServiceType(String BusServiceType) {
        this.BusServiceType = BusServiceType;
    }

    public void setTripID(String tripid) {
        this.tripid = tripid;
    }

    public void setRouteID(String routeID) {
        this.routeID = routeID;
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

    public void setisFavourite(String isFavourite) {
        this.isFavourite = isFavourite;
    }

    /**
     * Each assignment copies a String reference, and Strings are immutable, so the two objects
     * stay independent afterward; a null copyObj throws NullPointerException at the first getter.
     */
    public void copyObject(StopByRouteInfo2 copyObj) {
        setStationName(copyObj.getStationName());
        setWalkDistance(copyObj.getWalkDistance());
        setVehicleNo(copyObj.getVehicleNo());
        setRouteTime(copyObj.getRouteTime());
        setRouteName(copyObj.getRouteName());
        setTripID(copyObj.getTripID());
        setRouteID(copyObj.getRouteID());
        setisFavourite(copyObj.getisFavourite());
        setBusServiceType(copyObj.getBusServiceType());
    }


}
