/*
 * Plain holder for a station id, name, code and a serial number, with no Gson annotations, so it
 * is filled through its setters or public fields.
 */
package com.pelnovan.nmpml.api.bean;

public class StopCodeModel {

    public int srNumber;
    public int stationid;
    public String stationname;
    public String stationcode;

    public int getSrNumber() {
        return srNumber;
    }

    public String getStationcode() {
        return stationcode;
    }

    public int getStationid() {
        return stationid;
    }

    public String getStationname() {
        return stationname;
    }

    public void setSrNumber(int srNumber) {
        this.srNumber = srNumber;
    }

    public void setStationcode(String stationcode) {
        this.stationcode = stationcode;
    }

    public void setStationid(int stationid) {
        this.stationid = stationid;
    }

    public void setStationname(String stationname) {
        this.stationname = stationname;
    }

    /**
     * Prints id, name and code under a fixed label but leaves out srNumber, so two rows differing
     * only in srNumber log identically.
     */
    @Override
    public String toString() {
        return "StopCodeList{" +
                "stationid=" + stationid +
                ", stationname='" + stationname + '\'' +
                ", stationcode='" + stationcode + '\'' +
                '}';
    }
}
