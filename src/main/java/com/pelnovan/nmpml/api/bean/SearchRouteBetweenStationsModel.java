/*
 * Holds one route option between two stations as Gson parses it from JSON, with each public field
 * bound to its key through @SerializedName. Gson writes the fields directly, and the getters and
 * setters only pass values in and out with no checks. If a key is missing from the JSON, its int
 * field stays 0 and its String field stays null, so a missing id or fare looks the same as a real
 * zero.
 */
package com.pelnovan.nmpml.api.bean;

import com.google.gson.annotations.SerializedName;

public class SearchRouteBetweenStationsModel {


    /**
     * Route identifier as an int, so a missing "routeid" key reads as 0.
     */
    @SerializedName("routeid")
    public int routeId;

    /**
     * On input Gson accepts either "etasource" or "sourceeta"; on output it writes "etasource". If
     * one object carries both keys, the one read last wins.
     */
    @SerializedName(value = "etasource", alternate = "sourceeta")
    public String etaSourceStation;

    @SerializedName("servicetypeid")
    public int busServiceTypeId;

    /**
     * The JSON key is "source". The field keeps its own spelling, and the getter and setter follow
     * that spelling.
     */
    @SerializedName("source")
    public String fromstionName;

    /**
     * Fares are held as ints, so the JSON value must be a whole number for Gson to read it into
     * this field.
     */
    @SerializedName("destinationfare")
    public int destinationFare;

    /**
     * This and the other time fields (sourcetime, arrivalat, destinationtime) keep the raw JSON
     * strings; nothing in this class parses them or checks their format.
     */
    @SerializedName("departureat")
    public String departureAt;

    @SerializedName("sourcetime")
    public String sourceTime;

    @SerializedName("routename")
    public String routeName;

    @SerializedName("sch_no")
    public String schNo;

    @SerializedName("arrivalat")
    public String arrivalAt;

    @SerializedName("tripid")
    public int tripId;


    @SerializedName("servicetype")
    public String busServiceType;

    /**
     * The trip count is a String, unlike the int ids, so callers must parse it before doing
     * arithmetic with it.
     */
    @SerializedName("totaltrips")
    public String totalTrips;

    @SerializedName("depotid")
    public int depotId;

    /**
     * Works like the source ETA: Gson writes "etadesti" on output and also accepts
     * "destinationeta" on input.
     */
    @SerializedName(value = "etadesti", alternate = "destinationeta")
    public String etaDestinationStation;

    @SerializedName("destinationtime")
    public String destinationTime;

    @SerializedName("routeno")
    public String routeNo;

    @SerializedName("sourcefare")
    public int sourceFare;

    @SerializedName("depotname")
    public String depotName;

    @SerializedName("destination")
    public String destination;

    @SerializedName("vehicleno")
    public String vehicleNo;

    /**
     * This key uses an underscore, as "sch_no" does; Gson fills the field only when the key
     * matches exactly.
     */
    @SerializedName("trip_status")
    public String tripStatus;

    /**
     * Each accessor from here down reads or writes one field with no validation, so a setter will
     * store null or any number.
     */
    public String getArrivalAt() {
        return arrivalAt;
    }

    public String getBusServiceType() {
        return busServiceType;
    }

    public int getBusServiceTypeId() {
        return busServiceTypeId;
    }

    public String getDepartureAt() {
        return departureAt;
    }

    public int getDepotId() {
        return depotId;
    }

    public String getDepotName() {
        return depotName;
    }

    public String getDestination() {
        return destination;
    }

    public int getDestinationFare() {
        return destinationFare;
    }

    public String getDestinationTime() {
        return destinationTime;
    }

    public String getEtaDestinationStation() {
        return etaDestinationStation;
    }

    public String getEtaSourceStation() {
        return etaSourceStation;
    }

    public String getFromstionName() {
        return fromstionName;
    }

    public int getRouteId() {
        return routeId;
    }

    public String getRouteName() {
        return routeName;
    }

    public String getRouteNo() {
        return routeNo;
    }

    public String getSchNo() {
        return schNo;
    }

    public int getSourceFare() {
        return sourceFare;
    }

    public String getSourceTime() {
        return sourceTime;
    }

    public String getTotalTrips() {
        return totalTrips;
    }

    public int getTripId() {
        return tripId;
    }

    public String getTripStatus() {
        return tripStatus;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }

    public void setArrivalAt(String arrivalAt) {
        this.arrivalAt = arrivalAt;
    }

    public void setBusServiceType(String busServiceType) {
        this.busServiceType = busServiceType;
    }

    public void setBusServiceTypeId(int busServiceTypeId) {
        this.busServiceTypeId = busServiceTypeId;
    }

    public void setDepartureAt(String departureAt) {
        this.departureAt = departureAt;
    }

    public void setDepotId(int depotId) {
        this.depotId = depotId;
    }

    public void setDepotName(String depotName) {
        this.depotName = depotName;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public void setDestinationFare(int destinationFare) {
        this.destinationFare = destinationFare;
    }

    public void setDestinationTime(String destinationTime) {
        this.destinationTime = destinationTime;
    }

    public void setEtaDestinationStation(String etaDestinationStation) {
        this.etaDestinationStation = etaDestinationStation;
    }

    public void setEtaSourceStation(String etaSourceStation) {
        this.etaSourceStation = etaSourceStation;
    }

    public void setFromstionName(String fromstionName) {
        this.fromstionName = fromstionName;
    }

    public void setRouteId(int routeId) {
        this.routeId = routeId;
    }

    public void setRouteName(String routeName) {
        this.routeName = routeName;
    }

    public void setRouteNo(String routeNo) {
        this.routeNo = routeNo;
    }

    public void setSchNo(String schNo) {
        this.schNo = schNo;
    }

    public void setSourceFare(int sourceFare) {
        this.sourceFare = sourceFare;
    }

    public void setSourceTime(String sourceTime) {
        this.sourceTime = sourceTime;
    }

    public void setTotalTrips(String totalTrips) {
        this.totalTrips = totalTrips;
    }

    public void setTripId(int tripId) {
        this.tripId = tripId;
    }

    public void setTripStatus(String tripStatus) {
        this.tripStatus = tripStatus;
    }

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }
}
