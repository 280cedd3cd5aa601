/*
 * Gson-mapped record for one halt in a trip. It holds the halt station, start and end times, the
 * halt time, the trip and vehicle, the trip status, the starting station, the route number and a
 * value under the Min key. The keys mix capitalised and lower-case names, and each annotation must
 * match the payload exactly. The integer ids are primitive, so missing keys give 0.
 */
package com.pelnovan.nmpml.api.bean;

import com.google.gson.annotations.SerializedName;

public class ScheduleInGeneralHalt {

    @SerializedName("RawID")
    public int rawId;

    @SerializedName("HaltStationID")
    public int haltStationID;

    @SerializedName("HaltStationName")
    public String haltStationName;

    @SerializedName("StartTime")
    public String startTime;

    @SerializedName("EndTime")
    public String endTime;

    /**
     * Has a getter but no setter, so only Gson or direct field access can fill it.
     */
    @SerializedName("Halttime")
    public String haltTime;

    @SerializedName("TripID")
    public int tripId;

    @SerializedName("VehicleID")
    public int vehicleId;

    @SerializedName("VehicleNo")
    public String vehicleNo;

    @SerializedName("TripStatus")
    public String tripStatus;

    /**
     * The starting station is stored as an id and a name from two separate keys; nothing here
     * checks that they agree.
     */
    @SerializedName("fromstationid")
    public int fromStationId;

    @SerializedName("fromstationname")
    public String fromStationName;

    @SerializedName("RouteNo")
    public String routeNo;

    /**
     * Typed Object, so Gson stores a String, a Double for any number, a Boolean, a map for an
     * object, or null. Callers must check the type before casting, since a whole number arrives as
     * a Double, for example 5 as 5.0.
     */
    @SerializedName("Min")
    public Object min;


    public int getRawId() {
        return rawId;
    }

    public void setRawId(int rawId) {
        this.rawId = rawId;
    }

    public int getHaltStationID() {
        return haltStationID;
    }

    public void setHaltStationID(int haltStationID) {
        this.haltStationID = haltStationID;
    }

    public String getHaltStationName() {
        return haltStationName;
    }

    public void setHaltStationName(String haltStationName) {
        this.haltStationName = haltStationName;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getHaltTime() {
        return haltTime;
    }

    public int getTripId() {
        return tripId;
    }

    public void setTripId(int tripId) {
        this.tripId = tripId;
    }

    public int getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(int vehicleId) {
        this.vehicleId = vehicleId;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

    public String getTripStatus() {
        return tripStatus;
    }

    public void setTripStatus(String tripStatus) {
        this.tripStatus = tripStatus;
    }

    public int getFromStationId() {
        return fromStationId;
    }

    public void setFromStationId(int fromStationId) {
        this.fromStationId = fromStationId;
    }

    public String getFromStationName() {
        return fromStationName;
    }

    public void setFromStationName(String fromStationName) {
        this.fromStationName = fromStationName;
    }

    public String getRouteNo() {
        return routeNo;
    }

    public void setRouteNo(String routeNo) {
        this.routeNo = routeNo;
    }

    public Object getMin() {
        return min;
    }

    public void setMin(Object min) {
        this.min = min;
    }
}
