/*
 * Request for buying a ticket. The header names the user, route, from and to stations, device
 * location, payment mode, contact details, amount, distance, service type and issue time.
 * TicketFareDetail carries one TicketFareDetails row per ticket category, with its fare, discount,
 * tax split, adjustments, toll and quantity. Callers fill it through setters, since none of the
 * fields has a getter, or by direct field access. Both the outer class and the row class implement
 * Serializable, so the whole request, list included, can go through Java serialization.
 */
package com.pelnovan.nmpml.api.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class InsertPurchaseTicketModal  implements Serializable {

    public int UserID;
    public int RouteID;
    public int FromStationID;
    public int ToStationID;
    /**
     * The location is stored as doubles and stays 0.0 when unset.
     */
    public double Latitude;
    public double Longitude;
    /**
     * The payment mode is a String here, while the pass requests use an int.
     */
    public String PaymentModeId;
    public String firstname;
    public String email;
    public String phone;
    public int intDevicePlatformID;
    public String productinfo;
    public double TotalAmount;
    public double TotalDistance;
    public int ServiceTypeID;
    /**
     * The issue time is a plain string, and no format is enforced here.
     */
    public String TicketIssuedDateTime;
    public String gender;
    public String ThirdPartyTransactionReferenceNo;
    /**
     * UserHash and TicketHash are only stored. Nothing in this class derives them from the other
     * fields.
     */
    public String UserHash;
    public String TicketHash;

    public void setUserHash(String userHash) {
        UserHash = userHash;
    }

    public void setTicketHash(String ticketHash) {
        TicketHash = ticketHash;
    }


    /**
     * The list starts empty for direct adds. setTicketFareDetail swaps in the caller's list by
     * reference, and it accepts null.
     */
    public ArrayList<TicketFareDetails> TicketFareDetail = new ArrayList<>();

    public void setUserID(int userID) {
        UserID = userID;
    }

    public void setRouteID(int routeID) {
        RouteID = routeID;
    }

    public void setFromStationID(int fromStationID) {
        FromStationID = fromStationID;
    }

    public void setToStationID(int toStationID) {
        ToStationID = toStationID;
    }

    public void setLatitude(double latitude) {
        Latitude = latitude;
    }

    public void setLongitude(double longitude) {
        Longitude = longitude;
    }

    public void setPaymentModeId(String paymentModeId) {
        PaymentModeId = paymentModeId;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setIntDevicePlatformID(int intDevicePlatformID) {
        this.intDevicePlatformID = intDevicePlatformID;
    }

    public void setProductinfo(String productinfo) {
        this.productinfo = productinfo;
    }

    public void setTotalAmount(double totalAmount) {
        TotalAmount = totalAmount;
    }

    public void setTotalDistance(double totalDistance) {
        TotalDistance = totalDistance;
    }

    public void setServiceTypeID(int serviceTypeID) {
        ServiceTypeID = serviceTypeID;
    }

    public void setTicketIssuedDateTime(String ticketIssuedDateTime) {
        TicketIssuedDateTime = ticketIssuedDateTime;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setThirdPartyTransactionReferenceNo(String thirdPartyTransactionReferenceNo) {
        ThirdPartyTransactionReferenceNo = thirdPartyTransactionReferenceNo;
    }

    public void setTicketFareDetail(ArrayList<TicketFareDetails> ticketFareDetail) {
        TicketFareDetail = ticketFareDetail;
    }

    /**
     * Rows must be Serializable because they are written along with the outer object's list. A row
     * type without it would make serialization of the whole request fail with
     * NotSerializableException.
     */
    public static class TicketFareDetails implements Serializable {
        public int TicketCategoryID;
        /**
         * Fare and discount amounts are doubles. AdditionalTax, the GST parts, both adjustments
         * and TollAmount are ints that hold whole numbers only.
         */
        public double BasicFare;
        public int AdditionalTax;
        public double DiscountPercentage;
        public double DiscountGiven;
        public double ActualFare;
        public int CGST;
        public int SGST;
        public int TotalGST;
        public double DiscountedFare;
        /**
         * Qty defaults to 0 until set.
         */
        public int Qty;

        public String TicketFareHash;
        public int CGSTAdjustment;
        public int SGSTAdjustment;
        public int TollAmount;

        /**
         * The additional tax also has a text form and a fixed flag, kept next to the numeric
         * AdditionalTax.
         */
        public String strAdditionalTax;
        public boolean bFixAdditionalTax;

        public void setTicketFareHash(String ticketFareHash) {
            TicketFareHash = ticketFareHash;
        }



        public void setCGSTAdjustment(int CGSTAdjustment) {
            this.CGSTAdjustment = CGSTAdjustment;
        }

        public void setSGSTAdjustment(int SGSTAdjustment) {
            this.SGSTAdjustment = SGSTAdjustment;
        }

        public void setTollAmount(int tollAmount) {
            TollAmount = tollAmount;
        }

        public void setTicketCategoryID(int ticketCategoryID) {
            TicketCategoryID = ticketCategoryID;
        }

        public void setBasicFare(double basicFare) {
            BasicFare = basicFare;
        }

        public void setAdditionalTax(int additionalTax) {
            AdditionalTax = additionalTax;
        }

        public void setDiscountPercentage(double discountPercentage) {
            DiscountPercentage = discountPercentage;
        }

        public void setDiscountGiven(double discountGiven) {
            DiscountGiven = discountGiven;
        }

        public void setActualFare(double actualFare) {
            ActualFare = actualFare;
        }

        public void setCGST(int CGST) {
            this.CGST = CGST;
        }

        public void setSGST(int SGST) {
            this.SGST = SGST;
        }

        public void setTotalGST(int totalGST) {
            TotalGST = totalGST;
        }

        public void setDiscountedFare(double discountedFare) {
            DiscountedFare = discountedFare;
        }

        public void setQty(int qty) {
            Qty = qty;
        }

        public void setStrAdditionalTax(String strAdditionalTax) {
            this.strAdditionalTax = strAdditionalTax;
        }

        public void setbFixAdditionalTax(boolean bFixAdditionalTax) {
            this.bFixAdditionalTax = bFixAdditionalTax;
        }
    }

}
