/*
 * Holds an OTP-verification reply: a list of DataItem, an exception and a message typed as Object,
 * a row count and a success flag, read through getters only.
 */
package com.pelnovan.nmpml.api.bean;

import java.util.List;

public class VerifyOtpResponse {

    public List<DataItem> data;

    /**
     * Typed as Object, so whatever value type the reply carries is kept without a fixed class.
     */
    public Object exception;

    public Object message;

    public int rowcount;

    public boolean issuccess;

    public List<DataItem> getData() {
        return data;
    }

    public Object getException() {
        return exception;
    }

    public Object getMessage() {
        return message;
    }

    public int getRowcount() {
        return rowcount;
    }

    public boolean isIssuccess() {
        return issuccess;
    }
}
