/*
 * Gson-mapped record of one running bus entry: arrival time, estimated time, route name and
 * service type, all strings taken from the keys in the annotations.
 */
package com.pelnovan.nmpml.api.bean;

import com.google.gson.annotations.SerializedName;

public class RunningBusesList {

    @SerializedName("arrivalTime")
    public String arrivalTime;

    @SerializedName("etaTime")
    public String etaTime;

    @SerializedName("RouteName")
    public String RouteName;


    @SerializedName("serviceType")
    public String serviceType;


    public String getArrivalTime() {
        return arrivalTime;
    }

    public void setArrivalTime(String arrivalTime) {
        this.arrivalTime = arrivalTime;
    }

    public String getEtaTime() {
        return etaTime;
    }

    public void setEtaTime(String etaTime) {
        this.etaTime = etaTime;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public String getRouteName() {
        return RouteName;
    }

    public void setRouteName(String routeName) {
        // The parameter differs from the field only in case, so the plain assignment already
        // targets the field without this.
        RouteName = routeName;
    }
}
