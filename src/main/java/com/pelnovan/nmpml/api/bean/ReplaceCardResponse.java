/*
 * Holds the reply to a card replacement request: a numeric result, a return message, a reference
 * number and a plain URL string, all mapped from JSON keys.
 */
package com.pelnovan.nmpml.api.bean;

import com.google.gson.annotations.SerializedName;

public class ReplaceCardResponse {

    @SerializedName("strRefferalURLPlain")
    public String strRefferalURLPlain;
    @SerializedName("intResult")
    public int intResult;
    @SerializedName("strReturnMsg")
    public String strReturnMsg;
    @SerializedName("strReferenceNo")
    public String strReferenceNo;

    /**
     * Only getters exist, so the values come solely from deserialization.
     */
    public int getIntResult() {
        return intResult;
    }

    public String getStrReferenceNo() {
        return strReferenceNo;
    }

    public String getStrRefferalURLPlain() {
        return strRefferalURLPlain;
    }

    public String getStrReturnMsg() {
        return strReturnMsg;
    }
}
