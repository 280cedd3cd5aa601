/*
 * Reply envelope for a ticket purchase. issuccess, message, exception, rowcount and
 * customizedstatuscode give the outcome. data carries the payment hash codes, the success and
 * failure URLs, the transaction ID and the ticket QR value. Only getters exist.
 */
package com.pelnovan.nmpml.api.bean;

public class InsertPurchaseTicketResponseModal {

    public int rowcount;
    public String message;
    /**
     * The status code is an int and stays 0 when the reply does not supply it.
     */
    public int customizedstatuscode;
    /**
     * data starts as an empty object, so getData() is non-null unless null is written over it.
     */
    public InsertPurchaseTicketResponse data = new InsertPurchaseTicketResponse();
    public String exception;
    public boolean issuccess;

    public int getRowcount() {
        return rowcount;
    }

    public String getMessage() {
        return message;
    }

    public int getCustomizedstatuscode() {
        return customizedstatuscode;
    }

    public InsertPurchaseTicketResponse getData() {
        return data;
    }

    public String getException() {
        return exception;
    }

    public boolean isIssuccess() {
        return issuccess;
    }

    /**
     * This is a non-static inner class, so constructing it with new needs an enclosing response
     * instance, for example response.new InsertPurchaseTicketResponse().
     */
    public class InsertPurchaseTicketResponse {
        public String strPaymentHashCode;
        public String strPaymentDetailsHashCode;
        public String strVasHashCode;
        public String strSURL;
        public String strFURL;
        public String TransactionID;
        public String TicketQR;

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

        public String getTransactionID() {
            return TransactionID;
        }

        public String getTicketQR() {
            return TicketQR;
        }
    }

}
