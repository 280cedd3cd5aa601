/*
 * Serializable record of one alert contact: name, number, message text and a sent flag. Each field
 * is mapped by @SerializedName to a JSON key of the same name, so renaming a field does not change
 * the wire format. Because it is Serializable, it can be stored whole in a Bundle or an Intent
 * extra.
 */
package com.pelnovan.nmpml.api.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AlertContact implements Serializable {

    @SerializedName("contactName")
    public String contactName;
    @SerializedName("contactNumber")
    public String contactNumber;
    @SerializedName("alertMsg")
    public String alertMsg;
    @SerializedName("sentTo")
    public boolean sentTo;

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public String getAlertMsg() {
        return alertMsg;
    }

    public void setAlertMsg(String alertMsg) {
        this.alertMsg = alertMsg;
    }

    public boolean isSentTo() {
        return sentTo;
    }

    public void setSentTo(boolean sentTo) {
        this.sentTo = sentTo;
    }

    /**
     * Quotes the three strings and prints the flag bare, e.g. AlertContact{contactName='A',
     * contactNumber='1', alertMsg='x', sentTo=true}.
     */
    @Override
    public String toString() {
        return "AlertContact{" +
                "contactName='" + contactName + '\'' +
                ", contactNumber='" + contactNumber + '\'' +
                ", alertMsg='" + alertMsg + '\'' +
                ", sentTo=" + sentTo +
                '}';
    }
}
