/*
 * A Gson-mapped record for one vehicle: its number, running status as text and as an id, service
 * type, a status string and an integer id. It is Serializable so it can be passed as a serialized
 * object. The fields are public and also have getters and setters, so callers may use either.
 */
package com.pelnovan.nmpml.api.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VehicleNumberInfo implements Serializable {
    //===========================================================
    // Fields
    //===========================================================

    @SerializedName("vehiclenumber")
    public String BusNo;
    /**
     * The JSON key "vehiclenumber" fills the field named BusNo. Keys are matched by the
     * annotation, not by the field name.
     */
    @SerializedName("busrunningstatus")
    public String BusRunningStatus;
    /**
     * The status id arrives as text rather than a number, so any comparison against it must be
     * done on strings.
     */
    @SerializedName("busrunningstatusid")
    public String busRunningStatusId;
    @SerializedName("vehicleservicetype")
    public String BusServiceType;
    /**
     * The key is capitalised as "Status". Gson matches keys case-sensitively, so a lowercase
     * "status" would leave this field null.
     */
    @SerializedName("Status")
    public String Status;
    /**
     * An int, so a missing key leaves it at 0 rather than null.
     */
    @SerializedName("vehicleid")
    public int vehicleid;

    //===========================================================
    // Constructor
    //===========================================================

    public VehicleNumberInfo() {
    }


    //===========================================================
    // Getter & Setter
    //===========================================================

    public String getBusNo() {
        return BusNo;
    }

    public String getBusRunningStatus() {
        return BusRunningStatus;
    }

    public String getBusRunningStatusId() {
        return busRunningStatusId;
    }

    public String getBusServiceType() {
        return BusServiceType;
    }

    public String getStatus() {
        return Status;
    }

    public int getVehicleid() {
        return vehicleid;
    }

    public void setBusNo(String busNo) {
        BusNo = busNo;
    }

    public void setBusRunningStatus(String busRunningStatus) {
        BusRunningStatus = busRunningStatus;
    }

    public void setBusRunningStatusId(String busRunningStatusId) {
        this.busRunningStatusId = busRunningStatusId;
    }

    public void setBusServiceType(String busServiceType) {
        BusServiceType = busServiceType;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public void setVehicleid(int vehicleid) {
        this.vehicleid = vehicleid;
    }
}
