package com.pelnovan.nmpml.api.bean;

public class GetFareInfo {

    /**
     * Stays 0 when the key is absent, so 0 cannot be told apart from a missing code.
     */
    public int ErrorCode;
    /**
     * All amounts and percentages are int and hold whole numbers only. A value such as 2.5 cannot
     * be stored in any of them.
     */
    public int decCGSTAmount;
    public int decCGSTPer;
    public int decFare;
    public int decSGSTAmount;
    public int decSGSTPer;
    /**
     * Kept exactly as received. Nothing here checks that it equals decCGSTAmount plus
     * decSGSTAmount.
     */
    public int decTotalGSTAmount;
    public int intServiceTypeID;
    public int intPassFrequencyID;
    public int intTicketCategoryID;

    public int getDecCGSTAmount() {
        return decCGSTAmount;
    }

    public int getDecCGSTPer() {
        return decCGSTPer;
    }

    public int getDecFare() {
        return decFare;
    }

    public int getDecSGSTAmount() {
        return decSGSTAmount;
    }

    public int getDecSGSTPer() {
        return decSGSTPer;
    }

    public int getDecTotalGSTAmount() {
        return decTotalGSTAmount;
    }

    public int getErrorCode() {
        return ErrorCode;
    }

    public int getIntServiceTypeID() {
        return intServiceTypeID;
    }

    public int getIntPassFrequencyID() {
        return intPassFrequencyID;
    }

    public int getIntTicketCategoryID() {
        return intTicketCategoryID;
    }

    public void setDecCGSTAmount(int decCGSTAmount) {
        this.decCGSTAmount = decCGSTAmount;
    }

    public void setDecCGSTPer(int decCGSTPer) {
        this.decCGSTPer = decCGSTPer;
    }

    public void setDecFare(int decFare) {
        this.decFare = decFare;
    }

    public void setDecSGSTAmount(int decSGSTAmount) {
        this.decSGSTAmount = decSGSTAmount;
    }

    public void setDecSGSTPer(int decSGSTPer) {
        this.decSGSTPer = decSGSTPer;
    }

    public void setDecTotalGSTAmount(int decTotalGSTAmount) {
        this.decTotalGSTAmount = decTotalGSTAmount;
    }

    public void setErrorCode(int errorCode) {
        ErrorCode = errorCode;
    }

    public void setIntServiceTypeID(int intServiceTypeID) {
        this.intServiceTypeID = intServiceTypeID;
    }


    public void setIntPassFrequencyID(int intPassFrequencyID) {
        this.intPassFrequencyID = intPassFrequencyID;
    }

    public void setIntTicketCategoryID(int intTicketCategoryID) {
        this.intTicketCategoryID = intTicketCategoryID;
    }
}
