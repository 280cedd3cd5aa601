/*
 * Keeps a recently viewed bus as a route number and route name pair, serializable and bound to
 * JSON by SerializedName.
 */
package com.pelnovan.nmpml.api.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RecentBusInfo implements Serializable {

    /**
     * The field serviceno is filled from the JSON key routeNo.
     */
    @SerializedName("routeNo")
    public String serviceno;

    @SerializedName("routname")
    public String routname;


    public String getRoutname() {
        return routname;
    }

    public String getServiceno() {
        return serviceno;
    }

    public void setRoutname(String routname) {
        this.routname = routname;
    }

    public void setServiceno(String serviceno) {
        this.serviceno = serviceno;
    }

}
