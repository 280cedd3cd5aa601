/*
 * Holds one vehicle's live status from JSON: registration, service type, depot, running status,
 * position, route, neighbouring stops and trip ids, with plain getters and setters and no
 * validation. Several Java names differ from the JSON keys, so the @SerializedName value, not the
 * field name, decides what binds.
 */
package com.pelnovan.nmpml.api.bean;

import com.google.gson.annotations.SerializedName;

public class VehicleDetailsInfo {


    @SerializedName("vehicleid")
    public int vehicleId;
    /**
     * JSON key vehiclenumber feeds vehicleregno.
     */
    @SerializedName("vehiclenumber")
    public String vehicleregno;
    @SerializedName("location")
    public String location;
    /**
     * vehicleservicetype lands in servicetype.
     */
    @SerializedName("vehicleservicetype")
    public String servicetype;
    @SerializedName("depotname")
    public String depotName;
    /**
     * Both running-status fields are strings, the id included, so any numeric comparison needs a
     * parse first.
     */
    @SerializedName("busrunningstatus")
    public String busRunningStatus;
    @SerializedName("busrunningstatusid")
    public String busRunningStatusId;
    /**
     * Coordinates are doubles, 0.0 when the key is absent; both the JSON key and the field keep
     * the lattitude spelling.
     */
    @SerializedName("lattitude")
    public double lattitude;
    @SerializedName("longitude")
    public double longitude;
    @SerializedName("routename")
    public String routeName;
    /**
     * nextlocation and previousstop hold stop names as strings, separate from location, the
     * vehicle's current location text.
     */
    @SerializedName("nextlocation")
    public String nextlocation;
    @SerializedName("previousstop")
    public String previousStop;
    /**
     * etaatnextstop is kept unparsed.
     */
    @SerializedName("etaatnextstop")
    public String etaatnextstop;
    /**
     * tripid and tripid1 are two separate ints from keys tripid and tripid1; both default to 0
     * when absent, and nothing here relates them.
     */
    @SerializedName("tripid")
    public int tripid;
    @SerializedName("tripid1")
    public int tripid1;

    public String getBusRunningStatus() {
        return busRunningStatus;
    }

    public String getBusRunningStatusId() {
        return busRunningStatusId;
    }

    public String getDepotName() {
        return depotName;
    }

    public String getEtaatnextstop() {
        return etaatnextstop;
    }

    public double getLattitude() {
        return lattitude;
    }

    public String getLocation() {
        return location;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getNextlocation() {
        return nextlocation;
    }

    public String getPreviousStop() {
        return previousStop;
    }

    public String getRouteName() {
        return routeName;
    }

    public String getServicetype() {
        return servicetype;
    }

    public int getTripid() {
        return tripid;
    }

    public int getTripid1() {
        return tripid1;
    }

    public int getVehicleId() {
        return vehicleId;
    }

    public String getVehicleregno() {
        return vehicleregno;
    }

    public void setBusRunningStatus(String busRunningStatus) {
        this.busRunningStatus = busRunningStatus;
    }

    public void setBusRunningStatusId(String busRunningStatusId) {
        this.busRunningStatusId = busRunningStatusId;
    }

    public void setDepotName(String depotName) {
        this.depotName = depotName;
    }

    public void setEtaatnextstop(String etaatnextstop) {
        this.etaatnextstop = etaatnextstop;
    }

    public void setLattitude(double lattitude) {
        this.lattitude = lattitude;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setNextlocation(String nextlocation) {
        this.nextlocation = nextlocation;
    }

    public void setPreviousStop(String previousStop) {
        this.previousStop = previousStop;
    }

    public void setRouteName(String routeName) {
        this.routeName = routeName;
    }

    public void setServicetype(String servicetype) {
        this.servicetype = servicetype;
    }

    public void setTripid(int tripid) {
        this.tripid = tripid;
    }

    public void setTripid1(int tripid1) {
        this.tripid1 = tripid1;
    }

    public void setVehicleId(int vehicleId) {
        this.vehicleId = vehicleId;
    }

    public void setVehicleregno(String vehicleregno) {
        this.vehicleregno = vehicleregno;
    }
}
