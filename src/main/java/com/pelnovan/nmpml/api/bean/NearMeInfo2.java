/*
 * Extends the NearMeInfo field set with position, station and route ids, a per-station bus string,
 * a favourite flag and a trip id, all as strings parsed by Gson. It is a separate class, not a
 * subclass, so it cannot stand in where a NearMeInfo is expected. copyObject overwrites this
 * instance from another but copies only part of the fields.
 */
package com.pelnovan.nmpml.api.bean;

import com.google.gson.annotations.SerializedName;

public class NearMeInfo2{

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

    /**
     * The JSON keys are "lat" and "longi", while the accessors are named Latitude and Longitude;
     * both values are text and need parsing before any numeric use.
     */
    @SerializedName("lat")
    public String lat;
    @SerializedName("longi")
    public String longi;
    /**
     * stationId and RouteID are strings here, unlike the int ids in the other station beans, so a
     * comparison with those ids needs a conversion.
     */
    @SerializedName("stationId")
    public String stationId;
    @SerializedName("RouteID")
    public String RouteID;
    @SerializedName("StationWiseRouteBuses")
    public String StationWiseRouteBuses;
    /**
     * Held as a string rather than a boolean, so a check on it has to compare text.
     */
    @SerializedName("IsFavourite")
    public String IsFavourite;
    @SerializedName("TripID")
    public String TripID;

    public String getIsFavourite() {
        return IsFavourite;
    }

    public String getLatitude() {
        return lat;
    }

    public String getLongitude() {
        return longi;
    }

    public String getRouteID() {
        return RouteID;
    }

    public String getRouteName() {
        return routename;
    }

    public String getRouteTime() {
        return routetime;
    }

    public String getStationId() {
        return stationId;
    }

    public String getStationName() {
        return stationName;
    }

    public String getStationWiseRouteBuses() {
        return StationWiseRouteBuses;
    }

    public String getTripID() {
        return TripID;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }

    public String getWalkDistance() {
        return WalkDistance;
    }

    public void setIsFavourite(String isFavourite) {
        IsFavourite = isFavourite;
    }

    public void setLatitude(String latitude) {
        this.lat = latitude;
    }

    public void setLongitude(String longitude) {
        this.longi = longitude;
    }

    public void setRouteID(String routeID) {
        RouteID = routeID;
    }

    public void setRouteName(String routeName) {
        this.routename = routeName;
    }

    public void setRouteTime(String routeTime) {
        this.routetime = routeTime;
    }

    public void setStationId(String stationId) {
        this.stationId = stationId;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public void setStationWiseRouteBuses(String stationWiseRouteBuses) {
        StationWiseRouteBuses = stationWiseRouteBuses;
    }

    public void setTripID(String tripID) {
        TripID = tripID;
    }

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

    public void setWalkDistance(String walkDistance) {
        WalkDistance = walkDistance;
    }

    /**
     * Copies ten of the twelve fields; stationId and RouteID keep this object's own values, so a
     * caller needing them must set them separately. Throws NullPointerException if object is null.
     */
    public void copyObject(NearMeInfo2 object){
        setStationName(object.getStationName());
        setWalkDistance(object.getWalkDistance());
        setVehicleNo(object.getVehicleNo());
        setRouteTime(object.getRouteTime());
        setRouteName(object.getRouteName());
        setLatitude(object.getLatitude());
        setLongitude(object.getLongitude());
        setStationWiseRouteBuses(object.getStationWiseRouteBuses());
        setIsFavourite(object.getIsFavourite());
        setTripID(object.getTripID());
    }
}
