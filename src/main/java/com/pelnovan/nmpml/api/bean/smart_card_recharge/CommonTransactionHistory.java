/*
 * Holds one smart card transaction parsed by Gson, either a ticket tap or a card top-up, in a
 * single shape so both kinds can sit together in an expandable list as ExpandableGroup items. The
 * kind is worked out on demand from whether intTopupUserID arrived. The date used for ordering
 * comes from whichever of two date keys the JSON carried. compareTo parses that date text with
 * DateUtils.dateTimeFormat and orders records newest first, so sorting a mixed list puts the
 * latest transaction on top.
 */
package com.pelnovan.nmpml.api.bean.smart_card_recharge;

import android.os.Parcel;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.pelnovan.nmpml.expandable_recyclerView.models.ExpandableGroup;
import com.pelnovan.nmpml.utils.DateUtils;

import java.text.ParseException;
import java.util.Date;

public class CommonTransactionHistory extends ExpandableGroup implements Comparable<CommonTransactionHistory> {

    @Keep
    public enum TransactionType {
        TICKET_TRANSACTION(10),
        TOP_UP_TRANSACTION(11);

        public int type;

        TransactionType(int type) {
            this.type = type;
        }

        public int getType() {
            return this.type;
        }
    }

    /**
     * Hands the parcel to ExpandableGroup and reads nothing declared in this class, so these
     * fields start at their defaults.
     */
    public CommonTransactionHistory(Parcel in) {
        super(in);
    }

    @SerializedName("intTripNo")
    public int intTripNo;

    @SerializedName("dttemp")
    public String dttemp;

    /**
     * Top-up records send dteCardToppedUpDate and ticket records send dteTappedOn. Gson fills this
     * one field from either key, which lets compareTo order both kinds by the same text.
     */
    @SerializedName(value = "dteCardToppedUpDate", alternate = {"dteTappedOn"})
    public String transactionDate;

    @SerializedName("strStationName")
    public String strStationName;

    @SerializedName("strRouteName")
    public String strRouteName;

    @SerializedName("strRouteNo")
    public String strRouteNo;

    @SerializedName("intTransactionAmount")
    public int intTransactionAmount;

    @SerializedName("strWayBillNo")
    public String strWayBillNo;

    @SerializedName("intPrevCardBalance")
    public int intPrevCardBalance;

    @SerializedName("intNewCardBalance")
    public float intNewCardBalance;

    @SerializedName("dteCardValidityOld")
    public String dteCardValidityOld;

    @SerializedName("dteCardValidityNew")
    public String dteCardValidityNew;

    @SerializedName("strVehicleRegNo")
    public Object strVehicleRegNo;

    @SerializedName("intDeviceID")
    public int intDeviceID;

    @SerializedName("strDeviceNo")
    public String strDeviceNo;

    @SerializedName("strShortCode")
    public String strShortCode;

    @SerializedName("fromStation")
    public String fromStation;

    @SerializedName("toStation")
    public String toStation;

    @SerializedName("strTransactionReferenceNo")
    public String strTransactionReferenceNo;

    @SerializedName("intCardID")
    public int intCardID;

    @SerializedName("strCardNo")
    public String strCardNo;

    @SerializedName("strCardUID")
    public String strCardUID;

    @SerializedName("strTopupReferenceNo")
    public String strTopupReferenceNo;

    @SerializedName("intTopupAmount")
    public int intTopupAmount;

    @SerializedName("intAmountToBeAdded")
    public int intAmountToBeAdded;

    @SerializedName("strTopupBy")
    public String strTopupBy;

    @SerializedName("strDescription")
    public String strDescription;

    @SerializedName("dteServiceDate")
    public String dteServiceDate;

    /**
     * Boxed Integer, so a missing key stays null rather than 0; getTransactionType uses that null
     * to tell a ticket from a top-up.
     */
    @SerializedName("intTopupUserID")
    public Integer intTopupUserID;

    @SerializedName("strStatus")
    public String strStatus;

    public TransactionType transactionType;

    public String getDteCardValidityNew() {
        return dteCardValidityNew;
    }

    public String getDteCardValidityOld() {
        return dteCardValidityOld;
    }

    public String getDteServiceDate() {
        return dteServiceDate;
    }

    public String getDttemp() {
        return dttemp;
    }

    public String getFromStation() {
        return fromStation;
    }

    public int getIntAmountToBeAdded() {
        return intAmountToBeAdded;
    }

    public int getIntCardID() {
        return intCardID;
    }

    public int getIntDeviceID() {
        return intDeviceID;
    }

    public float getIntNewCardBalance() {
        return intNewCardBalance;
    }

    public int getIntPrevCardBalance() {
        return intPrevCardBalance;
    }

    public int getIntTopupAmount() {
        return intTopupAmount;
    }

    public int getIntTopupUserID() {
        return intTopupUserID;
    }

    public int getIntTransactionAmount() {
        return intTransactionAmount;
    }

    public int getIntTripNo() {
        return intTripNo;
    }

    public String getStrCardNo() {
        return strCardNo;
    }

    public String getStrCardUID() {
        return strCardUID;
    }

    public String getStrDescription() {
        return strDescription;
    }

    public String getStrDeviceNo() {
        return strDeviceNo;
    }

    public String getStrRouteName() {
        return strRouteName;
    }

    public String getStrRouteNo() {
        return strRouteNo;
    }

    public String getStrShortCode() {
        return strShortCode;
    }

    public String getStrStationName() {
        return strStationName;
    }

    public String getStrStatus() {
        return strStatus;
    }

    public String getStrTopupBy() {
        return strTopupBy;
    }

    public String getStrTopupReferenceNo() {
        return strTopupReferenceNo;
    }

    public String getStrTransactionReferenceNo() {
        return strTransactionReferenceNo;
    }

    public Object getStrVehicleRegNo() {
        return strVehicleRegNo;
    }

    public String getStrWayBillNo() {
        return strWayBillNo;
    }

    public String getToStation() {
        return toStation;
    }

    public String getTransactionDate() {
        return transactionDate;
    }

    /**
     * Derives the kind on each call from intTopupUserID: any non-null value, even 0, gives
     * TOP_UP_TRANSACTION, and null gives TICKET_TRANSACTION.
     */
    public TransactionType getTransactionType() {
        if (intTopupUserID != null) {
            return TransactionType.TOP_UP_TRANSACTION;
        }
        return TransactionType.TICKET_TRANSACTION;
    }

    @Override
    public String toString() {
        return super.toString();
    }

    /**
     * Orders by parsed transactionDate in descending time. If this record is later than o the
     * result is -1, so an ascending sort puts it first; if it is earlier the result is 1; equal
     * instants give 0.
     */
    @Override
    public int compareTo(CommonTransactionHistory o) {
        int compare = 0;
        // A ParseException from either date leaves compare at 0, so a record whose date text does
        // not match the format counts as equal to the one it is compared with; the stack trace is
        // printed and sorting goes on.
        try {
            Date tappedOnDate = DateUtils.dateTimeFormat.parse(this.transactionDate);
            Date topUpOnDate = DateUtils.dateTimeFormat.parse(o.transactionDate);
            // Example: this at 10:30 and o at 09:15 on the same day makes tappedOnDate.after true,
            // so compare becomes -1 and this record sorts ahead of o.
            if (tappedOnDate != null && tappedOnDate.after(topUpOnDate)) {
                compare = -1;
            } else if (tappedOnDate != null && tappedOnDate.before(topUpOnDate)) {
                compare = 1;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return compare;
    }
}
