/*
 * Holds one bus position on a route, as Gson reads it from capitalised JSON keys plus the
 * snake-case key route_type_name. Coordinates stay strings, so callers parse them before plotting
 * or comparing.
 */
package com.pelnovan.nmpml.api.bean;

import com.google.gson.annotations.SerializedName;

public class BusesByRoute {
    @SerializedName("BusId")
    public String BusId;
    @SerializedName("BusNo")
    public String BusNo;
    /**
     * The JSON key itself is spelled Lattitude, so the annotation must keep that spelling to match
     * incoming data.
     */
    @SerializedName("Lattitude")
    public String Lattitude;
    @SerializedName("Longitude")
    public String Longitude;
    /**
     * The only snake-case key in this class. Its field, getter and setter keep the underscore, so
     * renaming the field still needs the annotation kept.
     */
    @SerializedName("route_type_name")
    public String route_type_name;

    public String getBusId() {
        return BusId;
    }

    public String getBusNo() {
        return BusNo;
    }

    public String getLattitude() {
        return Lattitude;
    }

    public String getLongitude() {
        return Longitude;
    }

    public String getRoute_type_name() {
        return route_type_name;
    }

    public void setBusId(String busId) {
        BusId = busId;
    }

    public void setBusNo(String busNo) {
        BusNo = busNo;
    }

    public void setLattitude(String lattitude) {
        Lattitude = lattitude;
    }

    public void setLongitude(String longitude) {
        Longitude = longitude;
    }

    public void setRoute_type_name(String route_type_name) {
        this.route_type_name = route_type_name;
    }
}
