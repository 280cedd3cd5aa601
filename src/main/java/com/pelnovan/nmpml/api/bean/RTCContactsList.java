/*
 * Holds one contact entry read from JSON: a name, a mobile number kept as a String, and a status,
 * each bound to its key by SerializedName.
 */
package com.pelnovan.nmpml.api.bean;

import com.google.gson.annotations.SerializedName;

public class RTCContactsList {

    @SerializedName("Name")
    public String Name;
    @SerializedName("MobileNo")
    public String MobileNo;
    /**
     * The field is lowercase status but the JSON key is Status; the annotation bridges the
     * difference in case.
     */
    @SerializedName("Status")
    public String status;

    public String getMobileNo() {
        return MobileNo;
    }

    public String getName() {
        return Name;
    }

    public String getStatus() {
        return status;
    }

    public void setMobileNo(String mobileNo) {
        MobileNo = mobileNo;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
