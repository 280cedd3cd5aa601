/*
 * Holds one nearby station as plain mutable state: an id and row number, display names, route
 * lists, position and distance as text, and a selection flag. Every field is public and also has a
 * getter and setter, so direct field writes and accessor calls change the same storage.
 */
package com.pelnovan.nmpml.api.bean;

public class NearByStationInfo{


    /**
     * The accessors getRowNo and setRowNo read and write this field despite the different casing,
     * and anything that maps by field name sees "rowno"; an unset value reads as 0.
     */
    public int rowno;
    public String coverMin;
    /**
     * Latitude, longitude and distance are kept as text, so any arithmetic on them must parse the
     * strings first and handle null when they were never set.
     */
    public String currLat;
    public String distance;
    public String currLong;
    public String stationName;
    public String marathiStationName;
    public int stationId;
    public String routeNumbers;
    public String routeNames;
    public String schRouteNo;
    public String runningRouteNo;
    /**
     * Starts false and changes only through setSelected or a direct write; nothing here clears it
     * when another station is selected.
     */
    public boolean selected;

    public String getCoverMin() {
        return coverMin;
    }

    public String getCurrLat() {
        return currLat;
    }

    public String getCurrLong() {
        return currLong;
    }

    public String getDistance() {
        return distance;
    }

    public String getMarathiStationName() {
        return marathiStationName;
    }

    public String getRouteNames() {
        return routeNames;
    }

    public String getRouteNumbers() {
        return routeNumbers;
    }

    public int getRowNo() {
        return rowno;
    }

    public String getRunningRouteNo() {
        return runningRouteNo;
    }

    public String getSchRouteNo() {
        return schRouteNo;
    }

    public int getStationId() {
        return stationId;
    }

    public String getStationName() {
        return stationName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setCoverMin(String coverMin) {
        this.coverMin = coverMin;
    }

    public void setCurrLat(String currLat) {
        this.currLat = currLat;
    }

    public void setCurrLong(String currLong) {
        this.currLong = currLong;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setMarathiStationName(String marathiStationName) {
        this.marathiStationName = marathiStationName;
    }

    public void setRouteNames(String routeNames) {
        this.routeNames = routeNames;
    }

    public void setRouteNumbers(String routeNumbers) {
        this.routeNumbers = routeNumbers;
    }

    public void setRowNo(int rowNo) {
        this.rowno = rowNo;
    }

    public void setRunningRouteNo(String runningRouteNo) {
        this.runningRouteNo = runningRouteNo;
    }

    public void setSchRouteNo(String schRouteNo) {
        this.schRouteNo = schRouteNo;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setStationId(int stationId) {
        this.stationId = stationId;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }
}
