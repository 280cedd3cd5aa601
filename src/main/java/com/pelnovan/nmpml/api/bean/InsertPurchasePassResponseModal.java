/*
 * Reply envelope for a pass purchase. issuccess, message, exception and rowcount describe the
 * outcome. data holds the payment hash codes, the success and failure URLs, and one
 * PassDetailsModal per issued pass carrying its reference number, QR value and payment order
 * number. Only getters are offered, so fields are filled by a parser or by direct assignment.
 */
package com.pelnovan.nmpml.api.bean;

import java.util.ArrayList;

public class InsertPurchasePassResponseModal {

    public String message;
    public String exception;
    public int rowcount;
    public boolean issuccess;

    /**
     * data starts as an empty PassHashDetails, so getData() returns an object rather than null
     * unless null is written over it.
     */
    public PassHashDetails data = new PassHashDetails();

    public String getMessage() {
        return message;
    }

    public String getException() {
        return exception;
    }

    public int getRowcount() {
        return rowcount;
    }

    public boolean isIssuccess() {
        return issuccess;
    }

    public PassHashDetails getData() {
        return data;
    }

    /**
     * PassHashDetails and PassDetailsModal are non-static inner classes. Creating one with new
     * needs an enclosing instance, for example response.new PassHashDetails().
     */
    public class PassHashDetails {

        public String strPaymentHashCode;
        public String strPaymentDetailsHashCode;
        public String strVasHashCode;
        public String strSURL;
        public String strFURL;

        /**
         * The pass list starts empty, so a reply without entries still gives a list that can be
         * looped over.
         */
        public ArrayList<PassDetailsModal> PassDetails = new ArrayList<>();

        public String getStrPaymentHashCode() {
            return strPaymentHashCode;
        }

        public String getStrPaymentDetailsHashCode() {
            return strPaymentDetailsHashCode;
        }

        public String getStrVasHashCode() {
            return strVasHashCode;
        }

        public String getStrSURL() {
            return strSURL;
        }

        public String getStrFURL() {
            return strFURL;
        }

        public ArrayList<PassDetailsModal> getPassDetails() {
            return PassDetails;
        }

        public class PassDetailsModal {
            public String PassReferenceNo;
            public String QR;
            public String PaymentOrderNo;

            public String getPassReferenceNo() {
                return PassReferenceNo;
            }

            public String getQR() {
                return QR;
            }

            public String getPaymentOrderNo() {
                return PaymentOrderNo;
            }
        }
    }
}
