/*
 * Plain fare breakdown with no Gson annotations, so any Gson mapping depends on the field names
 * themselves (ErrorCode, decFare, decCGSTAmount and so on). It carries an error code, a fare, CGST
 * and SGST percentages and amounts, a total GST amount, and ids for service type, pass frequency
 * and ticket category, each with a getter and setter. Nothing here computes or cross-checks the
 * amounts; each value is kept exactly as the caller or server supplies it.
 */
package com.pelnovan.nmpml.api.bean;

public class GetFareInfo {

    /**
     * Primitive int, so a value that was never set reads as 0 and cannot be told apart from an
     * explicit 0.
     */
    public int ErrorCode;
    /**
     * All amounts and percentages are double, so a fraction such as a 2.5 percent tax is kept.
     */
    public double decCGSTAmount;
    /**
     * The Per fields hold percentages, while the Amount fields hold money; for example, a
     * decCGSTPer of 2.5 goes with whatever decCGSTAmount the source sends, and no code here
     * multiplies one by the other.
     */
    public double decCGSTPer;
    public double decFare;
    public double decSGSTAmount;
    public double decSGSTPer;
    /**
     * Set independently of the two parts; parts of 2.5 and 2.5 match a total of 5.0 only if the
     * source sends it that way, because no code here adds them.
     */
    public double decTotalGSTAmount;
    /**
     * These ids are int and default to 0 when not set.
     */
    public int intServiceTypeID;
    public int intPassFrequencyID;
    public int intTicketCategoryID;

    public double getDecCGSTAmount() {
        return decCGSTAmount;
    }

    public double getDecCGSTPer() {
        return decCGSTPer;
    }

    public double getDecFare() {
        return decFare;
    }

    public double getDecSGSTAmount() {
        return decSGSTAmount;
    }

    public double getDecSGSTPer() {
        return decSGSTPer;
    }

    public double getDecTotalGSTAmount() {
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

    public void setDecCGSTAmount(double decCGSTAmount) {
        this.decCGSTAmount = decCGSTAmount;
    }

    public void setDecCGSTPer(double decCGSTPer) {
        this.decCGSTPer = decCGSTPer;
    }

    public void setDecFare(double decFare) {
        this.decFare = decFare;
    }

    public void setDecSGSTAmount(double decSGSTAmount) {
        this.decSGSTAmount = decSGSTAmount;
    }

    public void setDecSGSTPer(double decSGSTPer) {
        this.decSGSTPer = decSGSTPer;
    }

    public void setDecTotalGSTAmount(double decTotalGSTAmount) {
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
