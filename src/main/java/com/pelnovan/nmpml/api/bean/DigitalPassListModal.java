/*
 * Holds one response that lists digital passes. A status envelope (custom status code, success
 * flag, message, exception text and row count) wraps a list of pass records. Each record is an
 * inner DigitalPassList carrying pass, payment, route, holder and QR details, mostly as strings.
 * Readers go through the envelope's getters to the data list, then through each record's getters.
 * Only the holder's name and mobile number have setters, so all other values arrive by direct
 * assignment to the public fields.
 */
package com.pelnovan.nmpml.api.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class DigitalPassListModal implements Serializable {
    public int customizedstatuscode;
    public boolean issuccess;
    public String message;
    public String exception;
    public int rowcount;
    /**
     * The constructor fills this with an empty list, so getData on a new instance returns an empty
     * list rather than null. Because the field is public, any assignment can still replace it,
     * including with null.
     */
    public ArrayList<DigitalPassList> data;

    public DigitalPassListModal() {
        data = new ArrayList<>();
    }

    public int getCustomizedstatuscode() {
        return customizedstatuscode;
    }

    public ArrayList<DigitalPassList> getData() {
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
     * This is a non-static inner class, so each record is tied to an enclosing
     * DigitalPassListModal instance. Java serialization of a record also writes that enclosing
     * instance.
     */
    public class DigitalPassList implements Serializable {
        public String PassAmount;
        public String PassReferenceNo;
        public String PaymentOrderNo;
        public String QR;
        /**
         * All dates here (server date, issue, activation, expiry) are kept as strings and never
         * parsed in this class, so comparing or formatting them is the caller's job.
         */
        public String dteCurrentServerDate;
        public String dteIssueDate;
        public String dtePassActivationDate;
        public String dtePassExpiryDate;
        public int intAllowedMaxTripsPerDay;
        public int intFrequencyID;
        public int intPassTypeID;
        /**
         * Held as a String despite its prefix, so compare values with equals rather than
         * numerically.
         */
        public String intPassUserID;
        public int intRequestStatusID;
        public int intTotalCountPassUsedToday;
        /**
         * The field and the method isActivationDateStarted share one name. Java keeps fields and
         * methods apart, so both compile.
         */
        public boolean isActivationDateStarted;
        public boolean isExpired;
        public String strFURL;
        public String strFromStation;
        public String strFullName;
        public String strMobileNo;
        public String strPassFrequency;
        public String strPassType;
        public String strPassValidRoutes;
        public String strPassengerCategory;
        public String strPaymentStatus;
        public String strProfileImg;
        public String strSURL;
        public String strServiceType;
        public String strStatus;
        public String strStatusRemarks;
        public String strToStation;

        public String getDteCurrentServerDate() {
            return dteCurrentServerDate;
        }

        public String getDteIssueDate() {
            return dteIssueDate;
        }

        public String getDtePassActivationDate() {
            return dtePassActivationDate;
        }

        public String getDtePassExpiryDate() {
            return dtePassExpiryDate;
        }

        public int getIntAllowedMaxTripsPerDay() {
            return intAllowedMaxTripsPerDay;
        }

        public int getIntFrequencyID() {
            return intFrequencyID;
        }

        public int getIntPassTypeID() {
            return intPassTypeID;
        }

        public String getIntPassUserID() {
            return intPassUserID;
        }

        public int getIntRequestStatusID() {
            return intRequestStatusID;
        }

        public int getIntTotalCountPassUsedToday() {
            return intTotalCountPassUsedToday;
        }

        public boolean isActivationDateStarted() {
            return isActivationDateStarted;
        }

        /**
         * getIsExpired and isExpired both return the same isExpired field, so they always agree.
         */
        public boolean getIsExpired() {
            return isExpired;
        }

        public String getPassAmount() {
            return PassAmount;
        }

        public String getPassReferenceNo() {
            return PassReferenceNo;
        }

        public String getPaymentOrderNo() {
            return PaymentOrderNo;
        }

        public String getQR() {
            return QR;
        }

        public String getStrFURL() {
            return strFURL;
        }

        public String getStrFromStation() {
            return strFromStation;
        }

        public String getStrFullName() {
            return strFullName;
        }

        public String getStrMobileNo() {
            return strMobileNo;
        }

        public String getStrPassFrequency() {
            return strPassFrequency;
        }

        public String getStrPassType() {
            return strPassType;
        }

        public String getStrPassValidRoutes() {
            return strPassValidRoutes;
        }

        public String getStrPassengerCategory() {
            return strPassengerCategory;
        }

        public String getStrPaymentStatus() {
            return strPaymentStatus;
        }

        public String getStrProfileImg() {
            return strProfileImg;
        }

        public String getStrSURL() {
            return strSURL;
        }

        public String getStrServiceType() {
            return strServiceType;
        }

        public String getStrStatus() {
            return strStatus;
        }

        public String getStrStatusRemarks() {
            return strStatusRemarks;
        }

        public String getStrToStation() {
            return strToStation;
        }

        public boolean isExpired() {
            return isExpired;
        }

        /**
         * setStrFullName and setStrMobileNo are the only setters in this record. They let the
         * holder's name and mobile number change after the record is filled.
         */
        public void setStrFullName(String strFullName) {
            this.strFullName = strFullName;
        }

        public void setStrMobileNo(String strMobileNo) {
            this.strMobileNo = strMobileNo;
        }
    }
}
