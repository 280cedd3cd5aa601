/*
 * Holds one search result row for a trip between a source and a destination, filled by Gson from
 * the keys named in @SerializedName. Each getter and setter reads or writes one public field.
 * toString renders every field into a single string.
 */
package com.pelnovan.nmpml.api.bean;

import com.google.gson.annotations.SerializedName;

public class SearchedRouteData {


    /**
     * A single fare as an int; a missing key leaves it at 0.
     */
    @SerializedName("fare")
    public int fare;

    @SerializedName("vehicleno")
    public String vehicleno;

    @SerializedName("routeid")
    public int routeid;

    @SerializedName("destinationname")
    public String destinationname;

    @SerializedName("destinationtime")
    public String destinationtime;

    /**
     * The source and destination times stay as the raw JSON strings and are never parsed here.
     */
    @SerializedName("sourcetime")
    public String sourcetime;

    @SerializedName("tripid")
    public int tripid;

    @SerializedName("sourcename")
    public String sourcename;

    @SerializedName("routeno")
    public String routeno;

    @SerializedName("routename")
    public String routename;

    /**
     * The flag is kept as a plain int and is never mapped to a meaning in this class; if the key
     * is absent it is 0.
     */
    @SerializedName("tripclosedflag")
    public int tripclosedflag;

    public int getFare() {
        return fare;
    }

    public String getVehicleno() {
        return vehicleno;
    }

    public int getRouteid() {
        return routeid;
    }

    public String getDestinationname() {
        return destinationname;
    }

    public String getDestinationtime() {
        return destinationtime;
    }

    public String getSourcetime() {
        return sourcetime;
    }

    public int getTripid() {
        return tripid;
    }

    public String getSourcename() {
        return sourcename;
    }

    public String getRouteno() {
        return routeno;
    }

    public void setDestinationname(String destinationname) {
        this.destinationname = destinationname;
    }

    public void setDestinationtime(String destinationtime) {
        this.destinationtime = destinationtime;
    }

    public void setFare(int fare) {
        this.fare = fare;
    }

    public void setRouteid(int routeid) {
        this.routeid = routeid;
    }

    public void setRoutename(String routename) {
        this.routename = routename;
    }

    public void setRouteno(String routeno) {
        this.routeno = routeno;
    }

    public void setSourcename(String sourcename) {
        this.sourcename = sourcename;
    }

    public void setSourcetime(String sourcetime) {
        this.sourcetime = sourcetime;
    }

    public void setTripclosedflag(int tripclosedflag) {
        this.tripclosedflag = tripclosedflag;
    }

    public void setTripid(int tripid) {
        this.tripid = tripid;
    }

    public void setVehicleno(String vehicleno) {
        this.vehicleno = vehicleno;
    }

    public String getRoutename() {
        return routename;
    }

    public int getTripclosedflag() {
        return tripclosedflag;
    }


    /**
     * Lists all eleven fields in declaration order. String values appear in single quotes and ints
     * appear bare, and a null String prints as 'null' inside its quotes. For example, fare 25 and
     * tripid 7 appear as "fare=25" and ", tripid=7".
     */
    @Override
    public String toString() {
        return "SearchedRouteData{" +
                "fare=" + fare +
                ", vehicleno='" + vehicleno + '\'' +
                ", routeid=" + routeid +
                ", destinationname='" + destinationname + '\'' +
                ", destinationtime='" + destinationtime + '\'' +
                ", sourcetime='" + sourcetime + '\'' +
                ", tripid=" + tripid +
                ", sourcename='" + sourcename + '\'' +
                ", routeno='" + routeno + '\'' +
                ", routename='" + routename + '\'' +
                ", tripclosedflag=" + tripclosedflag +
                '}';
    }
}
