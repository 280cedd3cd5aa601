/*
 * A Gson-mapped pair of a numeric card issuance type id and its text name, read through getters
 * only.
 */
package com.pelnovan.nmpml.api.bean.smart_card_recharge;

import com.google.gson.annotations.SerializedName;

public class CardIssuanceType {

    //===========================================================
    // Fields
    //===========================================================

    @SerializedName("intCardIssuanceTypeID")
    public int intCardIssuanceTypeID;

    /**
     * Without a constructor or setters, this is filled only by Gson or by direct writes to the
     * public field.
     */
    @SerializedName("strCardIssuanceType")
    public String strCardIssuanceType;


    //===========================================================
    // Getter & Setter
    //===========================================================

    public int getIntCardIssuanceTypeID() {
        return intCardIssuanceTypeID;
    }

    public String getStrCardIssuanceType() {
        return strCardIssuanceType;
    }
}
