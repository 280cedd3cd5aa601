/*
 * Gson-mapped record for one scheduled trip on a route: start and end times as strings, the route
 * id, a serial number and two status strings, each behind a plain getter and setter. The boxed
 * routeId and srNo stay null when their keys are missing, so callers that unbox them must check
 * first.
 */
package com.pelnovan.nmpml.api.bean;

import com.google.gson.annotations.SerializedName;

public class RoutewiseTripSchedule {
    /**
     * Fixed name string for this record type.
     */
    public static final String TBL_NAME ="RoutewiseTripSchedule";

    @SerializedName("tripstart")
    public String tripStart;

    @SerializedName("tripend")
    public String tripEnd;

    @SerializedName("routeid")
    public Integer routeId;

    @SerializedName("Status")
    public String status;

    @SerializedName("isStatus")
    public String isStatus;

    @SerializedName("srno")
    public Integer srNo;

    public String getTripStart() {
        return tripStart;
    }

    public void setTripStart(String tripStart) {
        this.tripStart = tripStart;
    }

    public String getTripEnd() {
        return tripEnd;
    }

    public void setTripEnd(String tripEnd) {
        this.tripEnd = tripEnd;
    }

    public Integer getRouteId() {
        return routeId;
    }

    public void setRouteId(Integer routeId) {
        this.routeId = routeId;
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

    public Integer getSrNo() {
        return srNo;
    }

    public void setSrNo(Integer srNo) {
        this.srNo = srNo;
    }
}
