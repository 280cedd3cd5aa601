/*
 * Holds a pass fare lookup result: an error code and a list of fare calculations, each with its
 * own list of fare components. All three levels implement Serializable, and the nested classes are
 * inner rather than static. As a result each calculation keeps a reference to its enclosing result
 * and each component to its calculation, so serializing any nested object also writes its
 * enclosing objects. No field has a serialization annotation, so any name-based mapping must use
 * the exact field names, such as "ErrorCode".
 */
package com.pelnovan.nmpml.api.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class PassGetFareModal implements Serializable{
    public String ErrorCode;
    /**
     * Starts as an empty list, so unless it is replaced with null, the getter returns an empty
     * list rather than null when no calculations arrive.
     */
    public ArrayList<PassFareCalculationValues> PassFareCalculationValues = new ArrayList<>();

    public String getErrorCode() {
        return ErrorCode;
    }

    public ArrayList<PassFareCalculationValues> getPassFareCalculationValues() {
        return PassFareCalculationValues;
    }

    /**
     * Inner class: code outside needs an existing PassGetFareModal to create one, as in modal.new
     * PassFareCalculationValues().
     */
    public class PassFareCalculationValues implements Serializable{
        /**
         * These are all int fields, including the dec-prefixed amounts, so every value is a whole
         * number and reads as 0 when never written.
         */
        public int intMaxCreditJourney, intNonRefundbleAmount, intRoute_CityID ,
                decPassFareAmount, intMaxTripsPerDay, intPassRenewCharges, decPassDiscountedFare ,
                intJourneyFare, intPassFrequencyConfigurationID, intPassConfigID, intDiscountValue,
                intTotalTaxAmount, intPassIssuanceCharges, decTotalFrequencyFare;
        /**
         * Defaults to false; its getter follows the boolean pattern as isbUnlimitedTravel.
         */
        public boolean bUnlimitedTravel;
        public String AmountHash, strRoute_CityName, strDiscountUnit;
        /**
         * Starts empty, so the component getter does not return null unless the field is replaced.
         */
        public ArrayList<lstFareComponementValues> lstFareComponementValues = new ArrayList<>();

        /**
         * This class and its components have getters only, so values are set by direct field
         * writes or by a deserializer.
         */
        public String getAmountHash() {
            return AmountHash;
        }

        public int getDecPassDiscountedFare() {
            return decPassDiscountedFare;
        }

        public int getDecPassFareAmount() {
            return decPassFareAmount;
        }

        public int getDecTotalFrequencyFare() {
            return decTotalFrequencyFare;
        }

        public int getIntDiscountValue() {
            return intDiscountValue;
        }

        public int getIntJourneyFare() {
            return intJourneyFare;
        }

        public int getIntMaxCreditJourney() {
            return intMaxCreditJourney;
        }

        public int getIntMaxTripsPerDay() {
            return intMaxTripsPerDay;
        }

        public int getIntNonRefundbleAmount() {
            return intNonRefundbleAmount;
        }

        public int getIntPassConfigID() {
            return intPassConfigID;
        }

        public int getIntPassFrequencyConfigurationID() {
            return intPassFrequencyConfigurationID;
        }

        public int getIntPassIssuanceCharges() {
            return intPassIssuanceCharges;
        }

        public int getIntPassRenewCharges() {
            return intPassRenewCharges;
        }

        public int getIntRoute_CityID() {
            return intRoute_CityID;
        }

        public int getIntTotalTaxAmount() {
            return intTotalTaxAmount;
        }

        public ArrayList<lstFareComponementValues> getLstFareComponementValues() {
            return lstFareComponementValues;
        }

        public String getStrDiscountUnit() {
            return strDiscountUnit;
        }

        public String getStrRoute_CityName() {
            return strRoute_CityName;
        }

        public boolean isbUnlimitedTravel() {
            return bUnlimitedTravel;
        }

        /**
         * The type shares the name lstFareComponementValues with the list field above; Java keeps
         * type and field names apart, so both compile. Being an inner class, each instance needs
         * an enclosing PassFareCalculationValues.
         */
        public class lstFareComponementValues implements Serializable{
            /**
             * Unlike the int amounts in the enclosing class, these tax amounts are doubles and can
             * carry fractions.
             */
            public double decAppliedTaxAdjustmentAmount, decAppliedTaxAmountBeforeMathOP,
                    decTaxValue, decTotalAppliedTaxAmount;
            public int intFareComponentId,intMathOperationID,intPassDiscountGroupID,
                    intPassFareComponentID ,intRoute_CityID;
            public String strFareComponent, strMathOperationName, strTaxCalculateIn;

            public double getDecAppliedTaxAdjustmentAmount() {
                return decAppliedTaxAdjustmentAmount;
            }

            public double getDecAppliedTaxAmountBeforeMathOP() {
                return decAppliedTaxAmountBeforeMathOP;
            }

            public double getDecTaxValue() {
                return decTaxValue;
            }

            public double getDecTotalAppliedTaxAmount() {
                return decTotalAppliedTaxAmount;
            }

            public int getIntFareComponentId() {
                return intFareComponentId;
            }

            public int getIntMathOperationID() {
                return intMathOperationID;
            }

            public int getIntPassDiscountGroupID() {
                return intPassDiscountGroupID;
            }

            public int getIntPassFareComponentID() {
                return intPassFareComponentID;
            }

            public int getIntRoute_CityID() {
                return intRoute_CityID;
            }

            public String getStrFareComponent() {
                return strFareComponent;
            }

            public String getStrMathOperationName() {
                return strMathOperationName;
            }

            public String getStrTaxCalculateIn() {
                return strTaxCalculateIn;
            }
        }
    }


}
