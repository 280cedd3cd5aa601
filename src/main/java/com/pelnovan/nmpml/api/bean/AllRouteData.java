/*
 * Route record parsed by Gson: id, name, number string, and the ids of the start and end stations.
 * The key fromstation fills fromStationId and tostation fills toStationId, so the Java names
 * differ from the JSON keys.
 */
package com.pelnovan.nmpml.api.bean;

import com.google.gson.annotations.SerializedName;

public class AllRouteData {
    @SerializedName("routeid")
    public int routeId;
    @SerializedName("routename")
    public String routeName;
    @SerializedName("rno")
    public String rno;
    @SerializedName("fromstation")
    public int fromStationId;
    @SerializedName("tostation")
    public int toStationId;
    /**
     * routename and route_name map to separate fields, so a reply may fill either one, and neither
     * getter falls back to the other.
     */
    @SerializedName("route_name")
    public String route_name;


    public int getRouteId() {
        return routeId;
    }

    public void setRouteId(int routeId) {
        this.routeId = routeId;
    }

    public String getRouteName() {
        return routeName;
    }

    public void setRouteName(String routeName) {
        this.routeName = routeName;
    }

    public String getRno() {
        return rno;
    }

    public void setRno(String rno) {
        this.rno = rno;
    }

    public int getFromStationId() {
        return fromStationId;
    }

    public void setFromStationId(int fromStationId) {
        this.fromStationId = fromStationId;
    }

    public int getToStationId() {
        return toStationId;
    }

    public void setToStationId(int toStationId) {
        this.toStationId = toStationId;
    }

    public String getRoute_name() {
        return route_name;
    }

    public void setRoute_name(String route_name) {
        this.route_name = route_name;
    }

}
