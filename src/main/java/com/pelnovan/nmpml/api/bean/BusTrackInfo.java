/*
 * Describes one tracked location together with a separate current position, as Gson reads them
 * from the keys in the annotations. Coordinates, times, ETA and distance all stay strings, so
 * callers parse them before any arithmetic or map use. Callers set the trakerType classification
 * through setTrakerType. The enum allows only three values, so any code that branches on it has a
 * fixed set of cases.
 */
package com.pelnovan.nmpml.api.bean;

import com.google.gson.annotations.SerializedName;

public class BusTrackInfo {
    /**
     * The current* pair and the location* pair are two separate coordinate pairs from different
     * keys. Both are strings, and either can be null if its key is absent.
     */
    @SerializedName("currentLat")
    public String currentLat;
    @SerializedName("currentLong")
    public String currentLong;
    @SerializedName("locationLat")
    public String locationLat;
    @SerializedName("locationLong")
    public String locationLong;
    @SerializedName("stationId")
    public String stationId;
    @SerializedName("locationName")
    public String locationName;
    /**
     * The only primitive field. Gson leaves it false when the key is missing, because a boolean
     * field starts out false.
     */
    @SerializedName("flag")
    public boolean flag;
    @SerializedName("routeType")
    public String routeType;
    @SerializedName("arrivedTime")
    public String arrivedTime;
    /**
     * Uppercase key ETA. The getter and setter keep the same capitalisation, so the JSON key must
     * match exactly.
     */
    @SerializedName("ETA")
    public String ETA;

    /**
     * Kept as a string with no unit attached, so callers parse it and decide what unit it carries.
     */
    @SerializedName("distance")
    public String distance;

    @SerializedName("coveredStatus")
    public String coveredStatus;
    @SerializedName("lastLocationCovered")
    public String lastLocationCovered;
    @SerializedName("currentLocationName")
    public String currentLocationName;

    /**
     * Not annotated, so Gson can match it only by the key trakerType. An enum text that matches
     * none of the three constants is read as null.
     */
    public BusTrakerType trakerType;
    /**
     * Exactly three constants. Any switch over this type must cover each one, and a new state
     * needs a constant added here.
     */
    public  enum BusTrakerType{
        BYPASS,
        CURRENT_PLACE,
        NOT_REACHED
    }

    public String getCurrentLat() {
        return currentLat;
    }

    public String getCurrentLong() {
        return currentLong;
    }

    public String getLocationLat() {
        return locationLat;
    }

    public String getLocationLong() {
        return locationLong;
    }

    public String getStationId() {
        return stationId;
    }

    public String getLocationName() {
        return locationName;
    }

    public boolean isFlag() {
        return flag;
    }

    public String getRouteType() {
        return routeType;
    }

    public String getArrivedTime() {
        return arrivedTime;
    }

    public String getETA() {
        return ETA;
    }

    public BusTrakerType getTrakerType() {
        return trakerType;
    }

    public void setTrakerType(BusTrakerType trakerType) {
        this.trakerType = trakerType;
    }

    public void setCurrentLat(String currentLat) {
        this.currentLat = currentLat;
    }

    public void setCurrentLong(String currentLong) {
        this.currentLong = currentLong;
    }

    public void setLocationLat(String locationLat) {
        this.locationLat = locationLat;
    }

    public void setLocationLong(String locationLong) {
        this.locationLong = locationLong;
    }

    public void setStationId(String stationId) {
        this.stationId = stationId;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public void setRouteType(String routeType) {
        this.routeType = routeType;
    }

    public void setArrivedTime(String arrivedTime) {
        this.arrivedTime = arrivedTime;
    }

    public void setETA(String ETA) {
        this.ETA = ETA;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }



    public String getCoveredStatus() {
        return coveredStatus;
    }

    public void setCoveredStatus(String coveredStatus) {
        this.coveredStatus = coveredStatus;
    }


    public String getCurrentLocationName() {
        return currentLocationName;
    }

    public void setCurrentLocationName(String currentLocationName) {
        this.currentLocationName = currentLocationName;
    }

    public String getLastLocationCovered() {
        return lastLocationCovered;
    }

    public void setLastLocationCovered(String lastLocationCovered) {
        this.lastLocationCovered = lastLocationCovered;
    }


}
