/*
 * Holds one bus option between a source and a destination stop, as parsed from JSON. Each field is
 * a String bound to a fixed JSON key through @SerializedName. Every field is public and also has a
 * plain getter and setter, so callers may read or write it either way. Because the class is
 * Serializable and all its fields are Strings, a whole record can be written out through Java
 * serialization.
 */
package com.pelnovan.nmpml.api.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GetSourceDescBusesInfo implements Serializable {

    @SerializedName("routeId")
    public String routeId;

    @SerializedName("routeName")
    public String routeName;

    @SerializedName("routeNo")
    public String routeNo;

    @SerializedName("routeNameMarathi")
    public String routeNameMarathi;

    /**
     * The key "fromStionName" must match the incoming JSON exactly. Gson skips keys it cannot
     * match, so a different spelling leaves this field null and raises no error.
     */
    @SerializedName("fromStionName")
    public String fromStionName;

    @SerializedName("fromStionNameMarathi")
    public String fromStionNameMarathi;

    @SerializedName("toStationName")
    public String toStationName;

    @SerializedName("toStationNameMarathi")
    public String toStationNameMarathi;

    @SerializedName("fromStationId")
    public String fromStationId;

    /**
     * The key is spelled "toStaionId" and must stay so. An unmatched key simply leaves the field
     * null after parsing.
     */
    @SerializedName("toStaionId")
    public String toStaionId;

    /**
     * All four coordinates arrive as text. Map or distance code must parse them itself, and an
     * empty or non-numeric value only fails at that parse, not here.
     */
    @SerializedName("fromLat")
    public String fromLat;

    @SerializedName("fromLong")
    public String fromLong;

    @SerializedName("toLat")
    public String toLat;

    @SerializedName("toLong")
    public String toLong;

    /**
     * The ETA and arrival time are kept as raw strings. No format is imposed or checked in this
     * class.
     */
    @SerializedName("etaTime")
    public String etaTime;

    @SerializedName("tripId")
    public String tripId;

    /**
     * Matching is case-sensitive, so keys with a leading capital such as "RouteType", "RawId",
     * "ConnectedRoute" and "BusRunningStatus" must keep it, or their fields stay null.
     */
    @SerializedName("RouteType")
    public String RouteType;

    public String getRouteType() {
        return RouteType;
    }

    public void setRouteType(String routeType) {
        RouteType = routeType;
    }

    @SerializedName("arrivalTime")
    public String arrivalTime;

    @SerializedName("RawId")
    public String RawId;

    public String getRawId() {
        return RawId;
    }

    public void setRawId(String rawId) {
        RawId = rawId;
    }

    @SerializedName("ConnectedRoute")
    public String ConnectedRoute;

    @SerializedName("BusRunningStatus")
    public String BusRunningStatus;

    public String getConnectedRoute() {
        return ConnectedRoute;
    }

    public void setConnectedRoute(String connectedRoute) {
        ConnectedRoute = connectedRoute;
    }

    public String getBusRunningStatus() {
        return BusRunningStatus;
    }

    public void setBusRunningStatus(String busRunningStatus) {
        BusRunningStatus = busRunningStatus;
    }

    public String getArrivalTime() {
        return arrivalTime;
    }

    public void setArrivalTime(String arrivalTime) {
        this.arrivalTime = arrivalTime;
    }

    public String getFromStionName() {
        return fromStionName;
    }

    public void setFromStionName(String fromStionName) {
        this.fromStionName = fromStionName;
    }

    public String getToStationName() {
        return toStationName;
    }

    public void setToStationName(String toStationName) {
        this.toStationName = toStationName;
    }

    public String getRouteId() {
        return routeId;
    }

    public void setRouteId(String routeId) {
        this.routeId = routeId;
    }

    public String getRouteNo() {
        return routeNo;
    }

    public void setRouteNo(String routeNo) {
        this.routeNo = routeNo;
    }

    public String getRouteName() {
        return routeName;
    }

    public void setRouteName(String routeName) {
        this.routeName = routeName;
    }

    public String getEtaTime() {
        return etaTime;
    }

    public void setEtaTime(String etaTime) {
        this.etaTime = etaTime;
    }

    public String getFromStionNameMarathi() {
        return fromStionNameMarathi;
    }

    public void setFromStionNameMarathi(String fromStionNameMarathi) {
        this.fromStionNameMarathi = fromStionNameMarathi;
    }

    public String getToStationNameMarathi() {
        return toStationNameMarathi;
    }

    public void setToStationNameMarathi(String toStationNameMarathi) {
        this.toStationNameMarathi = toStationNameMarathi;
    }

    public String getRouteNameMarathi() {
        return routeNameMarathi;
    }

    public void setRouteNameMarathi(String routeNameMarathi) {
        this.routeNameMarathi = routeNameMarathi;
    }

    public String getTripId() {
        return tripId;
    }

    public void setTripId(String tripId) {
        this.tripId = tripId;
    }


    public String getFromStationId() {
        return fromStationId;
    }

    public void setFromStationId(String fromStationId) {
        this.fromStationId = fromStationId;
    }

    public String getToStaionId() {
        return toStaionId;
    }

    public void setToStaionId(String toStaionId) {
        this.toStaionId = toStaionId;
    }

    public String getFromLat() {
        return fromLat;
    }

    public void setFromLat(String fromLat) {
        this.fromLat = fromLat;
    }

    public String getFromLong() {
        return fromLong;
    }

    public void setFromLong(String fromLong) {
        this.fromLong = fromLong;
    }

    public String getToLat() {
        return toLat;
    }

    public void setToLat(String toLat) {
        this.toLat = toLat;
    }

    public String getToLong() {
        return toLong;
    }

    public void setToLong(String toLong) {
        this.toLong = toLong;
    }

    @Override
    public String toString() {
        // Prints the route, trip, time, station, coordinate and status fields in a single line.
        // The three Marathi name fields are left out. A null field prints as 'null' inside its
        // quotes, for example routeId='null'.
        return "GetSourceDescBusesInfo{" +
                "routeId='" + routeId + '\'' +
                ", routeName='" + routeName + '\'' +
                ", routeNo='" + routeNo + '\'' +
                ", etaTime='" + etaTime + '\'' +
                ", tripId='" + tripId + '\'' +
                ", arrivalTime='" + arrivalTime + '\'' +
                ", fromStionName='" + fromStionName + '\'' +
                ", toStationName='" + toStationName + '\'' +
                ", fromStationId='" + fromStationId + '\'' +
                ", toStaionId='" + toStaionId + '\'' +
                ", fromLat='" + fromLat + '\'' +
                ", fromLong='" + fromLong + '\'' +
                ", toLat='" + toLat + '\'' +
                ", toLong='" + toLong + '\'' +
                ", RouteType='" + RouteType + '\'' +
                ", RawId='" + RawId + '\'' +
                ", ConnectedRoute='" + ConnectedRoute + '\'' +
                ", BusRunningStatus='" + BusRunningStatus + '\'' +
                '}';
    }
}
