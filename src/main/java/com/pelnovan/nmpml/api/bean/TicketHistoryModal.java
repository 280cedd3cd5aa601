/*
 * Holds a ticket history response: a list of TicketHistoryData rows plus message, row count,
 * success flag, status code and exception text. There are only getters, so values reach it through
 * the public fields, and each row is an inner class tied to its enclosing response. No field
 * carries SerializedName, so any name-based JSON mapping must match the Java field names exactly,
 * including mixed case such as TOTAL_FARE and strRFU.
 */
package com.pelnovan.nmpml.api.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class TicketHistoryModal {

    /**
     * Starts as an empty list, so a freshly built response reports no rows instead of null; a
     * mapper that writes null into the field replaces it.
     */
    public ArrayList<TicketHistoryData> data = new ArrayList<>();
    public String message;
    /**
     * rowcount is held separately from data, and nothing here keeps it equal to data.size().
     */
    public int rowcount;
    public boolean issuccess;
    public int customizedstatuscode;
    public String exception;

    public int getCustomizedstatuscode() {
        return customizedstatuscode;
    }

    public ArrayList<TicketHistoryData> getData() {
        return data;
    }

    public String getException() {
        return exception;
    }

    public String getMessage() {
        return message;
    }

    public int getRowcount() {
        return rowcount;
    }

    public boolean isIssuccess() {
        return issuccess;
    }

    /**
     * Non-static inner class: each row holds a hidden reference to its outer TicketHistoryModal,
     * and creating one with new needs an existing outer instance, as in modal.new
     * TicketHistoryData().
     */
    public class TicketHistoryData implements Serializable {
        public String BusType;
        public String ErrorCode;
        public String strTransactionCode;
        public String strPassConfigID;
        public String strPaymentStatus;
        public String strPrefixTransactionType;
        public String strRFU;
        public String TicketCategoryID;
        public String TicketCategory;
        /**
         * TOTAL_FARE is a double, so sums of many fares can carry binary rounding error; quantity,
         * ids and category are text.
         */
        public double TOTAL_FARE;
        public String TicketQR;
        public String TicketQty;
        /**
         * Each date is held twice, plain and with a 24 suffix, both as raw text that this class
         * never parses.
         */
        public String Transaction_Date;
        public String MESSAGE;
        public String Transaction_Date24;
        public String From_Station;
        public String From_StationId;
        public String To_Station;
        public String To_StationId;
        public String RouteName;
        public String RouteNo;
        public String ServiceTypeId;
        /**
         * bUsed and IsExpired are ints rather than booleans and read 0 when never set.
         */
        public int bUsed;
        public int IsExpired;
        public String dtExpiryDate24;
        public String dtExpiryDate;
        public String intMOTransactionID;

        public int getbUsed() {
            return bUsed;
        }

        public String getBusType() {
            return BusType;
        }

        public String getDtExpiryDate() {
            return dtExpiryDate;
        }

        public String getDtExpiryDate24() {
            return dtExpiryDate24;
        }

        public String getErrorCode() {
            return ErrorCode;
        }

        public String getFrom_Station() {
            return From_Station;
        }

        public String getFrom_StationId() {
            return From_StationId;
        }

        public String getIntMOTransactionID() {
            return intMOTransactionID;
        }

        public int getIsExpired() {
            return IsExpired;
        }

        public String getMESSAGE() {
            return MESSAGE;
        }

        public String getRouteName() {
            return RouteName;
        }

        public String getRouteNo() {
            return RouteNo;
        }

        public String getServiceTypeId() {
            return ServiceTypeId;
        }

        public String getStrPassConfigID() {
            return strPassConfigID;
        }

        public String getStrPaymentStatus() {
            return strPaymentStatus;
        }

        public String getStrPrefixTransactionType() {
            return strPrefixTransactionType;
        }

        public String getStrRFU() {
            return strRFU;
        }

        public String getStrTransactionCode() {
            return strTransactionCode;
        }

        public double getTOTAL_FARE() {
            return TOTAL_FARE;
        }

        public String getTicketCategory() {
            return TicketCategory;
        }

        public String getTicketCategoryID() {
            return TicketCategoryID;
        }

        public String getTicketQR() {
            return TicketQR;
        }

        public String getTicketQty() {
            return TicketQty;
        }

        public String getTo_Station() {
            return To_Station;
        }

        public String getTo_StationId() {
            return To_StationId;
        }

        public String getTransaction_Date() {
            return Transaction_Date;
        }

        public String getTransaction_Date24() {
            return Transaction_Date24;
        }
    }
}
