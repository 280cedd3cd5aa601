/*
 * Read-only view of an authentication reply: success flag, row count, message, and a nested data
 * object whose Token string the caller reads.
 */
package com.pelnovan.nmpml.api.bean;

public class AuthenticateModal {

    public boolean issuccess;
    public int rowcount;
    public String message;
    public Authenticate data;

    public boolean isIssuccess() {
        return issuccess;
    }

    public int getRowcount() {
        return rowcount;
    }

    public String getMessage() {
        return message;
    }

    public Authenticate getData() {
        return data;
    }

    public class Authenticate {

        public String Token;

        public String getToken() {
            return Token;
        }
    }
}
