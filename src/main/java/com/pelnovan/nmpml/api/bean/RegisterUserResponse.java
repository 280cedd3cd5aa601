/*
 * Models the reply to user registration: the BaseResponse fields plus a data array of RegisterUser
 * entries, each carrying a result value and an OTP code.
 */
package com.pelnovan.nmpml.api.bean;

import com.google.gson.annotations.SerializedName;
import com.pelnovan.nmpml.api.BaseResponse;

import java.util.List;

public class RegisterUserResponse extends BaseResponse {

    @SerializedName("data")
    public List<RegisterUser> registerUser;

    public List<RegisterUser> getRegisterUser() {
        return registerUser;
    }

    public void setRegisterUser(List<RegisterUser> registerUser) {
        this.registerUser = registerUser;
    }

    public static class RegisterUser {

        /**
         * registerUserId is read from the key result; it is a String, so whatever the server sends
         * there is kept as text.
         */
        @SerializedName("result")
        public String registerUserId;
        @SerializedName("otpcode")
        public String otpcode;

        public String getOtpcode() {
            return otpcode;
        }

        public String getRegisterUserId() {
            return registerUserId;
        }

        public void setOtpcode(String otpcode) {
            this.otpcode = otpcode;
        }

        public void setRegisterUserId(String registerUserId) {
            this.registerUserId = registerUserId;
        }
    }
}
