/*
 * Holds one station entry on a route together with live bus details such as the bus number,
 * arrival time, running status and position. The class has no @SerializedName annotations, so
 * values come in through its setters or public fields rather than by key mapping. Apart from rowId
 * and routId, every value is a String, fare, distance and coordinates included, so callers must
 * convert them before doing arithmetic.
 */
package com.pelnovan.nmpml.api.bean;

public class SourceDestination {

    /**
     * Row position as an int; it stays 0 until set.
     */
    public int rowId;

    public String serviceType;

    public String stationName;

    public int routId;

    /**
     * Fare and distance are plain text, so no unit or numeric format is enforced here.
     */
    public String fare;

    public String distance;

    public String routName;

    public String routeNumber;

    /**
     * The accessors follow this field's spelling exactly, giving geteTatTime and seteTatTime.
     */
    public String eTatTime;

    public String busNo;

    public String arrivalTime;

    /**
     * The scheduled distance and duration sit beside the live fields and are set independently of
     * them.
     */
    public String schDistance;

    public String schDuration;

    public String busRunningStatus;

    public String etarimeMinute;

    /**
     * Coordinates are kept as strings, and the latitude field and its accessors keep the spelling
     * lattitude.
     */
    public String longitude;
    public String lattitude;
    /**
     * The trip id is a String here, unlike routId, which is an int.
     */
    public String tripId;

    public String getArrivalTime() {
        return arrivalTime;
    }

    public String getBusNo() {
        return busNo;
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

    public void setRoutId(int routId) {
        this.routId = routId;
    }

    public void setRoutName(String routName) {
        this.routName = routName;
    }

    public void setRouteNumber(String routeNumber) {
        this.routeNumber = routeNumber;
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
}
