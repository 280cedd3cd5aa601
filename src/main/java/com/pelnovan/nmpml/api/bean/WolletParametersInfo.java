/*
 * A Serializable bundle of payment-request parameters, each held as a String: amount, access code,
 * merchant id, order id, currency, a response value, and redirect and cancel URLs. The plain
 * fields carry no serialization annotations and are reachable directly or through getters and
 * setters. toString renders every field for logging or inspection.
 */
package com.pelnovan.nmpml.api.bean;

import java.io.Serializable;

public class WolletParametersInfo implements Serializable {
    //===========================================================
    // Fields
    //===========================================================
    public String amount;
    /**
     * Stored exactly as given. This class never checks, formats or combines any of the values.
     */
    public String accessCode;

    public String merchantId;
    public String orderId;
    public String currency;
    /**
     * Its accessors are spelled getvResponse and setvResponse with a lowercase v, and callers must
     * use that exact spelling.
     */
    public String vResponse;
    public String redirectUrl;
    public String cancelUrl;


    //===========================================================
    // Constructor
    //===========================================================

    public WolletParametersInfo() {
    }


    //===========================================================
    // Getter & Setter
    //===========================================================
    public String getAccessCode() {
        return accessCode;
    }

    /**
     * The amount is text, so no numeric parsing or range check happens here. Whatever string was
     * set is returned as is.
     */
    public String getAmount() {
        return amount;
    }

    public String getCancelUrl() {
        return cancelUrl;
    }

    public String getCurrency() {
        return currency;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    /**
     * Returns the raw vResponse string. Bean tools that read this getter name see the property as
     * "vResponse".
     */
    public String getvResponse() {
        return vResponse;
    }

    public void setAccessCode(String accessCode) {
        this.accessCode = accessCode;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCancelUrl(String cancelUrl) {
        this.cancelUrl = cancelUrl;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public void setvResponse(String vResponse) {
        this.vResponse = vResponse;
    }

    @Override
    public String toString() {
        // Lists all eight fields in declaration order, each wrapped in single quotes. A null field
        // prints as 'null', so amount=null gives amount='null'.
        return "WolletParametersInfo{" +
                "amount='" + amount + '\'' +
                ", accessCode='" + accessCode + '\'' +
                ", merchantId='" + merchantId + '\'' +
                ", orderId='" + orderId + '\'' +
                ", currency='" + currency + '\'' +
                ", vResponse='" + vResponse + '\'' +
                ", redirectUrl='" + redirectUrl + '\'' +
                ", cancelUrl='" + cancelUrl + '\'' +
                '}';
    }
}
