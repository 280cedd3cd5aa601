/*
 * Holds one bus entry that Gson reads from JSON, filling each public field from the key named in
 * its SerializedName annotation. Getters and setters read and replace the fields. Every value is
 * kept as a string, including the favourite marker, so callers must parse numbers, times and flags
 * themselves.
 */
package com.pelnovan.nmpml.api.bean;

import com.google.gson.annotations.SerializedName;

public class BusTimmingModel {
    @SerializedName("vehicleId")
    public String vehicleId;
    /**
     * Filled from the JSON key BusService, not busServiceType. Renaming the field keeps the
     * mapping, but changing the annotation text breaks it.
     */
    @SerializedName("BusService")
    public String BusServiceType; 
    @SerializedName("busNo")
    public String busNo;
    @SerializedName("routeName")
    public String routeName;
    @SerializedName("status")
    public String status;
    /**
     * Read from the key SetArrival. The accessor names add "Time", but the JSON key does not.
     */
    @SerializedName("SetArrival")
    public String SetArrivalTime;
    /**
     * Also a string, so callers must parse any numeric or time content before comparing or sorting
     * ETAs.
     */
    @SerializedName("ETAData")
    public String ETAData;
    @SerializedName("TripId")
    public String TripId;
    @SerializedName("RouteId")
    public String RouteId;
    /**
     * A string rather than a boolean, so callers compare its text themselves. A missing key leaves
     * it null.
     */
    @SerializedName("Favourite")
    public String Favourite;
    public String getBusServiceType() {
        return BusServiceType;
    }

    public String getBusNo() {
        return busNo;
    }

    public String getRouteName() {
        return routeName;
    }

    public String getStatus() {
        return status;
    }


    public String getSetArrivalTime() {
        return SetArrivalTime;
    }

    public String getETAData() {
        return ETAData;
    }

    public String getTripId() {
        return TripId;
    }

    public String getRouteId() {
        return RouteId;
    }

    public String getFavourite() {
        return Favourite;
    }


    public void setBusServiceType(String busServiceType) {
        BusServiceType = busServiceType;
    }

    public void setBusNo(String busNo) {
        this.busNo = busNo;
    }

    public void setRouteName(String routeName) {
        this.routeName = routeName;
    }

    public void setStatus(String status) {
        this.status = status;
    }


    public void setSetArrivalTime(String setArrivalTime) {
        SetArrivalTime = setArrivalTime;
    }

    public void setETAData(String ETAData) {
        this.ETAData = ETAData;
    }

    public void setTripId(String tripId) {
        TripId = tripId;
    }

    public void setRouteId(String routeId) {
        RouteId = routeId;
    }

    public void setFavourite(String favourite) {
        Favourite = favourite;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }
}
