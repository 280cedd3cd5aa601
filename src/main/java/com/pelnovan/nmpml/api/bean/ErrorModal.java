/*
 * Holds an error response envelope. Unlike the success models, its data, row count and success
 * flag are all Strings, and it adds an HTTP status code beside the custom one.
 */
package com.pelnovan.nmpml.api.bean;

public class ErrorModal {
    public String message, exception, data, rowcount, issuccess;
    public int customizedstatuscode, httpstatuscode;

    public int getCustomizedstatuscode() {
        return customizedstatuscode;
    }

    public String getData() {
        return data;
    }

    public String getException() {
        return exception;
    }

    public int getHttpstatuscode() {
        return httpstatuscode;
    }

    public String getIssuccess() {
        return issuccess;
    }

    public String getMessage() {
        return message;
    }

    public String getRowcount() {
        return rowcount;
    }
}
