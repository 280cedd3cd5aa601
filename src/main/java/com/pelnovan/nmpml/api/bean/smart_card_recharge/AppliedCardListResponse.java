/*
 * A Gson-mapped row of an applied-card list: request date, complaint status, full name, mobile
 * number and request reference number, all kept as strings. It has a no-argument constructor and
 * read-only getters.
 */
package com.pelnovan.nmpml.api.bean.smart_card_recharge;

import com.google.gson.annotations.SerializedName;

public class AppliedCardListResponse {


    //===========================================================
    // Fields
    //===========================================================

    @SerializedName("dteRequestedOn")
    public String dteRequestedOn;

    @SerializedName("strComplainStatus")
    public String strComplainStatus;

    @SerializedName("strFullName")
    public String strFullName;

    @SerializedName("strMobileNo")
    public String strMobileNo;

    @SerializedName("strRequestRefNo")
    public String strRequestRefNo;


    //===========================================================
    // Constructor
    //===========================================================

    public AppliedCardListResponse() {
    }


    //===========================================================
    // Getter & Setter
    //===========================================================

    public String getDteRequestedOn() {
        // The request date is the server's raw string. It is not parsed here, so its format is
        // whatever the reply holds.
        return dteRequestedOn;
    }

    public String getStrComplainStatus() {
        // The complaint status is free text, not an enum, so callers compare it as a string.
        return strComplainStatus;
    }

    public String getStrFullName() {
        return strFullName;
    }

    public String getStrMobileNo() {
        return strMobileNo;
    }

    public String getStrRequestRefNo() {
        // The reference number is a String, so leading zeros or letters in it are kept intact.
        return strRequestRefNo;
    }
}
