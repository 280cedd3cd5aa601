/*
 * Carries the same fare-component values as HaltFareDetailsModal plus AmountHash, but has only
 * setters, so values can be read back only through the public fields. Unlike HaltFareDetailsModal
 * it does not implement Serializable. Neither class has a method that copies values from the
 * other, so each field has to be set one at a time. With no declared constructor, Java's default
 * one leaves every int at 0, the boolean false and each String null until assigned.
 */
package com.pelnovan.nmpml.activity.digital_pass.RouteModal;

public class InsertHaltFareDetailsModal {


    public int intPassFareComponentID;
    public int intFareComponentId;
    public int intPassConfigID;
    public int intTotalAmount;
    public String strDiscountUnit;
    /**
     * As in HaltFareDetailsModal, the discount, tax and adjustment amounts are ints, so they take
     * whole numbers only.
     */
    public int decDiscount;
    public String strTaxCalculateIn;
    public int decTaxValue;
    public int decTotalAppliedTaxAmount;

    public int decAdjustmentAmount;
    public int intMathOperationId;
    public String strSelectedRouteID;
    public int intFromStationID;
    public int intToStationID;
    public int intPassFrequencyConfigurationID;
    public int intMaxTripsPerDay;
    public int intMaxCreditJourny;
    public boolean bUnlimitedTravel;
    /**
     * Capitalised unlike the other fields; its setter can assign without "this." because the
     * lowercase parameter does not shadow it.
     */
    public String AmountHash;


    /**
     * The class does not compute this value from the amount fields; it stores exactly the string
     * it is given, including null.
     */
    public void setAmountHash(String amountHash) {
        AmountHash = amountHash;
    }

    /**
     * No setter here checks ranges, so negative amounts or counts are stored exactly as passed.
     */
    public void setDecAdjustmentAmount(int decAdjustmentAmount) {
        this.decAdjustmentAmount = decAdjustmentAmount;
    }


    public void setDecDiscount(int decDiscount) {
        this.decDiscount = decDiscount;
    }

    public void setDecTaxValue(int decTaxValue) {
        this.decTaxValue = decTaxValue;
    }

    public void setDecTotalAppliedTaxAmount(int decTotalAppliedTaxAmount) {
        this.decTotalAppliedTaxAmount = decTotalAppliedTaxAmount;
    }

    public void setIntFareComponentId(int intFareComponentId) {
        this.intFareComponentId = intFareComponentId;
    }

    public void setIntFromStationID(int intFromStationID) {
        this.intFromStationID = intFromStationID;
    }

    public void setIntMathOperationId(int intMathOperationId) {
        this.intMathOperationId = intMathOperationId;
    }

    public void setIntMaxCreditJourny(int intMaxCreditJourny) {
        this.intMaxCreditJourny = intMaxCreditJourny;
    }

    public void setIntMaxTripsPerDay(int intMaxTripsPerDay) {
        this.intMaxTripsPerDay = intMaxTripsPerDay;
    }

    public void setIntPassConfigID(int intPassConfigID) {
        this.intPassConfigID = intPassConfigID;
    }

    public void setIntPassFareComponentID(int intPassFareComponentID) {
        this.intPassFareComponentID = intPassFareComponentID;
    }

    public void setIntPassFrequencyConfigurationID(int intPassFrequencyConfigurationID) {
        this.intPassFrequencyConfigurationID = intPassFrequencyConfigurationID;
    }

    public void setIntToStationID(int intToStationID) {
        this.intToStationID = intToStationID;
    }

    public void setIntTotalAmount(int intTotalAmount) {
        this.intTotalAmount = intTotalAmount;
    }

    public void setStrDiscountUnit(String strDiscountUnit) {
        this.strDiscountUnit = strDiscountUnit;
    }

    public void setStrSelectedRouteID(String strSelectedRouteID) {
        this.strSelectedRouteID = strSelectedRouteID;
    }

    public void setStrTaxCalculateIn(String strTaxCalculateIn) {
        this.strTaxCalculateIn = strTaxCalculateIn;
    }

    public void setbUnlimitedTravel(boolean bUnlimitedTravel) {
        this.bUnlimitedTravel = bUnlimitedTravel;
    }
}
