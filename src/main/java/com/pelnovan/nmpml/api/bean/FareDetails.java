/*
 * Carries a fare enquiry response: a status envelope (custom code, success flag, message, row
 * count, exception) around one FareData. FareData holds the overall distance and total fare plus a
 * list of FareDetailsList rows with stations, route, tax parts, discount and error fields.
 * Construction chains down: a new FareDetails builds a FareData, whose constructor builds an empty
 * row list, so getData().getFareDetails() on a fresh object gives an empty list rather than null.
 * FareData and FareDetailsList are non-static inner classes, so a row needs a FareData instance
 * and a FareData needs a FareDetails instance.
 */
package com.pelnovan.nmpml.api.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class FareDetails implements Serializable {

    public int customizedstatuscode;
    public boolean issuccess;
    /**
     * rowcount is a String here, unlike the int in the pass list model, so numeric use needs
     * parsing.
     */
    public String message, rowcount, exception;
    public FareData data;

    public FareDetails() {
        // Creating FareData inside the outer constructor binds it to this instance as its
        // enclosing object; an inner class cannot be built without one.
        data = new FareData();
    }

    public int getCustomizedstatuscode() {
        return customizedstatuscode;
    }

    public FareData getData() {
        return data;
    }

    public String getException() {
        return exception;
    }

    public String getMessage() {
        return message;
    }

    public String getRowcount() {
        return rowcount;
    }

    public boolean isIssuccess() {
        return issuccess;
    }

    public class FareData implements Serializable {
        public double Distance, TotalFare;
        /**
         * This field shares its name with the outer class. Inside FareData, a bare FareDetails
         * used as an expression means this list field, while in a type position it still means the
         * outer class.
         */
        public ArrayList<FareDetailsList> FareDetails;

        public FareData() {
            FareDetails = new ArrayList<>();
        }

        public double getDistance() {
            return Distance;
        }

        public ArrayList<FareDetailsList> getFareDetails() {
            return FareDetails;
        }

        public double getTotalFare() {
            return TotalFare;
        }

        public class FareDetailsList implements Serializable {
            /**
             * Station, route, tax, toll, discount, quantity, category and error values are ints
             * and cannot hold fractions. Fares, distance and the discount percentage are doubles.
             */
            public int FromStationID, ToStationID, RouteID, CGST, SGST,
                    CGSTAdjustment, SGSTAdjustment, TotalGST, AdditionalTax, TollAmount, Discount, TicketQty, HHTicketCategoryID, ErrorCode,ActualFare;
            public double BasicFare, TotalFare, Distance, DiscountPercentage, DiscountedFare;
            public String RequestDate, MESSAGE, strAdditionalTax;
            /**
             * The flag sits beside both an int AdditionalTax and a String strAdditionalTax.
             * Nothing here reconciles them, so callers choose which one to read.
             */
            public boolean bFixAdditionalTax;

            public int getActualFare() {
                return ActualFare;
            }

            public int getAdditionalTax() {
                return AdditionalTax;
            }

            public double getBasicFare() {
                return BasicFare;
            }

            public int getCGST() {
                return CGST;
            }

            public int getCGSTAdjustment() {
                return CGSTAdjustment;
            }

            public int getDiscount() {
                return Discount;
            }

            public double getDiscountPercentage() {
                return DiscountPercentage;
            }

            public double getDiscountedFare() {
                return DiscountedFare;
            }

            public double getDistance() {
                return Distance;
            }

            public int getErrorCode() {
                return ErrorCode;
            }

            public int getFromStationID() {
                return FromStationID;
            }

            public int getHHTicketCategoryID() {
                return HHTicketCategoryID;
            }

            public String getMESSAGE() {
                return MESSAGE;
            }

            public String getRequestDate() {
                return RequestDate;
            }

            public int getRouteID() {
                return RouteID;
            }

            public int getSGST() {
                return SGST;
            }

            public int getSGSTAdjustment() {
                return SGSTAdjustment;
            }

            public String getStrAdditionalTax() {
                return strAdditionalTax;
            }

            public int getTicketQty() {
                return TicketQty;
            }

            public int getToStationID() {
                return ToStationID;
            }

            public int getTollAmount() {
                return TollAmount;
            }

            public double getTotalFare() {
                return TotalFare;
            }

            public int getTotalGST() {
                return TotalGST;
            }

            public boolean isbFixAdditionalTax() {
                return bFixAdditionalTax;
            }

            /**
             * Builds a one-line dump of all 24 fields in an order that differs from the
             * declarations. String fields are wrapped in single quotes, so a null message prints
             * as MESSAGE='null'. A row with FromStationID 3 starts
             * FareDetailsList{FromStationID=3, ToStationID=...
             */
            @Override
            public String toString() {
                return "FareDetailsList{" +
                        "FromStationID=" + FromStationID +
                        ", ToStationID=" + ToStationID +
                        ", RouteID=" + RouteID +
                        ", Distance=" + Distance +
                        ", BasicFare=" + BasicFare +
                        ", HHTicketCategoryID=" + HHTicketCategoryID +
                        ", TicketQty=" + TicketQty +
                        ", Discount=" + Discount +
                        ", CGST=" + CGST +
                        ", SGST=" + SGST +
                        ", CGSTAdjustment=" + CGSTAdjustment +
                        ", SGSTAdjustment=" + SGSTAdjustment +
                        ", TotalGST=" + TotalGST +
                        ", TotalFare=" + TotalFare +
                        ", bFixAdditionalTax=" + bFixAdditionalTax +
                        ", strAdditionalTax='" + strAdditionalTax + '\'' +
                        ", AdditionalTax=" + AdditionalTax +
                        ", TollAmount=" + TollAmount +
                        ", RequestDate='" + RequestDate + '\'' +
                        ", MESSAGE='" + MESSAGE + '\'' +
                        ", ErrorCode=" + ErrorCode +
                        ", DiscountPercentage=" + DiscountPercentage +
                        ", DiscountedFare=" + DiscountedFare +
                        ", ActualFare=" + ActualFare +
                        '}';
            }
        }
    }

}
