/*
 * Carries a request to create an open-ended pass. The caller fills the header (user, credentials,
 * contact, ticket category, service, pass type and media, dates, payment mode, frequency, location
 * type and hash) through setters or direct field access. It then adds one PassDetailsModal per
 * fare line to PassDetails. The class has no getters and no annotations, so a reflection-based
 * JSON writer would use the field names as keys, and renaming a field changes the payload. Nothing
 * here checks values: zeros, nulls and empty strings pass through unchanged.
 */
package com.pelnovan.nmpml.api.bean;

import java.util.ArrayList;

public class InsertOpenEndedPassModal {
    /**
     * The int IDs default to 0 when never set, so an unset ID is sent as 0 rather than left out.
     */
    public int intPassUserID;
    public String Username;
    public String Password;
    public String email;
    public String phone;
    public int intHHTicketCategoryID;
    public int intServiceTypeID;
    public int intPassTypeID;
    public int intPassMediaID;
    public String productinfo;
    /**
     * Activation and expiry dates are plain strings. Their format is whatever the caller and the
     * receiver agree on, and no ordering between the two is enforced.
     */
    public String dtePassActivationDate;
    public String dtePassExpiryDate;
    /**
     * The payment mode is an int here.
     */
    public int PaymentModeId;
    /**
     * udf1 to udf5 are free-form strings that stay null unless a setter or an assignment fills
     * them.
     */
    public String udf1;
    public String udf2;
    public String udf3;
    public String udf4;
    public String udf5;
    public String firstname;
    public int intFrequencyID;
    /**
     * The hash is only stored. It is computed elsewhere and placed here as given.
     */
    public String PassHash;
    public int intLocationTypeID;

    public void setDtePassActivationDate(String dtePassActivationDate) {
        this.dtePassActivationDate = dtePassActivationDate;
    }

    public void setDtePassExpiryDate(String dtePassExpiryDate) {
        this.dtePassExpiryDate = dtePassExpiryDate;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public void setIntFrequencyID(int intFrequencyID) {
        this.intFrequencyID = intFrequencyID;
    }

    public void setIntHHTicketCategoryID(int intHHTicketCategoryID) {
        this.intHHTicketCategoryID = intHHTicketCategoryID;
    }

    public void setIntLocationTypeID(int intLocationTypeID) {
        this.intLocationTypeID = intLocationTypeID;
    }

    public void setIntPassMediaID(int intPassMediaID) {
        this.intPassMediaID = intPassMediaID;
    }

    public void setIntPassTypeID(int intPassTypeID) {
        this.intPassTypeID = intPassTypeID;
    }

    public void setIntPassUserID(int intPassUserID) {
        this.intPassUserID = intPassUserID;
    }

    public void setIntServiceTypeID(int intServiceTypeID) {
        this.intServiceTypeID = intServiceTypeID;
    }

    /**
     * Stores the given list itself, not a copy, so later changes to the caller's list show up in
     * this request. Passing null replaces the default empty list with null.
     */
    public void setPassDetails(ArrayList<PassDetailsModal> passDetails) {
        PassDetails = passDetails;
    }

    public void setPassHash(String passHash) {
        PassHash = passHash;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public void setPaymentModeId(int paymentModeId) {
        PaymentModeId = paymentModeId;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProductinfo(String productinfo) {
        this.productinfo = productinfo;
    }

    public void setUdf1(String udf1) {
        this.udf1 = udf1;
    }

    public void setUdf2(String udf2) {
        this.udf2 = udf2;
    }

    public void setUdf3(String udf3) {
        this.udf3 = udf3;
    }

    public void setUdf4(String udf4) {
        this.udf4 = udf4;
    }

    public void setUdf5(String udf5) {
        this.udf5 = udf5;
    }

    public void setUsername(String username) {
        Username = username;
    }

    /**
     * The list starts empty, so callers can add fare lines directly without ever calling
     * setPassDetails.
     */
    public ArrayList<PassDetailsModal> PassDetails = new ArrayList<>();

    /**
     * This is a static nested class, so an instance can be created with new
     * InsertOpenEndedPassModal.PassDetailsModal() without an outer request.
     */
    public static class PassDetailsModal {


        public int intPassConfigID;
        public int intFromStationID;
        public int intToStationID;
        public String strSelectedRouteID;
        public int intFareComponentId;
        public String strTaxCalculateIn;
        /**
         * Tax and adjustment values are doubles. decDiscount and intTotalAmount are ints and hold
         * whole numbers only, so a caller holding 12.5 must cast or round it first, which would
         * give 12.
         */
        public double decTaxValue;
        public double decTotalAppliedTaxAmount;
        public int decDiscount;
        public int intTotalAmount;
        public int intPassFareComponentID;
        /**
         * Defaults to false unless set.
         */
        public boolean bUnlimitedTravel;
        public int intPassFrequencyConfigurationID;
        public double decAdjustmentAmount;
        public int intMathOperationId;
        /**
         * The per-line amount hash is stored as given, in the same way as the request-level
         * PassHash.
         */
        public String AmountHash;
        public int intMaxCreditJourny;
        public String strDiscountUnit;
        public int intMaxTripsPerDay;

        public void setAmountHash(String amountHash) {
            AmountHash = amountHash;
        }

        public void setDecAdjustmentAmount(double decAdjustmentAmount) {
            this.decAdjustmentAmount = decAdjustmentAmount;
        }

        public void setDecDiscount(int decDiscount) {
            this.decDiscount = decDiscount;
        }

        public void setDecTaxValue(double decTaxValue) {
            this.decTaxValue = decTaxValue;
        }

        public void setDecTotalAppliedTaxAmount(double decTotalAppliedTaxAmount) {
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
}
