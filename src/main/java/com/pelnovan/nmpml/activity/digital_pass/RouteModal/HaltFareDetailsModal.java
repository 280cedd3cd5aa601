/*
 * Holds one fare component's values as public fields, with getters and setters that read and write
 * those same fields, so code can use either path. Instances have no logic and no validation: each
 * value stays at its Java default (0, false or null) until a setter or a direct field assignment
 * changes it. HaltModal keeps a list of these for each halt. The class is Serializable, so that
 * list can travel with its HaltModal through Java serialization.
 */
package com.pelnovan.nmpml.activity.digital_pass.RouteModal;

import java.io.Serializable;

/**
 * Every field is an int, a boolean or a String, so default Java serialization covers the whole
 * object without extra handling.
 */
public class HaltFareDetailsModal implements Serializable {


    public int intPassFareComponentID;
    public int intFareComponentId;
    public int intPassConfigID;
    public int intTotalAmount;
    /**
     * Kept as free text: nothing here checks it against a set of allowed units, so null or any
     * other string is stored as given.
     */
    public String strDiscountUnit;
    /**
     * Although these names share a prefix, the discount, tax and adjustment amounts are ints and
     * hold only whole numbers. A fractional source value has to be cast or rounded before it can
     * be assigned.
     */
    public int decDiscount;
    /**
     * Free text like strDiscountUnit, with no check against allowed values.
     */
    public String strTaxCalculateIn;
    public int decTaxValue;
    public int decTotalAppliedTaxAmount;

    public int decAdjustmentAmount;
    public int intMathOperationId;
    /**
     * The route reference is a String, while the station references below are ints.
     */
    public String strSelectedRouteID;
    public int intFromStationID;
    public int intToStationID;
    public int intPassFrequencyConfigurationID;
    public int intMaxTripsPerDay;
    public int intMaxCreditJourny;
    /**
     * Defaults to false. Nothing links this flag to intMaxTripsPerDay or intMaxCreditJourny, so
     * both limits keep whatever values were set, whatever the flag holds.
     */
    public boolean bUnlimitedTravel;

    /**
     * Leaves every field at its default, so callers create an empty instance and then fill it
     * field by field.
     */
    public HaltFareDetailsModal() {
    }

    public int getDecAdjustmentAmount() {
        return decAdjustmentAmount;
    }

    public int getDecDiscount() {
        return decDiscount;
    }

    public int getDecTaxValue() {
        return decTaxValue;
    }

    public int getDecTotalAppliedTaxAmount() {
        return decTotalAppliedTaxAmount;
    }

    public int getIntFareComponentId() {
        return intFareComponentId;
    }

    public int getIntFromStationID() {
        return intFromStationID;
    }

    public int getIntMathOperationId() {
        return intMathOperationId;
    }

    public int getIntMaxCreditJourny() {
        return intMaxCreditJourny;
    }

    public int getIntMaxTripsPerDay() {
        return intMaxTripsPerDay;
    }

    public int getIntPassConfigID() {
        return intPassConfigID;
    }

    public int getIntPassFareComponentID() {
        return intPassFareComponentID;
    }

    public int getIntPassFrequencyConfigurationID() {
        return intPassFrequencyConfigurationID;
    }

    public int getIntToStationID() {
        return intToStationID;
    }

    public int getIntTotalAmount() {
        return intTotalAmount;
    }

    public String getStrDiscountUnit() {
        return strDiscountUnit;
    }

    public String getStrSelectedRouteID() {
        return strSelectedRouteID;
    }

    public String getStrTaxCalculateIn() {
        return strTaxCalculateIn;
    }

    /**
     * The getter keeps the field's b prefix after "is", so callers must use the spelling
     * isbUnlimitedTravel rather than isBUnlimitedTravel.
     */
    public boolean isbUnlimitedTravel() {
        return bUnlimitedTravel;
    }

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

    /**
     * Keeps the same b-prefixed spelling as the getter, setbUnlimitedTravel.
     */
    public void setbUnlimitedTravel(boolean bUnlimitedTravel) {
        this.bUnlimitedTravel = bUnlimitedTravel;
    }
}
