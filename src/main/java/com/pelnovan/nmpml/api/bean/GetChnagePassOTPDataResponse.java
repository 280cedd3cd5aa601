/*
 * Response for the change-password OTP call, holding a list of ChangePasswordOTPInfo under "data"
 * plus its own exception, issuccess, message and rowcount fields. The overridden getters and
 * setters read and write these subclass fields, so a caller holding this object as a BaseResponse
 * still sees the values Gson placed here. All four scalar values come straight from the JSON;
 * nothing here derives or checks them.
 */
package com.pelnovan.nmpml.api.bean;

import com.google.gson.annotations.SerializedName;
import com.pelnovan.nmpml.api.BaseResponse;

import java.util.List;

public class GetChnagePassOTPDataResponse extends BaseResponse {

    /**
     * Null if the "data" key is missing; an empty JSON array gives an empty list instead.
     */
    @SerializedName("data")
    public List<ChangePasswordOTPInfo> changePasswordOTPInfos;

    @SerializedName("exception")
    public String exception;

    /**
     * Primitive boolean, so an absent or null key leaves false, which reads the same as an
     * explicit failure.
     */
    @SerializedName("issuccess")
    public boolean issuccess;

    @SerializedName("message")
    public String message;

    /**
     * Primitive int, so an absent key leaves 0.
     */
    @SerializedName("rowcount")
    public int rowcount;

    public List<ChangePasswordOTPInfo> getChangePasswordOTPInfos() {
        return changePasswordOTPInfos;
    }

    public String getException() {
        return exception;
    }

    /**
     * Returns this class's message field, the one Gson filled from "message".
     */
    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public int getRowcount() {
        return rowcount;
    }

    @Override
    public boolean isIssuccess() {
        return issuccess;
    }

    public void setChangePasswordOTPInfos(List<ChangePasswordOTPInfo> changePasswordOTPInfos) {
        this.changePasswordOTPInfos = changePasswordOTPInfos;
    }

    public void setException(String exception) {
        this.exception = exception;
    }

    @Override
    public void setIssuccess(boolean issuccess) {
        this.issuccess = issuccess;
    }

    @Override
    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public void setRowcount(int rowcount) {
        this.rowcount = rowcount;
    }


}
