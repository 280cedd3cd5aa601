/*
 * Reads an OTP-send reply whose data key holds a list of MobileSentOtpData entries. Each entry
 * carries an email, a mobile number, a message and an int status, bound to JSON keys by Gson.
 */
package com.pelnovan.nmpml.api.bean;

import com.google.gson.annotations.SerializedName;
import com.pelnovan.nmpml.api.BaseResponse;

import java.util.List;

public class MobileSentOtpResponse extends BaseResponse{

    /**
     * Null when the reply lacks the data key; the list may hold any number of entries, including
     * none.
     */
    @SerializedName("data")
    public List<MobileSentOtpData> mobileSentOtpData ;

    public List<MobileSentOtpData> getMobileSentOtpData() {
        return mobileSentOtpData;
    }

    public void setMobileSentOtpData(List<MobileSentOtpData> mobileSentOtpData) {
        this.mobileSentOtpData = mobileSentOtpData;
    }

    public static class MobileSentOtpData {

        @SerializedName("emailid")
        public String emailid;

        @SerializedName("mobileno")
        public String mobileno;

        @SerializedName("message")
        public String message;

        /**
         * status is an int and defaults to 0 when its key is missing, so a 0 cannot be told apart
         * from an absent value.
         */
        @SerializedName("status")
        public int status;

        public String getEmailid() {
            return emailid;
        }

        public String getMessage() {
            return message;
        }

        public String getMobileno() {
            return mobileno;
        }

        public int getStatus() {
            return status;
        }

        public void setEmailid(String emailid) {
            this.emailid = emailid;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setMobileno(String mobileno) {
            this.mobileno = mobileno;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        /**
         * Strings are quoted but status is printed bare; null strings print as 'null'.
         */
        @Override
        public String toString() {
            return "MobileSentOtpData{" +
                    "emailid='" + emailid + '\'' +
                    ", mobileno='" + mobileno + '\'' +
                    ", message='" + message + '\'' +
                    ", status=" + status +
                    '}';
        }
    }
}
