/*
 * Gson-mapped record linking a route id and name to a route type id and name, all as strings, with
 * accessors and a method that copies another instance's values into this one.
 */
package com.pelnovan.nmpml.api.bean;

import com.google.gson.annotations.SerializedName;

public class RoutesByTypeInfo {

    @SerializedName("routeId")
    public String routeId;

    @SerializedName("routename")
    public String routename;

    @SerializedName("routetypeID")
    public String routetypeID;

    @SerializedName("routetypeName")
    public String routetypeName;

    public String getRouteId() {
        return routeId;
    }

    public void setRouteId(String routeId) {
        this.routeId = routeId;
    }

    /**
     * Exposes the field routename under a camel-case accessor name; the JSON key stays routename.
     */
    public String getRouteName() {
        return routename;
    }

    public void setRouteName(String routeName) {
        this.routename = routeName;
    }

    public String getRoutetypeID() {
        return routetypeID;
    }

    public void setRoutetypeID(String routetypeID) {
        this.routetypeID = routetypeID;
    }

    public String getRoutetypeName() {
        return routetypeName;
    }

    public void setRoutetypeName(String routetypeName) {
        this.routetypeName = routetypeName;
    }

    /**
     * Overwrites all four fields of this instance with the argument's values, going through the
     * getters and setters. A null argument throws NullPointerException. Afterwards the two objects
     * hold the same String values, which cannot change.
     */
    public void copyObject(RoutesByTypeInfo routesByTypeInfo) {
        setRouteId(routesByTypeInfo.getRouteId());
        setRouteName(routesByTypeInfo.getRouteName());
        setRoutetypeID(routesByTypeInfo.getRoutetypeID());
        setRoutetypeName(routesByTypeInfo.getRoutetypeName());
    }
}
