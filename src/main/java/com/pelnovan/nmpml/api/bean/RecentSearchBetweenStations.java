/*
 * Describes one stored station-to-station search returned by the server: both station ids and
 * names, a coordinate pair, a route number, insertion time, device id and service type id. Gson
 * fills the fields from the annotated keys; most also have setters, while the coordinates can only
 * be read through getters.
 */
package com.pelnovan.nmpml.api.bean;

import com.google.gson.annotations.SerializedName;

public class RecentSearchBetweenStations {

     @SerializedName("fromstationid")
     public String fromStationID;
     @SerializedName("fromstationname")
     public String fromStationName;
     @SerializedName("tostationid")
     public String toStationID;
     @SerializedName("tostationname")
     public String toStationName;
     /**
      * Reads the key spelled lattitude into the field latitude; the annotation, not the field
      * name, has to match the JSON.
      */
     @SerializedName("lattitude")
     public double latitude;
     /**
      * Coordinates are doubles that default to 0.0 when the key is absent, whereas the String
      * fields here default to null.
      */
     @SerializedName("longitude")
     public double longitude;
     /**
      * serviceNo is read from the key routeNo, and servicetypeId is held as a String rather than a
      * number.
      */
     @SerializedName("routeNo")
     public String serviceNo;
     @SerializedName("insertedon")
     public String insertedOn;
     @SerializedName("deviceid")
     public String deviceId;
     @SerializedName("servicetypeid")
     public String servicetypeId;


    public String getDeviceId() {
        return deviceId;
    }

    public String getFromStationID() {
        return fromStationID;
    }

    public String getFromStationName() {
        return fromStationName;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getServiceNo() {
        return serviceNo;
    }

    public String getServicetypeId() {
        return servicetypeId;
    }

    public String getToStationID() {
        return toStationID;
    }

    public String getToStationName() {
        return toStationName;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setFromStationID(String fromStationID) {
        this.fromStationID = fromStationID;
    }

    public void setFromStationName(String fromStationName) {
        this.fromStationName = fromStationName;
    }

    public void setServiceNo(String serviceNo) {
        this.serviceNo = serviceNo;
    }

    public void setServicetypeId(String servicetypeId) {
        this.servicetypeId = servicetypeId;
    }

    public void setToStationID(String toStationID) {
        this.toStationID = toStationID;
    }

    public void setToStationName(String toStationName) {
        this.toStationName = toStationName;
    }
}
