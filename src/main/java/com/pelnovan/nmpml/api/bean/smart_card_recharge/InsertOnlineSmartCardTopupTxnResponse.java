/*
 * Holds the server's reply after an online smart card top-up transaction is recorded. It carries a
 * status code, a message and an error code, the transaction id and amount, and two pairs of return
 * and referral URLs. Values are only stored and returned; nothing here interprets the status or
 * builds the URLs.
 */
package com.pelnovan.nmpml.api.bean.smart_card_recharge;

import com.google.gson.annotations.SerializedName;

public class InsertOnlineSmartCardTopupTxnResponse {

    @SerializedName("intTransactionStatus")
    public int intTransactionStatus;

    @SerializedName("strMESSAGE")
    public String strMESSAGE;

    @SerializedName("strErrorCode")
    public String strErrorCode;

    /**
     * Kept as long, so transaction ids above the int range still parse without overflow.
     */
    @SerializedName("intTransactionID")
    public long intTransactionID;

    @SerializedName("intTopupAmount")
    public int intTopupAmount;

    @SerializedName("strReturnURLPlain")
    public String strReturnURLPlain;

    @SerializedName("strRefferalURLPlain")
    public String strRefferalURLPlain;

    @SerializedName("strReturnURL")
    public String strReturnURL;

    @SerializedName("strRefferalURL")
    public String strRefferalURL;

    public int getIntTopupAmount() {
        return intTopupAmount;
    }

    public long getIntTransactionID() {
        return intTransactionID;
    }

    public int getIntTransactionStatus() {
        return intTransactionStatus;
    }

    public String getStrErrorCode() {
        return strErrorCode;
    }

    public String getStrMESSAGE() {
        return strMESSAGE;
    }

    public String getStrRefferalURL() {
        return strRefferalURL;
    }

    public String getStrRefferalURLPlain() {
        return strRefferalURLPlain;
    }

    public String getStrReturnURL() {
        return strReturnURL;
    }

    public String getStrReturnURLPlain() {
        return strReturnURLPlain;
    }
}
