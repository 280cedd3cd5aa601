/*
 * Gson model of one route point, read from the routelat, routelong and srno keys.
 */
package com.pelnovan.nmpml.api;

import com.google.gson.annotations.SerializedName;

public class RouteStop {
    @SerializedName("routelat")
    public double latitude;
    @SerializedName("routelong")
    public double longitude;
    @SerializedName("srno")
    public String stopNumber;

}
