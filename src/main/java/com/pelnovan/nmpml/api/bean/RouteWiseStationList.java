/*
 * Serializable holder for one station in a route's station list. It carries an id, the station's
 * id and name, a covered-status string and a selection flag, all read and written through plain
 * accessors.
 */
package com.pelnovan.nmpml.api.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape, and adding or
 * changing fields makes earlier serialized copies unreadable.
 */
public class RouteWiseStationList implements Serializable {
    public int id;
    public String stationId;
    public String stationName;
    public String coveredStatus;
    public boolean previousSelected = false;

    public String getCoveredStatus() {
        return coveredStatus;
    }

    public void setCoveredStatus(String coveredStatus) {
        this.coveredStatus = coveredStatus;
    }


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }



    public String getStationId() {
        return stationId;
    }

    public void setStationId(String stationId) {
        this.stationId = stationId;
    }

    public String getStationName() {
        return stationName;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public boolean isPreviousSelected() {
        return previousSelected;
    }

    public void setPreviousSelected(boolean previousSelected) {
        this.previousSelected = previousSelected;
    }

}
