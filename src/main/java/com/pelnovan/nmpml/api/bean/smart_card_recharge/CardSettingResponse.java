/*
 * Holds one card setting from the server, mapped by Gson on top of BaseResponse. It has a setting
 * key and value, a description, ids for the setting, card setting and client, audit fields for who
 * created or modified it and when, and active and deleted flags. Getters only read the public
 * fields. Nothing here interprets the key or value.
 */
package com.pelnovan.nmpml.api.bean.smart_card_recharge;

import com.google.gson.annotations.SerializedName;
import com.pelnovan.nmpml.api.BaseResponse;

public class CardSettingResponse extends BaseResponse {

    //===========================================================
    // Fields
    //===========================================================

    @SerializedName("bActive")
    public boolean bActive;

    /**
     * A missing key leaves this false, so a setting absent from the reply looks not deleted.
     */
    @SerializedName("bDeleted")
    public boolean bDeleted;

    /**
     * The created and modified timestamps are the server's raw strings and are not parsed.
     */
    @SerializedName("dteCreatedOn")
    public String dteCreatedOn;

    @SerializedName("dteModifiedOn")
    public String dteModifiedOn;

    @SerializedName("intCardSettingID")
    public int intCardSettingID;

    @SerializedName("intClientID")
    public int intClientID;

    /**
     * The creator and modifier ids are ints and default to 0 when the keys are absent.
     */
    @SerializedName("intCreatedBy")
    public int intCreatedBy;

    @SerializedName("intModifiedBy")
    public int intModifiedBy;

    @SerializedName("intSettingID")
    public int intSettingID;

    @SerializedName("strDescription")
    public String strDescription;

    @SerializedName("strSettingKey")
    public String strSettingKey;

    /**
     * The value is always text, whatever it represents. Callers must parse it, for example turning
     * "10" into a number themselves.
     */
    @SerializedName("strSettingValue")
    public String strSettingValue;


    //===========================================================
    // Constructor
    //===========================================================

    public CardSettingResponse() {
    }


    //===========================================================
    // Getter & Setter
    //===========================================================

    public String getDteCreatedOn() {
        return dteCreatedOn;
    }

    public String getDteModifiedOn() {
        return dteModifiedOn;
    }

    public int getIntCardSettingID() {
        return intCardSettingID;
    }

    public int getIntClientID() {
        return intClientID;
    }

    public int getIntCreatedBy() {
        return intCreatedBy;
    }

    public int getIntModifiedBy() {
        return intModifiedBy;
    }

    public int getIntSettingID() {
        return intSettingID;
    }

    public String getStrDescription() {
        return strDescription;
    }

    public String getStrSettingKey() {
        return strSettingKey;
    }

    public String getStrSettingValue() {
        return strSettingValue;
    }

    /**
     * Reports the active flag as received. It is independent of isBDeleted, so both can be true at
     * once.
     */
    public boolean isBActive() {
        return bActive;
    }

    public boolean isBDeleted() {
        return bDeleted;
    }

}
