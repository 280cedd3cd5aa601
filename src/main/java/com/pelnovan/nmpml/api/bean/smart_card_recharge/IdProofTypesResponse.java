/*
 * Maps one ID proof choice from JSON, pairing its numeric id with the text shown for it; a missing
 * id reads as 0 and a missing name as null.
 */
package com.pelnovan.nmpml.api.bean.smart_card_recharge;

import com.google.gson.annotations.SerializedName;

public class IdProofTypesResponse {

    @SerializedName("intIDProofTypeID")
    public int intIDProofTypeID;

    @SerializedName("strIDProofType")
    public String strIDProofType;

    public int getIntIDProofTypeID() {
        return intIDProofTypeID;
    }

    public String getStrIDProofType() {
        return strIDProofType;
    }
}
