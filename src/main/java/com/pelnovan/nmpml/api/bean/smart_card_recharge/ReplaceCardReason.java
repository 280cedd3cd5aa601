/*
 * Describes one reason a smart card may be replaced, parsed from JSON. It is parcelable, so a
 * chosen reason can be passed between Android components. writeToParcel and the Parcel constructor
 * handle the same eight fields in the same order, with the two booleans sent as single bytes.
 */
package com.pelnovan.nmpml.api.bean.smart_card_recharge;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ReplaceCardReason implements Parcelable {

    @SerializedName("strDescription")
    public String strDescription;

    /**
     * bDeleted and bActive are separate flags from the JSON; nothing here combines them or filters
     * on them.
     */
    @SerializedName("bDeleted")
    public boolean bDeleted;

    @SerializedName("strReasonName")
    public String strReasonName;

    @SerializedName("intCreatedBy")
    public int intCreatedBy;

    @SerializedName("intClientID")
    public int intClientID;

    @SerializedName("intReasonReplacementID")
    public int intReasonReplacementID;

    @SerializedName("bActive")
    public boolean bActive;

    @SerializedName("intModifiedBy")
    public int intModifiedBy;

    /**
     * Mirrors writeToParcel field for field. A byte of 0 reads as false and any other byte as
     * true, matching the 1 or 0 written out.
     */
    public ReplaceCardReason(Parcel in) {
        strDescription = in.readString();
        bDeleted = in.readByte() != 0;
        strReasonName = in.readString();
        intCreatedBy = in.readInt();
        intClientID = in.readInt();
        intReasonReplacementID = in.readInt();
        bActive = in.readByte() != 0;
        intModifiedBy = in.readInt();
    }

    /**
     * Looked up by name when Android rebuilds the reason from a Parcel; it always goes through the
     * Parcel constructor.
     */
    public static final Creator<ReplaceCardReason> CREATOR = new Creator<ReplaceCardReason>() {
        @Override
        public ReplaceCardReason createFromParcel(Parcel in) {
            return new ReplaceCardReason(in);
        }

        @Override
        public ReplaceCardReason[] newArray(int size) {
            return new ReplaceCardReason[size];
        }
    };

    public int getIntClientID() {
        return intClientID;
    }

    public int getIntCreatedBy() {
        return intCreatedBy;
    }

    public int getIntModifiedBy() {
        return intModifiedBy;
    }

    public int getIntReasonReplacementID() {
        return intReasonReplacementID;
    }

    public String getStrDescription() {
        return strDescription;
    }

    public String getStrReasonName() {
        return strReasonName;
    }

    public boolean isBActive() {
        return bActive;
    }

    public boolean isBDeleted() {
        return bDeleted;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each flag goes out as byte 1 for true and 0 for false. The order here must stay aligned with
     * the Parcel constructor, or later ints would be read into the wrong fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(strDescription);
        dest.writeByte((byte) (bDeleted ? 1 : 0));
        dest.writeString(strReasonName);
        dest.writeInt(intCreatedBy);
        dest.writeInt(intClientID);
        dest.writeInt(intReasonReplacementID);
        dest.writeByte((byte) (bActive ? 1 : 0));
        dest.writeInt(intModifiedBy);
    }
}
