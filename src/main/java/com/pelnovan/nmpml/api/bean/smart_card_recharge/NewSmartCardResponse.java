/*
 * Holds the reply to a new smart card request: a reference number and a plain referral URL, both
 * read back unchanged.
 */
package com.pelnovan.nmpml.api.bean.smart_card_recharge;

import com.google.gson.annotations.SerializedName;

public class NewSmartCardResponse {

    @SerializedName("strReferenceNo")
    public String strReferenceNo;

    @SerializedName("strRefferalURLPlain")
    public String strRefferalURLPlain;

    public String getStrReferenceNo() {
        return strReferenceNo;
    }

    public String getStrRefferalURLPlain() {
        return strRefferalURLPlain;
    }
}
