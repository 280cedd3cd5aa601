/*
 * Vehicle master record with service type, two status values, creation and modification dates, an
 * id and a registration number, each read by Gson from its own JSON key. TBL_NAME holds the text
 * BusMaster as a constant for callers.
 */
package com.pelnovan.nmpml.api.bean;

import com.google.gson.annotations.SerializedName;

public class BusMaster {
    public static final String TBL_NAME = "BusMaster";

    /**
     * The key Status fills apiStatus while the key isStatus fills status, so the two values land
     * in different fields.
     */
    @SerializedName("Status")
    public String apiStatus;
    @SerializedName("createdon")
    public String createdon;
    @SerializedName("modifiedon")
    public String modifiedon;
    @SerializedName("servicetypeid")
    public String servicetypeid;
    @SerializedName("servicetypename")
    public String servicetypename;
    @SerializedName("isStatus")
    public String status;

    /**
     * vehicleid is filled from the JSON key tripId, so changing this annotation changes which
     * value the field receives.
     */
    @SerializedName("tripId")
    public int vehicleid;
    @SerializedName("vehicleregno")
    public String vehicleregno;

    public String getApiStatus() {
        return this.apiStatus;
    }

    public String getCreatedon() {
        return this.createdon;
    }

    public String getModifiedon() {
        return this.modifiedon;
    }

    public String getServicetypeid() {
        return this.servicetypeid;
    }

    public String getServicetypename() {
        return this.servicetypename;
    }

    public String getStatus() {
        return this.status;
    }

    public int getVehicleid() {
        return this.vehicleid;
    }

    public String getVehicleregno() {
        return this.vehicleregno;
    }

    public void setApiStatus(String apiStatus) {
        this.apiStatus = apiStatus;
    }

    public void setCreatedon(String createdon) {
        this.createdon = createdon;
    }

    public void setModifiedon(String modifiedon) {
        this.modifiedon = modifiedon;
    }

    public void setServicetypeid(String servicetypeid) {
        this.servicetypeid = servicetypeid;
    }

    public void setServicetypename(String servicetypename) {
        this.servicetypename = servicetypename;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setVehicleid(int vehicleid) {
        this.vehicleid = vehicleid;
    }

    public void setVehicleregno(String vehicleregno) {
        this.vehicleregno = vehicleregno;
    }
}
