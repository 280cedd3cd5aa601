/*
 * Maps one trip's punctuality record from JSON through Gson, with each field bound by
 * SerializedName to a lower-case key. It implements Serializable, so the whole object can be
 * written with Java serialization. Getters and setters only read and assign. Every time and detail
 * value stays a raw string with no parsing, so any comparison of schedule and actual arrival is
 * left to callers.
 */
package com.pelnovan.nmpml.api.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LastWeekPunctualityInfo implements Serializable {

    @SerializedName("tripid")
    public int tripId;

    @SerializedName("routeid")
    public int routeId;

    @SerializedName("depotid")
    public int depotId;

    /**
     * journeyDay reads the key day. Renaming the Java field has no effect on the mapping, but
     * changing the annotation string breaks it.
     */
    @SerializedName("day")
    public String journeyDay;

    /**
     * Filled from the key sch_tripstarttime, not from tripstarttime; tripStartTime below takes
     * that one.
     */
    @SerializedName("sch_tripstarttime")
    public String journeyStartDate;

    @SerializedName("actual_arrivaltime")
    public String ActualArrivalTime;

    @SerializedName("actual_arrivaldetail")
    public String actualArrivalDetails;

    public String getActualArrivalDetails() {
        return actualArrivalDetails;
    }

    public String getActualArrivalTime() {
        return ActualArrivalTime;
    }

    public int getDepotId() {
        return depotId;
    }

    public String getJourneyDay() {
        return journeyDay;
    }

    public String getJourneyStartDate() {
        return journeyStartDate;
    }

    public int getRouteId() {
        return routeId;
    }

    public String getScheduleArrivalTime() {
        return scheduleArrivalTime;
    }

    public int getTripId() {
        return tripId;
    }

    public String getTripStartTime() {
        return tripStartTime;
    }

    public int getViaLocation() {
        return viaLocation;
    }

    public void setActualArrivalDetails(String actualArrivalDetails) {
        this.actualArrivalDetails = actualArrivalDetails;
    }

    public void setActualArrivalTime(String actualArrivalTime) {
        ActualArrivalTime = actualArrivalTime;
    }

    public void setDepotId(int depotId) {
        this.depotId = depotId;
    }

    public void setJourneyDay(String journeyDay) {
        this.journeyDay = journeyDay;
    }

    public void setJourneyStartDate(String journeyStartDate) {
        this.journeyStartDate = journeyStartDate;
    }

    public void setRouteId(int routeId) {
        this.routeId = routeId;
    }

    public void setScheduleArrivalTime(String scheduleArrivalTime) {
        this.scheduleArrivalTime = scheduleArrivalTime;
    }

    public void setTripId(int tripId) {
        this.tripId = tripId;
    }

    public void setTripStartTime(String tripStartTime) {
        this.tripStartTime = tripStartTime;
    }

    public void setViaLocation(int viaLocation) {
        this.viaLocation = viaLocation;
    }

    /**
     * These three are declared after the methods. Gson binds by key, not by declaration order, so
     * their position has no effect.
     */
    @SerializedName("sch_arrivaltime")
    public String scheduleArrivalTime;

    @SerializedName("tripstarttime")
    public String tripStartTime;

    @SerializedName("vialocation")
    public int viaLocation;
}
