/*
 * Holder for a reply made of a success flag, a row count, a message and a nested data object that
 * carries a token string; the public fields are mirrored by getters and setters.
 */
package com.pelnovan.nmpml.api.bean;

public class AFCSCommonResponse {

    public boolean issuccess;
    public int rowcount;
    public String message;
    public AFCSCommonResponse.AFCSData data;

    public boolean isIssuccess() {
        return issuccess;
    }

    public void setIssuccess(boolean issuccess) {
        this.issuccess = issuccess;
    }

    public int getRowcount() {
        return rowcount;
    }

    public void setRowcount(int rowcount) {
        this.rowcount = rowcount;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public AFCSCommonResponse.AFCSData getData() {
        return data;
    }

    public void setData(AFCSCommonResponse.AFCSData data) {
        this.data = data;
    }

    /**
     * AFCSData is a non-static inner class, so creating one outside a parsed reply needs an
     * enclosing AFCSCommonResponse instance.
     */
    public class AFCSData {

        public String Token;

        public String getToken() {
            return Token;
        }

        public void setToken(String Token) {
            this.Token = Token;
        }
    }
}
