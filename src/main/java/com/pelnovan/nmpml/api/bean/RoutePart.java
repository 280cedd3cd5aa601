/*
 * Gson-mapped record for one part of a route. It ties a route id and a station id to a serial
 * number and two time strings, with plain accessors over each field. Boxed Integer fields stay
 * null when their key is missing, while the primitive routePartId falls back to 0.
 */
package com.pelnovan.nmpml.api.bean;

import com.google.gson.annotations.SerializedName;

public class RoutePart {
    /**
     * Fixed name string for this record type.
     */
    public static final String TBL_NAME ="RoutePart";

    @SerializedName("routeid")
    public Integer routeId;
    @SerializedName("routepartid")
    public int routePartId;
    @SerializedName("srno")
    public Integer srNo;
    @SerializedName("haulttime")
    public String haultTime;
    @SerializedName("stationid")
    public Integer stationId;
    @SerializedName("totaltime")
    public String totalTime;
    @SerializedName("Status")
    public String status;
    @SerializedName("isStatus")
    public String isStatus;

    public Integer getRouteId() {
        return routeId;
    }

    public void setRouteId(Integer routeId) {
        this.routeId = routeId;
    }

    public int getRoutePartId() {
        return routePartId;
    }

    public void setRoutePartId(int routePartId) {
        this.routePartId = routePartId;
    }

    public Integer getSrNo() {
        return srNo;
    }

    public void setSrNo(Integer srNo) {
        this.srNo = srNo;
    }

    public String getHaultTime() {
        return haultTime;
    }

    public void setHaultTime(String haultTime) {
        this.haultTime = haultTime;
    }

    public Integer getStationId() {
        return stationId;
    }

    public void setStationId(Integer stationId) {
        this.stationId = stationId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getIsStatus() {
        return isStatus;
    }

    public void setIsStatus(String isStatus) {
        this.isStatus = isStatus;
    }

    public String getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(String totalTime) {
        this.totalTime = totalTime;
    }
}
