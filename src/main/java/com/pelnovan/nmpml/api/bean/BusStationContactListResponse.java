/*
 * Contact record for a station, holding mobile and landline numbers, a name, a mail id, a stack id
 * and a status, all as strings. Gson maps capitalised keys such as MobileNo and StackId, and the
 * lowercase key status, onto camelCase fields.
 */
package com.pelnovan.nmpml.api.bean;

import com.google.gson.annotations.SerializedName;

public class BusStationContactListResponse {

    @SerializedName("MobileNo")
    public String mobileNo;
    @SerializedName("LandLineNo")
    public String landLineNo;
    @SerializedName("Name")
    public String name;
    @SerializedName("MailId")
    public String mailId;
    @SerializedName("StackId")
    public String stackId;
    @SerializedName("status")
    public String status;

    public String getMobileNo() {
        return this.mobileNo;
    }

    public String getLandLineNo() {
        return this.landLineNo;
    }

    public String getName() {
        return this.name;
    }

    public String getMailId() {
        return this.mailId;
    }

    public String getStatus() {
        return this.status;
    }

    public String getStackId() {
        return stackId;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setLandLineNo(String landLineNo) {
        this.landLineNo = landLineNo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setMailId(String mailId) {
        this.mailId = mailId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStackId(String stackId) {
        this.stackId = stackId;
    }

    /**
     * Lists every field in order as name = 'value', joined by commas without spaces, e.g.
     * BusStationContactListResponse{mobileNo = '1',landLineNo = '2',name = 'A', and so on; null
     * fields print as 'null'.
     */
    @Override
    public String toString() {
        return "BusStationContactListResponse{"
                + "mobileNo = '" + mobileNo + '\''
                + ",landLineNo = '" + landLineNo + '\''
                + ",name = '" + name + '\''
                + ",mailId = '" + mailId + '\''
                + ",stackId = '" + stackId + '\''
                + ",status = '" + status + '\''
                + "}";
    }
}
