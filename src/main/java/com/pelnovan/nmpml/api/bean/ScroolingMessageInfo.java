/*
 * Gson-mapped record for a message with English and regional text, plus three strings under the
 * AlertPopUp, IsDisplay and status keys, each behind a plain accessor.
 */
package com.pelnovan.nmpml.api.bean;

import com.google.gson.annotations.SerializedName;

public class ScroolingMessageInfo {

    /**
     * Field names keep the capitalised JSON keys; a field can be renamed as long as its annotation
     * stays the same.
     */
    @SerializedName("AlertPopUp")
    public String AlertPopUp;

    /**
     * Kept as a string, not a boolean, so callers compare the text themselves; the values the
     * payload may send are not defined here.
     */
    @SerializedName("IsDisplay")
    public String IsDisplay;

    @SerializedName("MessageInEnglish")
    public String MessageInEnglish;

    @SerializedName("MessageInRegional")
    public String MessageInRegional;

    @SerializedName("status")
    public String status;

    public String getAlertPopUp() {
        return AlertPopUp;
    }

    public void setAlertPopUp(String AlertPopUp) {
        this.AlertPopUp = AlertPopUp;
    }

    public String getIsDisplay() {
        return IsDisplay;
    }

    public void setIsDisplay(String IsDisplay) {
        this.IsDisplay = IsDisplay;
    }

    public String getMessageInEnglish() {
        return MessageInEnglish;
    }

    public void setMessageInEnglish(String MessageInEnglish) {
        this.MessageInEnglish = MessageInEnglish;
    }

    public String getMessageInRegional() {
        return MessageInRegional;
    }

    public void setMessageInRegional(String MessageInRegional) {
        this.MessageInRegional = MessageInRegional;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
