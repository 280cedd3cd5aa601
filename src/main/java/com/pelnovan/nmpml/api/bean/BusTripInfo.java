/*
 * Carries one trip record with route, bus, timing, fare and position values as public fields. It
 * has no Gson annotations and implements Serializable, so an instance can be written whole with
 * Java serialization. getBusRunningStatsType turns the free-text busRunningStatus into an enum on
 * every call and stores the result in busRunningStatsType. That field therefore matches the status
 * text only right after the getter runs.
 */
package com.pelnovan.nmpml.api.bean;

import java.io.Serializable;

public class BusTripInfo implements Serializable {
    /**
     * An int, so an unset route id reads as zero rather than null.
     */
    public int routId;
    public String tripId;
    public String routName;
    public String marathiRouteName;
    public String busNo;
    public String busRunningStatus;
    public String arrivalTime;
    public String etarimeMinute;
    public String eTatTime;
    public String stationName;
    public String serviceType;
    public String schDistance;
    public String schDuration;
    public String distance;
    public String routeNumber;
    public String fare;
    /**
     * Spelled lattitude here and in its accessors. Like longitude, it is a string that callers
     * must parse before using it as a coordinate.
     */
    public String lattitude;
    public String longitude;
    /**
     * Cached result of getBusRunningStatsType. It is public, but it stays in step with
     * busRunningStatus only after that getter is called, not after setBusRunningStatus.
     */
    public BusRunningStatsType busRunningStatsType;
    public int rowId;

    public String getArrivalTime() {
        return arrivalTime;
    }

    public String getBusNo() {
        return busNo;
    }

    /**
     * Works out the enum from the status text on each call and overwrites the cached field.
     * Comparisons ignore case but do not trim, so only the empty check sees trimmed text.
     */
    public BusRunningStatsType getBusRunningStatsType() {
        // A null, empty or whitespace-only status counts as RUNNING rather than unknown.
        if (getBusRunningStatus() == null || getBusRunningStatus().trim().length() == 0) {
            busRunningStatsType = BusRunningStatsType.RUNNING;
        } else if (getBusRunningStatus().equalsIgnoreCase("Running")) {
            busRunningStatsType = BusRunningStatsType.RUNNING;
        } else if (getBusRunningStatus().equalsIgnoreCase("Assigned") || getBusRunningStatus().equalsIgnoreCase("Scheduled")) {
            busRunningStatsType = BusRunningStatsType.SCHEDULED;
        } else {
            busRunningStatsType = BusRunningStatsType.YET_TO_CONFIRM;
        }
        return busRunningStatsType;
    }

    public String getBusRunningStatus() {
        return busRunningStatus;
    }

    public String getDistance() {
        return distance;
    }

    public String getEtarimeMinute() {
        return etarimeMinute;
    }

    public String getFare() {
        return fare;
    }

    public String getLattitude() {
        return lattitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getMarathiRouteName() {
        return marathiRouteName;
    }

    public int getRoutId() {
        return routId;
    }

    public String getRoutName() {
        return routName;
    }

    public String getRouteNumber() {
        return routeNumber;
    }

    public int getRowId() {
        return rowId;
    }

    public String getSchDistance() {
        return schDistance;
    }

    public String getSchDuration() {
        return schDuration;
    }

    public String getServiceType() {
        return serviceType;
    }

    public String getStationName() {
        return stationName;
    }

    public String getTripId() {
        return tripId;
    }

    public String geteTatTime() {
        return eTatTime;
    }

    public void setArrivalTime(String arrivalTime) {
        this.arrivalTime = arrivalTime;
    }

    public void setBusNo(String busNo) {
        this.busNo = busNo;
    }

    public void setBusRunningStatus(String busRunningStatus) {
        this.busRunningStatus = busRunningStatus;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setEtarimeMinute(String etarimeMinute) {
        this.etarimeMinute = etarimeMinute;
    }

    public void setFare(String fare) {
        this.fare = fare;
    }

    public void setLattitude(String lattitude) {
        this.lattitude = lattitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setMarathiRouteName(String marathiRouteName) {
        this.marathiRouteName = marathiRouteName;
    }

    public void setRoutId(int routId) {
        this.routId = routId;
    }

    public void setRoutName(String routName) {
        this.routName = routName;
    }

    public void setRouteNumber(String routeNumber) {
        this.routeNumber = routeNumber;
    }

    private void setBusRunningStatsType(BusRunningStatsType busRunningStatsType) {
        this.busRunningStatsType = busRunningStatsType;
    }

    public void setRowId(int rowId) {
        this.rowId = rowId;
    }

    public void setSchDistance(String schDistance) {
        this.schDistance = schDistance;
    }

    public void setSchDuration(String schDuration) {
        this.schDuration = schDuration;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public void setTripId(String tripId) {
        this.tripId = tripId;
    }

    public void seteTatTime(String eTatTime) {
        this.eTatTime = eTatTime;
    }


    /**
     * The three display states. In this class, values come only from getBusRunningStatsType.
     */
    public static enum BusRunningStatsType {
        RUNNING,
        SCHEDULED,
        YET_TO_CONFIRM;
    }
}
