/*
 * Holds a result carrying a success flag, row count, message, exception text and a list of GetOtp
 * entries, each with a device id, device type, mobile number, user id and an updated-data flag.
 * There are no SerializedName annotations, so any Gson mapping goes by the field names. The outer
 * class has getters only, so its values are set by deserialization or by writing the public fields
 * directly.
 */
package com.pelnovan.nmpml.api.bean;

import java.util.ArrayList;

public class GetOtpModal  {

    public boolean issuccess;
    /**
     * A String here, unlike the int rowcount in the other responses.
     */
    public String rowcount;
    /**
     * Starts as an empty list, so getData() is not null on a freshly built object; a JSON "data"
     * of null can still replace it with null.
     */
    public ArrayList<GetOtp> data = new ArrayList<>();
    public String message;
    public String exception;

    public ArrayList<GetOtp> getData() {
        return data;
    }

    public String getException() {
        return exception;
    }

    public String getMessage() {
        return message;
    }

    public String getRowcount() {
        return rowcount;
    }

    public boolean isIssuccess() {
        return issuccess;
    }

    /**
     * A non-static inner class, so code that creates one needs an enclosing instance, as in
     * modal.new GetOtp().
     */
    public class GetOtp{

        public String deviceid;
        /**
         * Primitive boolean, so it defaults to false when not supplied.
         */
        public boolean isupdateddataadded;
        public String mobileno;
        public String userid;
        public String devicetype;

        public String getDeviceid() {
            return deviceid;
        }

        public String getDevicetype() {
            return devicetype;
        }

        public String getMobileno() {
            return mobileno;
        }

        public String getUserid() {
            return userid;
        }

        public boolean isIsupdateddataadded() {
            return isupdateddataadded;
        }

        public void setDeviceid(String deviceid) {
            this.deviceid = deviceid;
        }

        public void setDevicetype(String devicetype) {
            this.devicetype = devicetype;
        }

        public void setIsupdateddataadded(boolean isupdateddataadded) {
            this.isupdateddataadded = isupdateddataadded;
        }

        public void setMobileno(String mobileno) {
            this.mobileno = mobileno;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }
    }
}
