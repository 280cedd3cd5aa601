/*
 * Holds one payment or ticket transaction as a plain serializable record: stations at both ends
 * with their ids, fare and quantity, dates in two forms, integer status values, and message and
 * error fields. Every field is public and also has a getter and setter that read or write it
 * directly with no checks, so direct field access and the accessors can be used interchangeably.
 * toString renders every field in declaration order.
 */
package com.pelnovan.nmpml.api.bean;

import java.io.Serializable;

/**
 * Implements Serializable with no explicit serialVersionUID, so the runtime computes one from the
 * class shape; adding or removing a field changes it, and instances serialized before the change
 * will no longer read back.
 */
public class PaymentDetails implements Serializable {

    /**
     * Held as a long rather than an int, so ids above 2147483647 fit; the getter and setter also
     * use long, so narrowing to int elsewhere would lose the high bits.
     */
    public long intTransactionMobileID;
    public String fromStation;
    public int fromStationId;
    public String toStation;
    public int toStationId;
    /**
     * Whole-number int; no currency unit or scaling is applied anywhere in this class.
     */
    public int totalFare;
    /**
     * Dates are Strings stored exactly as given; nothing here parses or compares them, so a change
     * of format passes through unnoticed.
     */
    public String transactionDate;
    public String dtExpiryDate;
    /**
     * Second form of the transaction date; it and transactionDate are independent fields and
     * nothing keeps them consistent, and the same holds for the two expiry fields.
     */
    public String transactionDate24;
    public String dtExpiryDate24;
    /**
     * Status values are ints rather than booleans; the class gives no meaning to particular values
     * and accepts any int.
     */
    public int isExpired;
    public int serviceTypeId;
    public String message;
    /**
     * Like every int field here it defaults to 0 until set, while the String fields default to
     * null.
     */
    public int errorCode;
    public String categoryWiseTransaction;
    public int ticketQty;
    /**
     * Its accessors are getbUsed and setbUsed, keeping the lowercase b of the field name.
     */
    public int bUsed;
    public String ticketCategory;
    public String busType;
    public String routeNo;
    public String strPrefixTransactionType;
    public String strPassConfigID;
    public String strRFU;

    public String getBusType() {
        return busType;
    }

    public String getCategoryWiseTransaction() {
        return categoryWiseTransaction;
    }

    public String getDtExpiryDate() {
        return dtExpiryDate;
    }

    public String getDtExpiryDate24() {
        return dtExpiryDate24;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getFromStation() {
        return fromStation;
    }

    public int getFromStationId() {
        return fromStationId;
    }

    public long getIntTransactionMobileID() {
        return intTransactionMobileID;
    }

    public int getIsExpired() {
        return isExpired;
    }

    public String getMessage() {
        return message;
    }

    public String getRouteNo() {
        return routeNo;
    }

    public int getServiceTypeId() {
        return serviceTypeId;
    }

    public String getStrPassConfigID() {
        return strPassConfigID;
    }

    public String getStrPrefixTransactionType() {
        return strPrefixTransactionType;
    }

    public String getStrRFU() {
        return strRFU;
    }

    public String getTicketCategory() {
        return ticketCategory;
    }

    public int getTicketQty() {
        return ticketQty;
    }

    public String getToStation() {
        return toStation;
    }

    public int getToStationId() {
        return toStationId;
    }

    public int getTotalFare() {
        return totalFare;
    }

    public String getTransactionDate() {
        return transactionDate;
    }

    public String getTransactionDate24() {
        return transactionDate24;
    }

    public int getbUsed() {
        return bUsed;
    }

    public void setBusType(String busType) {
        this.busType = busType;
    }

    public void setCategoryWiseTransaction(String categoryWiseTransaction) {
        this.categoryWiseTransaction = categoryWiseTransaction;
    }

    public void setDtExpiryDate(String dtExpiryDate) {
        this.dtExpiryDate = dtExpiryDate;
    }

    public void setDtExpiryDate24(String dtExpiryDate24) {
        this.dtExpiryDate24 = dtExpiryDate24;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setFromStation(String fromStation) {
        this.fromStation = fromStation;
    }

    public void setFromStationId(int fromStationId) {
        this.fromStationId = fromStationId;
    }

    public void setIntTransactionMobileID(long intTransactionMobileID) {
        this.intTransactionMobileID = intTransactionMobileID;
    }

    public void setIsExpired(int isExpired) {
        this.isExpired = isExpired;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setRouteNo(String routeNo) {
        this.routeNo = routeNo;
    }

    public void setServiceTypeId(int serviceTypeId) {
        this.serviceTypeId = serviceTypeId;
    }

    public void setStrPassConfigID(String strPassConfigID) {
        this.strPassConfigID = strPassConfigID;
    }

    public void setStrPrefixTransactionType(String strPrefixTransactionType) {
        this.strPrefixTransactionType = strPrefixTransactionType;
    }

    public void setStrRFU(String strRFU) {
        this.strRFU = strRFU;
    }

    public void setTicketCategory(String ticketCategory) {
        this.ticketCategory = ticketCategory;
    }

    public void setTicketQty(int ticketQty) {
        this.ticketQty = ticketQty;
    }

    public void setToStation(String toStation) {
        this.toStation = toStation;
    }

    public void setToStationId(int toStationId) {
        this.toStationId = toStationId;
    }

    public void setTotalFare(int totalFare) {
        this.totalFare = totalFare;
    }

    public void setTransactionDate(String transactionDate) {
        this.transactionDate = transactionDate;
    }

    public void setTransactionDate24(String transactionDate24) {
        this.transactionDate24 = transactionDate24;
    }

    public void setbUsed(int bUsed) {
        this.bUsed = bUsed;
    }

    @Override
    public String toString() {
        // Builds one line in field declaration order; String values are wrapped in single quotes
        // while numbers are not, and a null String appends as the text null. For example,
        // toStation null, toStationId never set and totalFare 150 yield toStation='null',
        // toStationId=0, totalFare=150.
        final StringBuilder sb = new StringBuilder("PaymentDetails{");
        sb.append("intTransactionMobileID=").append(intTransactionMobileID);
        sb.append(", fromStation='").append(fromStation).append('\'');
        sb.append(", fromStationId=").append(fromStationId);
        sb.append(", toStation='").append(toStation).append('\'');
        sb.append(", toStationId=").append(toStationId);
        sb.append(", totalFare=").append(totalFare);
        sb.append(", transactionDate='").append(transactionDate).append('\'');
        sb.append(", dtExpiryDate='").append(dtExpiryDate).append('\'');
        sb.append(", transactionDate24='").append(transactionDate24).append('\'');
        sb.append(", dtExpiryDate24='").append(dtExpiryDate24).append('\'');
        sb.append(", isExpired=").append(isExpired);
        sb.append(", serviceTypeId=").append(serviceTypeId);
        sb.append(", message='").append(message).append('\'');
        sb.append(", errorCode=").append(errorCode);
        sb.append(", categoryWiseTransaction='").append(categoryWiseTransaction).append('\'');
        sb.append(", ticketQty=").append(ticketQty);
        sb.append(", bUsed=").append(bUsed);
        sb.append(", ticketCategory='").append(ticketCategory).append('\'');
        sb.append(", busType='").append(busType).append('\'');
        sb.append(", routeNo='").append(routeNo).append('\'');
        sb.append(", strPrefixTransactionType='").append(strPrefixTransactionType).append('\'');
        sb.append(", strPassConfigID='").append(strPassConfigID).append('\'');
        sb.append(", strRFU='").append(strRFU).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
