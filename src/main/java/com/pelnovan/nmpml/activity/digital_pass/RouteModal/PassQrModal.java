/*
 * Wraps a result: a success flag, a row count, message and exception text, and a list of PassQr
 * entries, each holding QR and TransactionReferenceNo strings. Fields are public and can be read
 * through getters, but there are no setters.
 */
package com.pelnovan.nmpml.activity.digital_pass.RouteModal;

import java.util.ArrayList;

public class PassQrModal {


    public int rowcount;
    public boolean issuccess;
    public String exception;
    public String message;

    /**
     * Returns the stored list itself, which starts empty rather than null.
     */
    public ArrayList<PassQr> getData() {
        return data;
    }

    public ArrayList<PassQr> data = new ArrayList<>();


    public int getRowcount() {
        return rowcount;
    }

    public boolean isIssuccess() {
        return issuccess;
    }

    public String getException() {
        return exception;
    }

    public String getMessage() {
        return message;
    }

    /**
     * As a non-static inner class, each PassQr holds a reference to an enclosing PassQrModal and
     * cannot be created without one.
     */
    public class PassQr {
        public String QR;
        public String TransactionReferenceNo;

        public String getQR() {
            return QR;
        }

        public String getTransactionReferenceNo() {
            return TransactionReferenceNo;
        }
    }
}
