/*
 * Carries one route entry (id, vehicle number, name and time) mapped from JSON keys; copyObject
 * overwrites this instance with all four values of another.
 */
package com.pelnovan.nmpml.api.bean;

import com.google.gson.annotations.SerializedName;

public class RouteList {

    @SerializedName("routeId")
    public int routeId;
    @SerializedName("vehicleNo")
    public String vehicleNo;
    @SerializedName("routeName")
    public String routeName;
    /**
     * The field routetime, read from the key routetime, is accessed through getRouteTime and
     * setRouteTime, which spell it with a capital T.
     */
    @SerializedName("routetime")
    public String routetime;


    /**
     * The argument must be non-null; every field, routeId included, is replaced.
     */
    public void copyObject(RouteList routeListItem) {
        setRouteId(routeListItem.getRouteId());
        setVehicleNo(routeListItem.getVehicleNo());
        setRouteName(routeListItem.getRouteName());
        setRouteTime(routeListItem.getRouteTime());
    }

    public int getRouteId() {
        return routeId;
    }

    public String getRouteName() {
        return routeName;
    }

    public String getRouteTime() {
        return routetime;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }

    public void setRouteId(int routeId) {
        this.routeId = routeId;
    }

    public void setRouteName(String routeName) {
        this.routeName = routeName;
    }

    public void setRouteTime(String routetime) {
        this.routetime = routetime;
    }

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }
}
