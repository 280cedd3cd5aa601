/*
 * Gson-mapped record of one saved favourite, holding a device id, favourite entry id, from and to
 * location ids, service number, service type, status and route name, all as strings, with public
 * fields plus a getter and setter for each. Gson fills each field by its SerializedName key, so
 * the Java field name does not have to match the JSON key.
 */
package com.pelnovan.nmpml.api.bean;

import com.google.gson.annotations.SerializedName;

public class FavouriteServiceNoInfo {

    @SerializedName("DeviceID")
    public String DeviceID;

    @SerializedName("FavouritesDataId")
    public String FavouritesDataId;

    @SerializedName("FromLocationId")
    public String FromLocationId;

    @SerializedName("ToLocationId")
    public String ToLocationId;

    /**
     * The JSON key is "routeNo" even though the field and its accessors say ServiceNo; renaming
     * the field keeps the mapping, while changing the annotation breaks it.
     */
    @SerializedName("routeNo")
    public String ServiceNo;

    @SerializedName("ServiceType")
    public String ServiceType;

    @SerializedName("status")
    public String status;

    public String getDeviceID() {
        return DeviceID;
    }

    public String getFavouritesDataId() {
        return FavouritesDataId;
    }

    public String getFromLocationId() {
        return FromLocationId;
    }

    public String getRouteName() {
        return routeName;
    }

    /**
     * Declared between methods but still an ordinary field that Gson fills from key "routeName";
     * where a field sits in the class does not affect the mapping.
     */
    @SerializedName("routeName")
    public String routeName;

    public String getServiceNo() {
        return ServiceNo;
    }

    public String getServiceType() {
        return ServiceType;
    }

    public String getStatus() {
        return status;
    }

    public String getToLocationId() {
        return ToLocationId;
    }

    public void setDeviceID(String DeviceID){
        this.DeviceID = DeviceID;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setToLocationId(String toLocationId) {
        ToLocationId = toLocationId;
    }

    public void setRouteName(String routeName) {
        this.routeName = routeName;
    }

    public void setServiceNo(String serviceNo) {
        ServiceNo = serviceNo;
    }

    public void setServiceType(String serviceType) {
        ServiceType = serviceType;
    }

    public void setFromLocationId(String fromLocationId) {
        FromLocationId = fromLocationId;
    }

    public void setFavouritesDataId(String favouritesDataId) {
        FavouritesDataId = favouritesDataId;
    }

}
