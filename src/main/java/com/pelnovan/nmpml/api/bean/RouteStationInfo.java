/*
 * Gson-mapped details of one station on a route. Location, stop count, distance and time are all
 * kept as strings, exactly as the payload sends them. Each field's annotation names its JSON key,
 * so the capitalised keys and their spelling must match the payload character for character. The
 * nested enum adds a three-way tag, trakerType, which can come from the payload or be set in code.
 */
package com.pelnovan.nmpml.api.bean;

import com.google.gson.annotations.SerializedName;

public class RouteStationInfo {

    /**
     * Gson reads this enum by constant name, so the payload must send BYPASS, CURRENT_PLACE or
     * NOT_REACHED exactly, and any other text leaves trakerType null. Java allows the trailing
     * comma after the last constant.
     */
    public enum RouteStation{
        BYPASS, CURRENT_PLACE, NOT_REACHED,

    }

    @SerializedName("Lattitude")
    public String Lattitude;
    @SerializedName("Longitude")
    public String Longitude;
    @SerializedName("RouteId")
    public String RouteId;
    @SerializedName("RouteName")
    public String RouteName;
    @SerializedName("StationId")
    public String StationId;
    @SerializedName("StationName")
    public String StationName;
    @SerializedName("StopCount")
    public String StopCount;
    @SerializedName("TotalDistance")
    public String TotalDistance;
    @SerializedName("TotalTime")
    public String TotalTime;
    @SerializedName("route_type_name")
    public String route_type_name;

    @SerializedName("trakerType")
    public RouteStation trakerType;

    public RouteStation getTrakerType() {
        return trakerType;
    }

    public void setTrakerType(RouteStation trakerType) {
        this.trakerType = trakerType;
    }

    public String getLattitude() {
        return Lattitude;
    }

    public void setLattitude(String Lattitude) {
        this.Lattitude = Lattitude;
    }

    public String getLongitude() {
        return Longitude;
    }

    public void setLongitude(String Longitude) {
        this.Longitude = Longitude;
    }

    public String getRouteId() {
        return RouteId;
    }

    public void setRouteId(String RouteId) {
        this.RouteId = RouteId;
    }

    public String getRouteName() {
        return RouteName;
    }

    public void setRouteName(String RouteName) {
        this.RouteName = RouteName;
    }

    public String getRoute_type_name() {
        return route_type_name;
    }

    public void setRoute_type_name(String route_type_name) {
        this.route_type_name = route_type_name;
    }

    public String getStationId() {
        return StationId;
    }

    public void setStationId(String StationId) {
        this.StationId = StationId;
    }

    public String getStationName() {
        return StationName;
    }

    public void setStationName(String StationName) {
        this.StationName = StationName;
    }

    public String getStopCount() {
        return StopCount;
    }

    public void setStopCount(String StopCount) {
        this.StopCount = StopCount;
    }

    public String getTotalDistance() {
        return TotalDistance;
    }

    public void setTotalDistance(String TotalDistance) {
        this.TotalDistance = TotalDistance;
    }

    public String getTotalTime() {
        return TotalTime;
    }

    public void setTotalTime(String TotalTime) {
        this.TotalTime = TotalTime;
    }
}
