/*
 * Holds the fare for one route, read from JSON and Serializable so it can go through Java
 * serialization. routeId is an int but fare stays a String, so callers must parse the fare before
 * any arithmetic.
 */
package com.pelnovan.nmpml.api.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class StationFare implements Serializable {

    @SerializedName("routeId")
    public int routeId;

    @SerializedName("routeName")
    public String routeName;

    @SerializedName("fare")
    public String fare;

    public String getFare() {
        return fare;
    }

    public int getRouteId() {
        return routeId;
    }

    public String getRouteName() {
        return routeName;
    }

    public void setFare(String fare) {
        this.fare = fare;
    }

    public void setRouteId(int routeId) {
        this.routeId = routeId;
    }

    public void setRouteName(String routeName) {
        this.routeName = routeName;
    }
}
