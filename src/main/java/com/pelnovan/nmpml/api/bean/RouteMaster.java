/*
 * Gson-mapped record for one route. Each field takes the JSON key named in its annotation, and
 * plain getters and setters expose the fields. The field initializers act as defaults that remain
 * when a key is missing, because Gson builds the object through the implicit no-argument
 * constructor.
 */
package com.pelnovan.nmpml.api.bean;

import com.google.gson.annotations.SerializedName;

public class RouteMaster {

    /**
     * Fixed name string for this record type, shared by every instance.
     */
    public static final String TBL_NAME ="RouteMaster";

    @SerializedName("routeid")
    public Integer routeId;
    @SerializedName("routename")
    public String routeName = "0";
    @SerializedName("routeservicetype")
    public Integer routeServiceType;

    @SerializedName("service_no")
    public String serviceNo = "0";

    @SerializedName("depotid")
    public Integer depotId = 0;

    public Integer getDepotId() {
        return depotId;
    }

    public void setDepotId(Integer depotId) {
        this.depotId = depotId;
    }

    @SerializedName("Status")
    public String status;
    @SerializedName("isStatus")
    public String isStatus;


    /**
     * May return null when routeid was absent, so unboxing the result to int would throw
     * NullPointerException. The setter takes a primitive int and boxes it.
     */
    public Integer getRouteId() {
        return routeId;
    }

    public void setRouteId(int routeId) {
        this.routeId = routeId;
    }

    public String getRouteName() {
        return routeName;
    }

    public void setRouteName(String routeName) {
        this.routeName = routeName;
    }

    public Integer getRouteServiceType() {
        return routeServiceType;
    }

    public void setRouteServiceType(Integer routeServiceType) {
        this.routeServiceType = routeServiceType;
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

    public String getServiceNo() {
        return serviceNo;
    }

    public void setServiceNo(String serviceNo) {
        this.serviceNo = serviceNo;
    }
}
