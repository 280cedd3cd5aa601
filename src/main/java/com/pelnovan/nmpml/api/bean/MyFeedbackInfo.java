/*
 * Maps one feedback record from JSON, with each field bound by SerializedName to a key spelled the
 * same as the field name. Values are held exactly as sent, with plain getters and setters and no
 * parsing.
 */
package com.pelnovan.nmpml.api.bean;

import com.google.gson.annotations.SerializedName;

public class MyFeedbackInfo {

    @SerializedName("userId")
    public int userId;

    /**
     * srNo is a String, not a number, so sorting by it compares text: "10" sorts before "9".
     */
    @SerializedName("srNo")
    public String srNo;

    /**
     * feedbackDT and feedbackDateTime come from two separate keys and are kept as unparsed text;
     * neither is derived from the other.
     */
    @SerializedName("feedbackDT")
    public String feedbackDT;

    @SerializedName("feedbackType")
    public String feedbackType;

    @SerializedName("mobileNo")
    public String mobileNo;

    @SerializedName("serviceNo")
    public String serviceNo;

    @SerializedName("feedbackDateTime")
    public String feedbackDateTime;

    /**
     * status is text, so comparisons must use equals, not ==.
     */
    @SerializedName("status")
    public String status;

    /**
     * Stored as given; it stays null when the record has no imageUrl key.
     */
    @SerializedName("imageUrl")
    public String imageUrl;

    @SerializedName("feedbackDes")
    public String feedbackDes;

    public String getFeedbackDT() {
        return feedbackDT;
    }

    public String getFeedbackDateTime() {
        return feedbackDateTime;
    }

    public String getFeedbackDes() {
        return feedbackDes;
    }

    public String getFeedbackType() {
        return feedbackType;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getServiceNo() {
        return serviceNo;
    }

    public String getSrNo() {
        return srNo;
    }

    public String getStatus() {
        return status;
    }

    public int getUserId() {
        return userId;
    }

    public void setFeedbackDT(String feedbackDT) {
        this.feedbackDT = feedbackDT;
    }

    public void setFeedbackDateTime(String feedbackDateTime) {
        this.feedbackDateTime = feedbackDateTime;
    }

    public void setFeedbackDes(String feedbackDes) {
        this.feedbackDes = feedbackDes;
    }

    public void setFeedbackType(String feedbackType) {
        this.feedbackType = feedbackType;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setServiceNo(String serviceNo) {
        this.serviceNo = serviceNo;
    }

    public void setSrNo(String srNo) {
        this.srNo = srNo;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
