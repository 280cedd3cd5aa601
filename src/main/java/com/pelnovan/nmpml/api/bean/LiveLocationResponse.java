/*
 * Carries one vehicle's live position from a JSON reply: ids, current location text, previous and
 * next stop, coordinates and the last refresh time, each bound to its key by Gson's
 * SerializedName. Coordinates stay strings, so callers must parse them before any numeric use, and
 * a failed parse is theirs to handle.
 */
package com.pelnovan.nmpml.api.bean;

import com.google.gson.annotations.SerializedName;

public class LiveLocationResponse {

    @SerializedName("vehicleid")
    public String vehicleid;

    /**
     * The field vehicleregno takes the key vehiclenumber, so the Java name and the JSON name
     * differ.
     */
    @SerializedName("vehiclenumber")
    public String vehicleregno;

    @SerializedName("location")
    public String location;

    @SerializedName("previousstop")
    public String prevStop;

    @SerializedName("nextstop")
    public String nextStop;

    /**
     * Bound to the key exactly as written, lattitude; changing that string to another spelling
     * leaves this field null.
     */
    @SerializedName("lattitude")
    public String currentLatitude;

    @SerializedName("longitude")
    public String currentLongitude;

    /**
     * Refresh time is kept as unparsed text.
     */
    @SerializedName("lastrefreshon")
    public String lastRefresh;

    public String getLastRefresh() {
        return lastRefresh;
    }

    public void setLastRefresh(String lastRefresh) {
        this.lastRefresh = lastRefresh;
    }

    public String getNextStop() {
        return nextStop;
    }

    public void setNextStop(String nextStop) {
        this.nextStop = nextStop;
    }

    public String getPrevStop() {
        return prevStop;
    }

    public void setPrevStop(String prevStop) {
        this.prevStop = prevStop;
    }

    public String getCurrentLatitude() {
        return currentLatitude;
    }

    public void setCurrentLatitude(String currentLatitude) {
        this.currentLatitude = currentLatitude;
    }

    public String getCurrentLongitude() {
        return currentLongitude;
    }

    public void setCurrentLongitude(String currentLongitude) {
        this.currentLongitude = currentLongitude;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getVehicleid() {
        return vehicleid;
    }

    public void setVehicleid(String vehicleid) {
        this.vehicleid = vehicleid;
    }

    public String getVehicleregno() {
        return vehicleregno;
    }

    public void setVehicleregno(String vehicleregno) {
        this.vehicleregno = vehicleregno;
    }

    /**
     * Prints only the coordinates and the two vehicle fields, leaving out the stops, location and
     * refresh time. Null values print as null.
     */
    @Override
    public String toString() {
        return "LiveLocationResponse{" +
                "currentLongitude = '" + currentLongitude + '\'' +
                ",currentLatitude = '" + currentLatitude + '\'' +
                ",tripId = '" + vehicleid + '\'' +
                ",vehicleregno = '" + vehicleregno + '\'' +
                "}";
    }
}
