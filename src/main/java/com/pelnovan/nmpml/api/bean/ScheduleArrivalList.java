/*
 * Gson-mapped record for one scheduled arrival. It holds the vehicle number, the service type and
 * its id, the route id, name and number, the trip id, start and status, an eta, a via location and
 * a time at location. Each field has a getter and a setter except routeNo, which has only a
 * getter. The primitive int fields read 0 when their keys are missing, so a 0 id cannot be told
 * apart from an absent one.
 */
package com.pelnovan.nmpml.api.bean;

import com.google.gson.annotations.SerializedName;

public class ScheduleArrivalList {

    @SerializedName("vehicleno")
    public String vehicleno;

    @SerializedName("servicetype")
    public String servicetype;

    @SerializedName("tostid")
    public int tostid;

    @SerializedName("routeid")
    public int routeid;

    @SerializedName("eta")
    public String eta;

    @SerializedName("vialocation")
    public String vialocation;

    /**
     * Declared as Object, so Gson fills it with whatever JSON type arrives: a String for text, a
     * Double for any number, a Boolean, a map for an object, or null. Callers must check the type
     * before casting.
     */
    @SerializedName("trip_status")
    public Object tripStatus;

    @SerializedName("timeatlocation")
    public String timeatlocation;

    @SerializedName("tripid")
    public int tripid;

    @SerializedName("routename")
    public String routename;

    @SerializedName("tripstart")
    public String tripstart;

    @SerializedName("routeno")
    public String routeNo;

    /**
     * Mapped from servicetypeid even though the field has a different name, so renaming the field
     * needs no change to the key.
     */
    @SerializedName("servicetypeid")
    public int busServiceTypeId;

    public int getBusServiceTypeId() {
        return busServiceTypeId;
    }

    public void setBusServiceTypeId(int busServiceTypeId) {
        this.busServiceTypeId = busServiceTypeId;
    }

    public String getRouteNo() {
        return routeNo;
    }

    public String getVehicleno() {
        return vehicleno;
    }

    public void setVehicleno(String vehicleno) {
        this.vehicleno = vehicleno;
    }

    public String getServicetype() {
        return servicetype;
    }

    public void setServicetype(String servicetype) {
        this.servicetype = servicetype;
    }

    public int getTostid() {
        return tostid;
    }

    public void setTostid(int tostid) {
        this.tostid = tostid;
    }

    public int getRouteid() {
        return routeid;
    }

    public void setRouteid(int routeid) {
        this.routeid = routeid;
    }

    public String getEta() {
        return eta;
    }

    public void setEta(String eta) {
        this.eta = eta;
    }

    public String getVialocation() {
        return vialocation;
    }

    public void setVialocation(String vialocation) {
        this.vialocation = vialocation;
    }

    public Object getTripStatus() {
        return tripStatus;
    }

    public void setTripStatus(Object tripStatus) {
        this.tripStatus = tripStatus;
    }

    public String getTimeatlocation() {
        return timeatlocation;
    }

    public void setTimeatlocation(String timeatlocation) {
        this.timeatlocation = timeatlocation;
    }

    public int getTripid() {
        return tripid;
    }

    public void setTripid(int tripid) {
        this.tripid = tripid;
    }

    public String getRoutename() {
        return routename;
    }

    public void setRoutename(String routename) {
        this.routename = routename;
    }

    public String getTripstart() {
        return tripstart;
    }

    public void setTripstart(String tripstart) {
        this.tripstart = tripstart;
    }


    /**
     * Builds a debug string from the fixed prefix shown followed by eleven fields, each value
     * wrapped in single quotes. routeNo and busServiceTypeId are not printed.
     */
    @Override
    public String toString() {
        return "RaiseTicketData{" + "vehicleno = '" + vehicleno + '\'' + ",servicetype = '" + servicetype + '\'' + ",tostid = '" + tostid + '\'' + ",routeid = '" + routeid + '\'' + ",eta = '" + eta + '\'' + ",vialocation = '" + vialocation + '\'' + ",trip_status = '" + tripStatus + '\'' + ",timeatlocation = '" + timeatlocation + '\'' + ",tripid = '" + tripid + '\'' + ",routename = '" + routename + '\'' + ",tripstart = '" + tripstart + '\'' + "}";
    }
}
