/*
 * Maps one service type record from JSON. TBL_NAME gives the name used for this record as a table.
 */
package com.pelnovan.nmpml.api.bean;

import com.google.gson.annotations.SerializedName;

public class ServiceTypeMaster {

    public static final String TBL_NAME = "ServiceTypeMaster";

    /**
     * Two separate status values are read, "isStatus" into isStatus and "Status" into status, and
     * they are never merged.
     */
    @SerializedName("isStatus")
    public String isStatus;

    @SerializedName("servicetype")
    public String serviceType;

    /**
     * A boxed Integer, so a missing "servicetypeid" key leaves it null rather than 0, and unboxing
     * that null would throw.
     */
    @SerializedName("servicetypeid")
    public Integer serviceTypeId;

    @SerializedName("Status")
    public String status;

    public String getIsStatus() {
        return isStatus;
    }

    public String getServiceType() {
        return serviceType;
    }

    public Integer getServiceTypeId() {
        return serviceTypeId;
    }

    public String getStatus() {
        return status;
    }

    public void setIsStatus(String isStatus) {
        this.isStatus = isStatus;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public void setServiceTypeId(Integer serviceTypeId) {
        this.serviceTypeId = serviceTypeId;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
