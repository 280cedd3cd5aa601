/*
 * Holds the reply to an OTP send or check in the smart card flows. It turns the numeric result
 * into an OtpConstants.OtpResult value each time getResult is called.
 */
package com.pelnovan.nmpml.api.bean.smart_card_recharge;

import com.google.gson.annotations.SerializedName;
import com.pelnovan.nmpml.constants.OtpConstants;

public class SmartCardSendOtpResponse {

    @SerializedName("result")
    public int result;

    @SerializedName("msg")
    public String message;

    @SerializedName("otpPrefix")
    public String otpPrefix;

    public String getMessage() {
        return message;
    }

    public String getOtpPrefix() {
        return otpPrefix;
    }

    /**
     * Maps 0 to ERROR, 1 to VERIFIED, 2 to EXPIRED and 3 to INCORRECT. Any other code, such as 4
     * or -1, gives UNDEFINED. A reply missing result leaves it 0, which reads as ERROR.
     */
    public OtpConstants.OtpResult getResult() {
        switch (result) {
            case 0:
                return OtpConstants.OtpResult.ERROR;
            case 1:
                return OtpConstants.OtpResult.VERIFIED;
            case 2:
                return OtpConstants.OtpResult.EXPIRED;
            case 3:
                return OtpConstants.OtpResult.INCORRECT;
        }
        return OtpConstants.OtpResult.UNDEFINED;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setOtpPrefix(String otpPrefix) {
        this.otpPrefix = otpPrefix;
    }

    public void setResult(int result) {
        this.result = result;
    }
}
