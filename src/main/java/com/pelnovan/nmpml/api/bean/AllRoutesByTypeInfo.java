/*
 * Record of a route and its route type, with all four values kept as strings and read by Gson from
 * the keys routeId, routename, routetypeID and routetypeName.
 */
package com.pelnovan.nmpml.api.bean;

import com.google.gson.annotations.SerializedName;

public class AllRoutesByTypeInfo {

    @SerializedName("routeId")
    public String routeId;

    @SerializedName("routename")
    public String routename;

    @SerializedName("routetypeID")
    public String routetypeID;

    @SerializedName("routetypeName")
    public String routetypeName;


    /**
     * Overwrites all four fields with those of the argument through the setters. Only references
     * are copied, but Strings are immutable, so later changes to the source object's fields do not
     * reach this one. A null argument throws NullPointerException at the first getter.
     */
    public void copyObject(AllRoutesByTypeInfo allRoutesByTypeInfo) {
        setRouteId(allRoutesByTypeInfo.getRouteId());
        setRouteName(allRoutesByTypeInfo.getRouteName());
        setRoutetypeID(allRoutesByTypeInfo.getRoutetypeID());
        setRoutetypeName(allRoutesByTypeInfo.getRoutetypeName());
    }

    /**
     * @return The routeId
     */
    public String getRouteId() {
        return routeId;
    }

    /**
     * @param routeId The routeId
     */
    public void setRouteId(String routeId) {
        this.routeId = routeId;
    }

    /**
     * @return The routename
     */
    public String getRouteName() {
        // The accessor pair is spelled with a capital N, unlike the field and its JSON key
        // routename.
        return routename;
    }

    /**
     * @param routename The routename
     */
    public void setRouteName(String routename) {
        this.routename = routename;
    }

    /**
     * @return The routetypeID
     */
    public String getRoutetypeID() {
        return routetypeID;
    }

    /**
     * @param routetypeID The routetypeID
     */
    public void setRoutetypeID(String routetypeID) {
        this.routetypeID = routetypeID;
    }

    /**
     * @return The routetypeName
     */
    public String getRoutetypeName() {
        return routetypeName;
    }

    /**
     * @param routetypeName The routetypeName
     */
    public void setRoutetypeName(String routetypeName) {
        this.routetypeName = routetypeName;
    }

}
