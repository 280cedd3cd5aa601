/*
 * Plain holder for one trip row in a general schedule result: trip id, route name and number,
 * scheduled departure and arrival, running status, and service type id and name. It has no
 * serialization annotations, and every field, even the ids, is a String. Values are set through
 * the setters or the public fields.
 */
package com.pelnovan.nmpml.api.bean;

public class ScheduleInGeneralResultModel {

    public String tripId;
    public String routeName;
    public String routeNo;
    public String schDepartureAt;
    public String schArrivalAt;
    public String busRunningStatus;
    /**
     * The service type id is kept as text, while ScheduleArrivalList holds busServiceTypeId as an
     * int, so copying between them needs a conversion such as String.valueOf.
     */
    public String busServicetypeId;
    public String busServiceType;


    public String getBusServicetypeId() {
        return busServicetypeId;
    }

    public void setBusServicetypeId(String busServicetypeId) {
        this.busServicetypeId = busServicetypeId;
    }

    public String getBusServiceType() {
        return busServiceType;
    }

    public void setBusServiceType(String busServiceType) {
        this.busServiceType = busServiceType;
    }

    public String getRouteNo() {
        return routeNo;
    }

    public void setRouteNo(String routeNo) {
        this.routeNo = routeNo;
    }

    public String getTripId() {
        return tripId;
    }

    public void setTripId(String tripId) {
        this.tripId = tripId;
    }

    public String getRouteName() {
        return routeName;
    }

    public void setRouteName(String routeName) {
        this.routeName = routeName;
    }

    public String getSchDepartureAt() {
        return schDepartureAt;
    }

    public void setSchDepartureAt(String schDepartureAt) {
        this.schDepartureAt = schDepartureAt;
    }

    public String getSchArrivalAt() {
        return schArrivalAt;
    }

    public void setSchArrivalAt(String schArrivalAt) {
        this.schArrivalAt = schArrivalAt;
    }

    public String getBusRunningStatus() {
        return busRunningStatus;
    }

    public void setBusRunningStatus(String busRunningStatus) {
        this.busRunningStatus = busRunningStatus;
    }
}
