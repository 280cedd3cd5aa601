/*
 * Holds one card's details: top-up and issue amounts, the current balance, ids, category, status,
 * validity and issue dates, holder and ID-proof details, a blocked flag and the server's current
 * date. Gson fills it from JSON, and it can also be written to and rebuilt from an Android Parcel.
 * The Parcel constructor and writeToParcel handle the same 21 values in one fixed order and must
 * change together. If a field is added, it must go into both at the same position, or every value
 * read after it shifts into the wrong field. Getters, and setters for every field except
 * currentServerDate, expose the state alongside the public fields.
 */
package com.pelnovan.nmpml.api.bean.smart_card_recharge;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CardDetailsResponse implements Parcelable {


    //===========================================================
    // Fields
    //===========================================================

    @SerializedName("intLastTopUpAmount")
    public int intLastTopUpAmount;

    /**
     * The category id is held only as a number here. strCardCategory carries its name separately.
     */
    @SerializedName("intCardCategoryID")
    public int intCardCategoryID;

    @SerializedName("intCardUserDetailID")
    public int intCardUserDetailID;

    @SerializedName("intCardIssueAmount")
    public int intCardIssueAmount;

    /**
     * The hard and soft validity dates, like every other date here, are the server's raw strings.
     * Nothing in this class parses or compares them.
     */
    @SerializedName("dteCardHardValidity")
    public String dteCardHardValidity;

    @SerializedName("strCardCategory")
    public String strCardCategory;

    /**
     * The balance is an int, so it holds whole units only. A missing key gives 0, which looks the
     * same as an empty card.
     */
    @SerializedName("currentBalance")
    public int currentBalance;

    @SerializedName("strCardUID")
    public String strCardUID;

    /**
     * The blocked state is a JSON boolean. In a parcel it travels as a single byte.
     */
    @SerializedName("bBlocked")
    public boolean bBlocked;

    @SerializedName("strCardNo")
    public String strCardNo;

    @SerializedName("dteCardIssuedDate")
    public String dteCardIssuedDate;

    @SerializedName("strIDProofType")
    public String strIDProofType;

    @SerializedName("strCardStatus")
    public String strCardStatus;

    @SerializedName("dteDateOfBirth")
    public String dteDateOfBirth;

    @SerializedName("strIDProofNo")
    public String strIDProofNo;

    @SerializedName("strEmailID")
    public String strEmailID;

    @SerializedName("dteCardSoftValidity")
    public String dteCardSoftValidity;

    @SerializedName("intCardID")
    public int intCardID;

    @SerializedName("strCardHolderName")
    public String strCardHolderName;

    @SerializedName("strPhoneNo")
    public String strPhoneNo;

    /**
     * The server's date is kept so it can be compared with the validity dates. This class does no
     * such comparison itself.
     */
    @SerializedName("currentServerDate")
    public String currentServerDate;


    //===========================================================
    // Constructor
    //===========================================================

    public CardDetailsResponse(Parcel in) {
        // Reads in exactly the order writeToParcel writes: four ints first, then the strings, ints
        // and byte interleaved as they were written.
        intLastTopUpAmount = in.readInt();
        intCardCategoryID = in.readInt();
        intCardUserDetailID = in.readInt();
        intCardIssueAmount = in.readInt();
        dteCardHardValidity = in.readString();
        strCardCategory = in.readString();
        currentBalance = in.readInt();
        strCardUID = in.readString();
        // A nonzero byte reads back as true. This matches the 1 or 0 written for bBlocked, so true
        // becomes 1 and comes back as true.
        bBlocked = in.readByte() != 0;
        // Strings that were null when written read back as null, so null fields survive the round
        // trip.
        strCardNo = in.readString();
        dteCardIssuedDate = in.readString();
        strIDProofType = in.readString();
        strCardStatus = in.readString();
        dteDateOfBirth = in.readString();
        strIDProofNo = in.readString();
        strEmailID = in.readString();
        dteCardSoftValidity = in.readString();
        intCardID = in.readInt();
        strCardHolderName = in.readString();
        strPhoneNo = in.readString();
        // This is the 21st and last value read. It pairs with the final writeString in
        // writeToParcel.
        currentServerDate = in.readString();
    }


    //===========================================================
    // Getter & Setter
    //===========================================================

    public int getCurrentBalance() {
        // Returns the balance as parsed or as last set. Nothing here refreshes it.
        return currentBalance;
    }

    /**
     * This is the only accessor for currentServerDate. There is no matching setter.
     */
    public String getCurrentServerDate() {
        return currentServerDate;
    }

    public String getDteCardHardValidity() {
        return dteCardHardValidity;
    }

    public String getDteCardIssuedDate() {
        return dteCardIssuedDate;
    }

    public String getDteCardSoftValidity() {
        return dteCardSoftValidity;
    }

    public String getDteDateOfBirth() {
        return dteDateOfBirth;
    }

    public int getIntCardCategoryID() {
        return intCardCategoryID;
    }

    public int getIntCardID() {
        return intCardID;
    }

    public int getIntCardIssueAmount() {
        return intCardIssueAmount;
    }

    public int getIntCardUserDetailID() {
        return intCardUserDetailID;
    }

    public int getIntLastTopUpAmount() {
        return intLastTopUpAmount;
    }

    public String getStrCardCategory() {
        return strCardCategory;
    }

    public String getStrCardHolderName() {
        return strCardHolderName;
    }

    public String getStrCardNo() {
        return strCardNo;
    }

    public String getStrCardStatus() {
        return strCardStatus;
    }

    public String getStrCardUID() {
        return strCardUID;
    }

    public String getStrEmailID() {
        return strEmailID;
    }

    public String getStrIDProofNo() {
        return strIDProofNo;
    }

    public String getStrIDProofType() {
        return strIDProofType;
    }

    public String getStrPhoneNo() {
        return strPhoneNo;
    }

    public boolean isBBlocked() {
        return bBlocked;
    }

    /**
     * Only this object's field changes. A parcel written earlier keeps the old value.
     */
    public void setBBlocked(boolean bBlocked) {
        this.bBlocked = bBlocked;
    }

    /**
     * Setting the balance does not touch intLastTopUpAmount or any other amount field.
     */
    public void setCurrentBalance(int currentBalance) {
        this.currentBalance = currentBalance;
    }

    public void setDteCardHardValidity(String dteCardHardValidity) {
        this.dteCardHardValidity = dteCardHardValidity;
    }

    public void setDteCardIssuedDate(String dteCardIssuedDate) {
        this.dteCardIssuedDate = dteCardIssuedDate;
    }

    public void setDteCardSoftValidity(String dteCardSoftValidity) {
        this.dteCardSoftValidity = dteCardSoftValidity;
    }

    public void setDteDateOfBirth(String dteDateOfBirth) {
        this.dteDateOfBirth = dteDateOfBirth;
    }

    public void setIntCardCategoryID(int intCardCategoryID) {
        this.intCardCategoryID = intCardCategoryID;
    }

    public void setIntCardID(int intCardID) {
        this.intCardID = intCardID;
    }

    public void setIntCardIssueAmount(int intCardIssueAmount) {
        this.intCardIssueAmount = intCardIssueAmount;
    }

    public void setIntCardUserDetailID(int intCardUserDetailID) {
        this.intCardUserDetailID = intCardUserDetailID;
    }

    public void setIntLastTopUpAmount(int intLastTopUpAmount) {
        this.intLastTopUpAmount = intLastTopUpAmount;
    }

    public void setStrCardCategory(String strCardCategory) {
        this.strCardCategory = strCardCategory;
    }

    public void setStrCardHolderName(String strCardHolderName) {
        this.strCardHolderName = strCardHolderName;
    }

    public void setStrCardNo(String strCardNo) {
        this.strCardNo = strCardNo;
    }

    public void setStrCardStatus(String strCardStatus) {
        this.strCardStatus = strCardStatus;
    }

    public void setStrCardUID(String strCardUID) {
        this.strCardUID = strCardUID;
    }

    public void setStrEmailID(String strEmailID) {
        this.strEmailID = strEmailID;
    }

    public void setStrIDProofNo(String strIDProofNo) {
        this.strIDProofNo = strIDProofNo;
    }

    public void setStrIDProofType(String strIDProofType) {
        this.strIDProofType = strIDProofType;
    }

    public void setStrPhoneNo(String strPhoneNo) {
        this.strPhoneNo = strPhoneNo;
    }


    //===========================================================
    // Methods
    //===========================================================

    @Override
    public String toString() {
        // Prints 19 fields, each quoted. intCardCategoryID and currentServerDate are not included,
        // so the output cannot show them.
        return "GetCardHistoryResponse{"
                + "intLastTopUpAmount = '" + intLastTopUpAmount + '\'' +
                ",intCardUserDetailID = '" + intCardUserDetailID + '\'' +
                ",intCardIssueAmount = '" + intCardIssueAmount + '\'' +
                ",dteCardHardValidity = '" + dteCardHardValidity + '\'' +
                ",strCardCategory = '" + strCardCategory + '\'' +
                ",currentBalance = '" + currentBalance + '\'' +
                ",strCardUID = '" + strCardUID + '\'' +
                ",bBlocked = '" + bBlocked + '\'' +
                ",strCardNo = '" + strCardNo + '\'' +
                ",dteCardIssuedDate = '" + dteCardIssuedDate + '\'' +
                ",strIDProofType = '" + strIDProofType + '\'' +
                ",strCardStatus = '" + strCardStatus + '\'' +
                ",dteDateOfBirth = '" + dteDateOfBirth + '\'' +
                ",strIDProofNo = '" + strIDProofNo + '\'' +
                ",strEmailID = '" + strEmailID + '\'' +
                ",dteCardSoftValidity = '" + dteCardSoftValidity + '\'' +
                ",intCardID = '" + intCardID + '\'' +
                ",strCardHolderName = '" + strCardHolderName + '\'' +
                ",strPhoneNo = '" + strPhoneNo + '\'' +
                "}";
    }


    //===========================================================
    // Parcel Overrided Methods
    //===========================================================

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are among the contents.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must mirror the constructor's read order one for one. For example,
        // moving currentBalance before strCardCategory here would feed a string slot into an int
        // read there.
        dest.writeInt(intLastTopUpAmount);
        dest.writeInt(intCardCategoryID);
        dest.writeInt(intCardUserDetailID);
        dest.writeInt(intCardIssueAmount);
        dest.writeString(dteCardHardValidity);
        dest.writeString(strCardCategory);
        dest.writeInt(currentBalance);
        dest.writeString(strCardUID);
        // The boolean is written as one byte, 1 for true and 0 for false, because the constructor
        // reads it back with readByte.
        dest.writeByte((byte) (bBlocked ? 1 : 0));
        dest.writeString(strCardNo);
        dest.writeString(dteCardIssuedDate);
        dest.writeString(strIDProofType);
        dest.writeString(strCardStatus);
        dest.writeString(dteDateOfBirth);
        dest.writeString(strIDProofNo);
        dest.writeString(strEmailID);
        dest.writeString(dteCardSoftValidity);
        dest.writeInt(intCardID);
        dest.writeString(strCardHolderName);
        dest.writeString(strPhoneNo);
        // This is the final value written. Removing it would leave the constructor's last
        // readString without data.
        dest.writeString(currentServerDate);
    }

    /**
     * Android finds this public static CREATOR field by name to rebuild instances from a parcel.
     */
    public static final Creator<CardDetailsResponse> CREATOR = new Creator<CardDetailsResponse>() {
        @Override
        public CardDetailsResponse createFromParcel(Parcel in) {
            return new CardDetailsResponse(in);
        }

        @Override
        public CardDetailsResponse[] newArray(int size) {
            // Returns an array of the given size with all slots null.
            return new CardDetailsResponse[size];
        }
    };
}
