/*
 * Holds one favourite route entry mapped by @SerializedName from lower-case keys. It carries from
 * and to locations with their IDs, a device ID, service type, favourites data ID, route number,
 * schedule number, route and trip IDs, a trip start time, a rank and a status. Each field has a
 * getter and setter. isSelected adds a flag with no declared JSON key, set false by the
 * constructor.
 */
package com.pelnovan.nmpml.api.bean;

import com.google.gson.annotations.SerializedName;

public class FavouriteRouteInfo {
    @SerializedName("fromlocation")
    public String FromLocation;
    /**
     * Location and device IDs are Strings while the route, trip, schedule and favourites data IDs
     * are ints, so comparing across the two kinds needs conversion.
     */
    @SerializedName("fromlocationid")
    public String FromLocationId;
    @SerializedName("tolocationid")
    public String ToLocationId;
    @SerializedName("tolocation")
    public String Tolocation;
    @SerializedName("deviceid")
    public String DeviceID;
    @SerializedName("servicetype")
    public String ServiceType;
    @SerializedName("favouritesdataid")
    public  int FavouritesDataId;
    @SerializedName("routeno")
    public String routeNo;
    @SerializedName("sch_no")
    public int schNo;
    @SerializedName("routeid")
    public int routeId;
    @SerializedName("tripid")
    public int tripId;
    /**
     * The trip start time stays a string; this class neither parses nor validates it.
     */
    @SerializedName("sch_tripstarttime")
    public  String sch_tripstarttime;
    /**
     * rank and the other int fields stay 0 when unset, which cannot be told apart from a real 0.
     */
    @SerializedName("rank")
    public  int rank;
    @SerializedName("status")
    public  String status;

    public boolean isSelected;

    public FavouriteRouteInfo() {
        this.isSelected = false;
    }

    public String getDeviceID() {
        return DeviceID;
    }

    public int getFavouritesDataId() {
        return FavouritesDataId;
    }

    public String getFromLocation() {
        return FromLocation;
    }

    public String getFromLocationId() {
        return FromLocationId;
    }

    public int getRank() {
        return rank;
    }

    public int getRouteId() {
        return routeId;
    }

    public String getRouteNo() {
        return routeNo;
    }

    public int getSchNo() {
        return schNo;
    }

    public String getSch_tripstarttime() {
        return sch_tripstarttime;
    }

    public String getServiceType() {
        return ServiceType;
    }

    public String getStatus() {
        return status;
    }

    public String getToLocationId() {
        return ToLocationId;
    }

    public String getTolocation() {
        return Tolocation;
    }

    public int getTripId() {
        return tripId;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setDeviceID(String deviceID) {
        DeviceID = deviceID;
    }

    public void setFavouritesDataId(int favouritesDataId) {
        FavouritesDataId = favouritesDataId;
    }

    public void setFromLocation(String fromLocation) {
        FromLocation = fromLocation;
    }

    public void setFromLocationId(String fromLocationId) {
        FromLocationId = fromLocationId;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setRouteId(int routeId) {
        this.routeId = routeId;
    }

    public void setRouteNo(String routeNo) {
        this.routeNo = routeNo;
    }

    public void setSchNo(int schNo) {
        this.schNo = schNo;
    }

    public void setSch_tripstarttime(String sch_tripstarttime) {
        this.sch_tripstarttime = sch_tripstarttime;
    }

    /**
     * setSelected assigns the isSelected field by its unqualified name because the parameter is
     * named selected and does not shadow it.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setServiceType(String serviceType) {
        ServiceType = serviceType;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setToLocationId(String toLocationId) {
        ToLocationId = toLocationId;
    }

    public void setTolocation(String tolocation) {
        Tolocation = tolocation;
    }

    public void setTripId(int tripId) {
        this.tripId = tripId;
    }
}
