/*
 * Describes a depot read by Gson from the keys depotid, depotname, Status and isStatus. TBL_NAME
 * supplies a constant table name for these records.
 */
package com.pelnovan.nmpml.api.bean;

import com.google.gson.annotations.SerializedName;

public class DepotMaster {
    public static final String TBL_NAME="DepotMaster";
    @SerializedName("depotid")
    public Integer depotId;
    @SerializedName("depotname")
    public String depotName;
    /**
     * status and isStatus come from two different keys. Both are strings that callers must
     * interpret.
     */
    @SerializedName("Status")
    public String status;
    @SerializedName("isStatus")
    public String isStatus;

    public Integer getDepotId() {
        return depotId;
    }

    public String getDepotName() {
        return depotName;
    }

    public String getIsStatus() {
        return isStatus;
    }

    public String getStatus() {
        return status;
    }

    public void setDepotId(Integer depotId) {
        this.depotId = depotId;
    }

    public void setDepotName(String depotName) {
        this.depotName = depotName;
    }

    public void setIsStatus(String isStatus) {
        this.isStatus = isStatus;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
