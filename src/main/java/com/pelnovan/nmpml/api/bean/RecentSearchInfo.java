/*
 * Holds a recent route search entry: route id, name, route type id and type name, all Strings
 * keyed by SerializedName. copyObject replaces all four values with those of another instance.
 */
package com.pelnovan.nmpml.api.bean;

import com.google.gson.annotations.SerializedName;

public class RecentSearchInfo {

    @SerializedName("routeId")
    public String routeId;
    @SerializedName("routename")
    public String routename;
    @SerializedName("routetypeID")
    public String routetypeID;
    @SerializedName("routetypeName")
    public String routetypeName;


    /**
     * Copies via the accessors, so the argument must be non-null. getRouteName reads the field
     * routename, so the accessor with a capital N and the lowercase field refer to the same value.
     */
    public void copyObject(RecentSearchInfo recentSearchRouteItem) {
        setRouteId(recentSearchRouteItem.getRouteId());
        setRouteName(recentSearchRouteItem.getRouteName());
        setRoutetypeID(recentSearchRouteItem.getRoutetypeID());
        setRoutetypeName(recentSearchRouteItem.getRoutetypeName());

    }


    /**
     * Explicit no-argument constructor, which Gson uses when present to create an instance before
     * filling its fields.
     */
    public RecentSearchInfo() {
    }

    public String getRouteId() {
        return routeId;
    }

    public String getRouteName() {
        return routename;
    }

    public String getRoutetypeID() {
        return routetypeID;
    }

    public String getRoutetypeName() {
        return routetypeName;
    }

    public void setRouteId(String routeId) {
        this.routeId = routeId;
    }

    public void setRouteName(String routename) {
        this.routename = routename;
    }

    public void setRoutetypeID(String routetypeID) {
        this.routetypeID = routetypeID;
    }

    public void setRoutetypeName(String routetypeName) {
        this.routetypeName = routetypeName;
    }
}
