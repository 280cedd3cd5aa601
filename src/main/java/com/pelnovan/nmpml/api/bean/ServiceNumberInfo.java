/*
 * Carries the status of one bus service as Gson reads it, with every field held as a String, even
 * values that look numeric or boolean. The @SerializedName keys mix capitalisation styles, and
 * Gson matches keys exactly, so each key must stay as written for its field to be filled. The
 * accessors only copy fields in and out.
 */
package com.pelnovan.nmpml.api.bean;

import com.google.gson.annotations.SerializedName;

public class ServiceNumberInfo {

    @SerializedName("status")
    public String status;

    @SerializedName("busNo")
    public String busNo;

    /**
     * Route and trip ids are strings here, so they compare as text rather than as numbers.
     */
    @SerializedName("RouteId")
    public String RouteId;

    @SerializedName("TripId")
    public String TripId;

    @SerializedName("vehicleId")
    public String vehicleId;

    /**
     * The running status is passed through as text; this class checks it against no fixed set of
     * values.
     */
    @SerializedName("BusRunningStatus")
    public String BusRunningStatus;

    @SerializedName("serviceName")
    public String serviceName;

    /**
     * The favourite and arrival-time values are strings too, so any true/false or time value stays
     * in whatever text form the JSON gives.
     */
    @SerializedName("Favourite")
    public String Favourite;

    @SerializedName("SetArrivalTime")
    public String SetArrivalTime;

    @SerializedName("busServiceType")
    public String BusServiceType;

    /**
     * The ETA data stays as one raw string; callers must parse any structure inside it.
     */
    @SerializedName("ETAData")
    public String ETAData;


    public String getBusNo() {
        return busNo;
    }

    public String getBusRunningStatus() {
        return BusRunningStatus;
    }

    public String getBusServiceType() {
        return BusServiceType;
    }

    public String getETAData() {
        return ETAData;
    }

    public String getFavourite() {
        return Favourite;
    }

    public String getRouteId() {
        return RouteId;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getSetArrivalTime() {
        return SetArrivalTime;
    }

    public String getStatus() {
        return status;
    }

    public String getTripId() {
        return TripId;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public void setBusNo(String busNo) {
        this.busNo = busNo;
    }

    public void setBusRunningStatus(String busRunningStatus) {
        BusRunningStatus = busRunningStatus;
    }

    public void setBusServiceType(String busServiceType) {
        BusServiceType = busServiceType;
    }

    public void setETAData(String ETAData) {
        this.ETAData = ETAData;
    }

    public void setFavourite(String favourite) {
        Favourite = favourite;
    }

    public void setRouteId(String routeId) {
        RouteId = routeId;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public void setSetArrivalTime(String setArrivalTime) {
        SetArrivalTime = setArrivalTime;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTripId(String tripId) {
        TripId = tripId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

}
