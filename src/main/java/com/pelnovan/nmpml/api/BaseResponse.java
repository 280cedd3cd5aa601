/*
 * Holds the message, row count and success flag that Gson reads from the JSON keys named in each
 * annotation; keys absent from a reply leave the defaults null, 0 and false, so a missing
 * issuccess reads as failure.
 */
package com.pelnovan.nmpml.api;

import com.google.gson.annotations.SerializedName;

public class BaseResponse {
    @SerializedName("message")
    public String message;
    @SerializedName("rowcount")
    public int rowcount;
    @SerializedName("issuccess")
    public boolean issuccess;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getRowcount() {
        return rowcount;
    }

    public void setRowcount(int rowcount) {
        this.rowcount = rowcount;
    }

    public boolean isIssuccess() {
        return issuccess;
    }

    public void setIssuccess(boolean issuccess) {
        this.issuccess = issuccess;
    }
}
