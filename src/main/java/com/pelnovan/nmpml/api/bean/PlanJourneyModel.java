/*
 * Carries one bus option from a journey-planning result: bus and route identity, distance, ETA and
 * arrival time, service type, running status and a favourite marker. Each field is bound to a JSON
 * key through Gson's SerializedName, and plain getters and setters expose the fields.
 */
package com.pelnovan.nmpml.api.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PlanJourneyModel implements Serializable {

    /**
     * isFavourite is an int, not a boolean, so the JSON must supply a number here; Gson fails on a
     * true or false value for an int field.
     */
    @SerializedName("isFavourite")
    public int isFavourite;
    @SerializedName("busNo")
    public String busNo;
    @SerializedName("routeName")
    public String routeName;
    /**
     * distance, ETATime and arrivalTime are Strings, so any units or time format arrive unparsed
     * and are left to the caller.
     */
    @SerializedName("distance")
    public String distance;
    /**
     * Key matching is case-sensitive: ETATime, busrunningstatus and TripId must appear in the JSON
     * with exactly this casing, or the field keeps its default.
     */
    @SerializedName("ETATime")
    public String ETATime;
    @SerializedName("arrivalTime")
    public String arrivalTime;
    @SerializedName("busServiceType")
    public String busServiceType;
    @SerializedName("busrunningstatus")
    public String busrunningstatus;
    @SerializedName("TripId")
    public int TripId;
    @SerializedName("routeId")
    public int routeId;

    public String getArrivalTime() {
        return arrivalTime;
    }

    public String getBusNo() {
        return busNo;
    }

    public String getBusServiceType() {
        return busServiceType;
    }

    public String getBusrunningstatus() {
        return busrunningstatus;
    }

    public String getDistance() {
        return distance;
    }

    public String getETATime() {
        return ETATime;
    }

    public int getIsFavourite() {
        return isFavourite;
    }

    public int getRouteId() {
        return routeId;
    }

    public String getRouteName() {
        return routeName;
    }

    public int getTripId() {
        return TripId;
    }

    public void setArrivalTime(String arrivalTime) {
        this.arrivalTime = arrivalTime;
    }

    public void setBusNo(String busNo) {
        this.busNo = busNo;
    }

    public void setBusServiceType(String busServiceType) {
        this.busServiceType = busServiceType;
    }

    public void setBusrunningstatus(String busrunningstatus) {
        this.busrunningstatus = busrunningstatus;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setETATime(String ETATime) {
        this.ETATime = ETATime;
    }

    public void setIsFavourite(int isFavourite) {
        this.isFavourite = isFavourite;
    }

    public void setRouteId(int routeId) {
        this.routeId = routeId;
    }

    public void setRouteName(String routeName) {
        this.routeName = routeName;
    }

    /**
     * The parameter tripId and the field TripId differ only in case, so the bare assignment
     * targets the field without needing this.
     */
    public void setTripId(int tripId) {
        TripId = tripId;
    }
}
