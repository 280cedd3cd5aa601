/*
 * Collects the details for a new smart card application: applicant identity and address, card type
 * and fees, and the two proof fields. It is filled through setters after the empty constructor. It
 * implements Parcelable so the filled request can be passed between Android components:
 * writeToParcel writes the twenty-two fields in one fixed order, and the Parcel constructor reads
 * them back in that same order. Every field is a String, including ids, amounts and the OTP flag,
 * so no number parsing happens here. Only getDteDOB alters a value on the way out; every other
 * getter returns the stored text.
 */
package com.pelnovan.nmpml.api.bean.smart_card_recharge;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelnovan.nmpml.utils.DateUtils;

public class NewSmartCardRequest implements Parcelable {

    /**
     * Despite int-style names, these stay strings. A field never set stays null, and
     * Parcel.writeString and readString carry that null through unchanged.
     */
    public String intClientID;
    public String intRequestedByUserID;
    public String strFullName;
    public String strMobileNo;
    public String strEmail;
    public String dteDOB;
    public String strGender;
    public String intCountryID;
    public String intStateID;
    public String intCityID;
    public String strAddress;
    public String intPincode;
    public String intIDProofTypeID;
    public String intCardTypeID;
    public String intCardCategoryID;
    public String intCardIssuanceFee;
    public String intInitialTopUpAmount;
    public String intTotalAmountToBePaid;
    public String bOTPVerified;
    public String strIDProof;
    public String strPhotoProof;
    public String intCSPCenterID;

    /**
     * Starts with every field null; callers fill it through the setters before sending or
     * parcelling it.
     */
    public NewSmartCardRequest() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. A field added, removed or moved
     * in one method must change in the other at the same position, or every later field would
     * receive a neighbour's value.
     */
    public NewSmartCardRequest(Parcel in) {
        intClientID = in.readString();
        intRequestedByUserID = in.readString();
        strFullName = in.readString();
        strMobileNo = in.readString();
        strEmail = in.readString();
        dteDOB = in.readString();
        strGender = in.readString();
        intCountryID = in.readString();
        intStateID = in.readString();
        intCityID = in.readString();
        strAddress = in.readString();
        intPincode = in.readString();
        intIDProofTypeID = in.readString();
        intCardTypeID = in.readString();
        intCardCategoryID = in.readString();
        intCardIssuanceFee = in.readString();
        intInitialTopUpAmount = in.readString();
        intTotalAmountToBePaid = in.readString();
        bOTPVerified = in.readString();
        strIDProof = in.readString();
        strPhotoProof = in.readString();
        intCSPCenterID = in.readString();
    }

    /**
     * Android finds this public static CREATOR by name when rebuilding the object from a Parcel.
     * createFromParcel goes through the Parcel constructor, and newArray supplies typed arrays.
     */
    public static final Creator<NewSmartCardRequest> CREATOR = new Creator<NewSmartCardRequest>() {
        @Override
        public NewSmartCardRequest createFromParcel(Parcel in) {
            return new NewSmartCardRequest(in);
        }

        @Override
        public NewSmartCardRequest[] newArray(int size) {
            return new NewSmartCardRequest[size];
        }
    };

    /**
     * Passes the stored date of birth with the patterns dd/MM/yyyy and MM/dd/yyyy to
     * DateUtils.reformatDateOrEmpty and returns that result. The value read here can therefore
     * differ from what setDteDOB stored, while writeToParcel still writes the stored text.
     */
    public String getDteDOB() {
        return DateUtils.reformatDateOrEmpty(dteDOB, "dd/MM/yyyy", "MM/dd/yyyy");
    }

    public String getIntCSPCenterID() {
        return intCSPCenterID;
    }

    public String getIntCardCategoryID() {
        return intCardCategoryID;
    }

    public String getIntCardIssuanceFee() {
        return intCardIssuanceFee;
    }

    public String getIntCardTypeID() {
        return intCardTypeID;
    }

    public String getIntCityID() {
        return intCityID;
    }

    public String getIntClientID() {
        return intClientID;
    }

    public String getIntCountryID() {
        return intCountryID;
    }

    public String getIntIDProofTypeID() {
        return intIDProofTypeID;
    }

    public String getIntInitialTopUpAmount() {
        return intInitialTopUpAmount;
    }

    public String getIntPincode() {
        return intPincode;
    }

    public String getIntRequestedByUserID() {
        return intRequestedByUserID;
    }

    public String getIntStateID() {
        return intStateID;
    }

    public String getIntTotalAmountToBePaid() {
        return intTotalAmountToBePaid;
    }

    public String getStrAddress() {
        return strAddress;
    }

    public String getStrEmail() {
        return strEmail;
    }

    public String getStrFullName() {
        return strFullName;
    }

    public String getStrGender() {
        return strGender;
    }

    public String getStrIDProof() {
        return strIDProof;
    }

    public String getStrMobileNo() {
        return strMobileNo;
    }

    public String getStrPhotoProof() {
        return strPhotoProof;
    }

    /**
     * Returns the OTP flag as text exactly as set; nothing here checks or converts it.
     */
    public String getbOTPVerified() {
        return bOTPVerified;
    }

    /**
     * Stores the date text as given; reformatting happens only later, in getDteDOB.
     */
    public void setDteDOB(String dteDOB) {
        this.dteDOB = dteDOB;
    }

    public void setIntCSPCenterID(String intCSPCenterID) {
        this.intCSPCenterID = intCSPCenterID;
    }

    public void setIntCardCategoryID(String intCardCategoryID) {
        this.intCardCategoryID = intCardCategoryID;
    }

    public void setIntCardIssuanceFee(String intCardIssuanceFee) {
        this.intCardIssuanceFee = intCardIssuanceFee;
    }

    public void setIntCardTypeID(String intCardTypeID) {
        this.intCardTypeID = intCardTypeID;
    }

    public void setIntCityID(String intCityID) {
        this.intCityID = intCityID;
    }

    public void setIntClientID(String intClientID) {
        this.intClientID = intClientID;
    }

    public void setIntCountryID(String intCountryID) {
        this.intCountryID = intCountryID;
    }

    public void setIntIDProofTypeID(String intIDProofTypeID) {
        this.intIDProofTypeID = intIDProofTypeID;
    }

    public void setIntInitialTopUpAmount(String intInitialTopUpAmount) {
        this.intInitialTopUpAmount = intInitialTopUpAmount;
    }

    public void setIntPincode(String intPincode) {
        this.intPincode = intPincode;
    }

    public void setIntRequestedByUserID(String intRequestedByUserID) {
        this.intRequestedByUserID = intRequestedByUserID;
    }

    public void setIntStateID(String intStateID) {
        this.intStateID = intStateID;
    }

    public void setIntTotalAmountToBePaid(String intTotalAmountToBePaid) {
        this.intTotalAmountToBePaid = intTotalAmountToBePaid;
    }

    public void setStrAddress(String strAddress) {
        this.strAddress = strAddress;
    }

    public void setStrEmail(String strEmail) {
        this.strEmail = strEmail;
    }

    public void setStrFullName(String strFullName) {
        this.strFullName = strFullName;
    }

    public void setStrGender(String strGender) {
        this.strGender = strGender;
    }

    public void setStrIDProof(String strIDProof) {
        this.strIDProof = strIDProof;
    }

    public void setStrMobileNo(String strMobileNo) {
        this.strMobileNo = strMobileNo;
    }

    public void setStrPhotoProof(String strPhotoProof) {
        this.strPhotoProof = strPhotoProof;
    }

    public void setbOTPVerified(String bOTPVerified) {
        this.bOTPVerified = bOTPVerified;
    }

    /**
     * Returns 0 because every field is plain text and none is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in the fixed order the Parcel constructor reads them. flags is not used,
     * and dteDOB goes out as stored, not in the form getDteDOB returns.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(intClientID);
        dest.writeString(intRequestedByUserID);
        dest.writeString(strFullName);
        dest.writeString(strMobileNo);
        dest.writeString(strEmail);
        dest.writeString(dteDOB);
        dest.writeString(strGender);
        dest.writeString(intCountryID);
        dest.writeString(intStateID);
        dest.writeString(intCityID);
        dest.writeString(strAddress);
        dest.writeString(intPincode);
        dest.writeString(intIDProofTypeID);
        dest.writeString(intCardTypeID);
        dest.writeString(intCardCategoryID);
        dest.writeString(intCardIssuanceFee);
        dest.writeString(intInitialTopUpAmount);
        dest.writeString(intTotalAmountToBePaid);
        dest.writeString(bOTPVerified);
        dest.writeString(strIDProof);
        dest.writeString(strPhotoProof);
        dest.writeString(intCSPCenterID);
    }
}
