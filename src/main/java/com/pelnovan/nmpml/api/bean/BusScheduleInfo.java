/*
 * Holds a trip start time and seven per-weekday int values, one field per day from monday to
 * sundy, with getters and setters only. There are no @SerializedName annotations, so Gson matches
 * keys to the field names exactly as spelled.
 */
package com.pelnovan.nmpml.api.bean;

public class BusScheduleInfo {

    public String tripStartTime;
    /**
     * The day values are ints, not booleans, and nothing here limits their range.
     */
    public int monday;
    public int tuesday;
    public int wednusday;
    public int thurshday;
    public int friday;
    public int saturday;
    public int sundy;

    public String getTripStartTime() {
        return tripStartTime;
    }

    public void setTripStartTime(String tripStartTime) {
        this.tripStartTime = tripStartTime;
    }

    public int getMonday() {
        return monday;
    }

    public void setMonday(int monday) {
        this.monday = monday;
    }

    public int getTuesday() {
        return tuesday;
    }

    public void setTuesday(int tuesday) {
        this.tuesday = tuesday;
    }

    public int getWednusday() {
        return wednusday;
    }

    public void setWednusday(int wednusday) {
        this.wednusday = wednusday;
    }

    public int getThurshday() {
        return thurshday;
    }

    public void setThurshday(int thurshday) {
        this.thurshday = thurshday;
    }

    public int getFriday() {
        return friday;
    }

    public void setFriday(int friday) {
        this.friday = friday;
    }

    public int getSaturday() {
        return saturday;
    }

    public void setSaturday(int saturday) {
        this.saturday = saturday;
    }

    public int getSundy() {
        return sundy;
    }

    public void setSundy(int sundy) {
        this.sundy = sundy;
    }
}
