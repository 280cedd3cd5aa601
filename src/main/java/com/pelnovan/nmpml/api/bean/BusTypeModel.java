/*
 * Pairs a bus service type name with its numeric id, read by Gson from the keys busServiceType and
 * busServiceTypeId. A missing id key leaves the int at zero.
 */
package com.pelnovan.nmpml.api.bean;

import com.google.gson.annotations.SerializedName;

public class BusTypeModel {
    @SerializedName("busServiceType")
    public String BusServiceType;
    @SerializedName("busServiceTypeId")
    public int BusServiceTypeId;

    public String getBusServiceType() {
        return BusServiceType;
    }

    public int getBusServiceTypeId() {
        return BusServiceTypeId;
    }

    public void setBusServiceType(String busServiceType) {
        BusServiceType = busServiceType;
    }

    public void setBusServiceTypeId(int busServiceTypeId) {
        BusServiceTypeId = busServiceTypeId;
    }
}
