/*
 * Holds the data for one ticket issue as public fields: trip endpoints, route and service type,
 * amounts and distance, a device position, the buyer's contact and login values, payment details,
 * and a list of fare lines. Each field can be written directly or through its setter, and each
 * setter only assigns. The outer class has no getters, so readers use the fields themselves. Fare
 * lines are FareDetailsList objects held in TicketFareDetail. Because that class is a non-static
 * inner class, each one is tied to an enclosing instance of this class.
 */
package com.pelnovan.nmpml.api.bean;

import java.util.ArrayList;

public class InsertTicketDetailsModal {
    /**
     * Amounts and distance are doubles here, while every monetary field of a fare line is an int;
     * a double that is never set reads 0.0.
     */
    public double TotalAmount,Latitude,Longitude,TotalDistance;
    /**
     * An id that is never set reads 0, so a 0 here cannot be told apart from a missing value.
     */
    public int UserID,FromStationID,ToStationID,ServiceTypeID,intDevicePlatformID,RouteID ;
    /**
     * Each string starts as null, and TicketIssuedDateTime is kept as text with no parsing or
     * format check.
     */
    public String Username,Password,email,phone,firstname,productinfo,TicketIssuedDateTime,PaymentModeId,ThirdPartyTransactionReferenceNo;
    /**
     * Starts as an empty list, so lines can be added without a null check until
     * setTicketFareDetail replaces it.
     */
    public ArrayList< FareDetailsList> TicketFareDetail= new ArrayList<>() ;

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public void setFromStationID(int fromStationID) {
        FromStationID = fromStationID;
    }

    public void setIntDevicePlatformID(int intDevicePlatformID) {
        this.intDevicePlatformID = intDevicePlatformID;
    }

    public void setLatitude(double latitude) {
        Latitude = latitude;
    }

    public void setLongitude(double longitude) {
        Longitude = longitude;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public void setPaymentModeId(String paymentModeId) {
        PaymentModeId = paymentModeId;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProductinfo(String productinfo) {
        this.productinfo = productinfo;
    }

    public void setRouteID(int routeID) {
        RouteID = routeID;
    }

    public void setServiceTypeID(int serviceTypeID) {
        ServiceTypeID = serviceTypeID;
    }

    public void setThirdPartyTransactionReferenceNo(String thirdPartyTransactionReferenceNo) {
        ThirdPartyTransactionReferenceNo = thirdPartyTransactionReferenceNo;
    }

    /**
     * Stores the given list reference itself, so later changes the caller makes to that list show
     * here. Passing null leaves TicketFareDetail null.
     */
    public void setTicketFareDetail(ArrayList< FareDetailsList> ticketFareDetail) {
        TicketFareDetail = ticketFareDetail;
    }

    public void setTicketIssuedDateTime(String ticketIssuedDateTime) {
        TicketIssuedDateTime = ticketIssuedDateTime;
    }

    public void setToStationID(int toStationID) {
        ToStationID = toStationID;
    }

    public void setTotalAmount(double totalAmount) {
        TotalAmount = totalAmount;
    }

    public void setTotalDistance(double totalDistance) {
        TotalDistance = totalDistance;
    }

    public void setUserID(int userID) {
        UserID = userID;
    }

    public void setUsername(String username) {
        Username = username;
    }

    /**
     * Being non-static, an instance is made as outer.new FareDetailsList() and keeps a hidden
     * reference to that outer object.
     */
    public class FareDetailsList {
        /**
         * ActualFare and Distance are the only doubles in a fare line; every other number below is
         * an int.
         */
        public double ActualFare,Distance;
        /**
         * Fare, tax, discount, quantity and id values are all ints, strAdditionalTax included.
         * DiscountPercentage therefore holds whole numbers such as 10 and cannot hold 0.1.
         */
        public int RouteID,FromStationID,ToStationID,BasicFare,TotalFare,Discount,AdditionalTax,TicketQty,TotalGST,CGSTAdjustment,
        SGSTAdjustment,DiscountPercentage,TollAmount,CGST,SGST,DiscountedFare,ErrorCode,HHTicketCategoryID,strAdditionalTax;
        public boolean bFixAdditionalTax;
        /**
         * Both strings start null, and RequestDate is plain text with no parsing.
         */
        public String MESSAGE,RequestDate;

        public void setActualFare(double actualFare) {
            ActualFare = actualFare;
        }

        public void setAdditionalTax(int additionalTax) {
            AdditionalTax = additionalTax;
        }

        public void setBasicFare(int basicFare) {
            BasicFare = basicFare;
        }

        public void setCGST(int CGST) {
            this.CGST = CGST;
        }

        public void setCGSTAdjustment(int CGSTAdjustment) {
            this.CGSTAdjustment = CGSTAdjustment;
        }

        public void setDiscount(int discount) {
            Discount = discount;
        }

        public void setDiscountPercentage(int discountPercentage) {
            DiscountPercentage = discountPercentage;
        }

        public void setDiscountedFare(int discountedFare) {
            DiscountedFare = discountedFare;
        }

        public void setDistance(double distance) {
            Distance = distance;
        }

        public void setErrorCode(int errorCode) {
            ErrorCode = errorCode;
        }

        public void setFromStationID(int fromStationID) {
            FromStationID = fromStationID;
        }

        public void setHHTicketCategoryID(int HHTicketCategoryID) {
            this.HHTicketCategoryID = HHTicketCategoryID;
        }

        public void setMESSAGE(String MESSAGE) {
            this.MESSAGE = MESSAGE;
        }

        public void setRequestDate(String requestDate) {
            RequestDate = requestDate;
        }

        public void setRouteID(int routeID) {
            RouteID = routeID;
        }

        public void setSGST(int SGST) {
            this.SGST = SGST;
        }

        public void setSGSTAdjustment(int SGSTAdjustment) {
            this.SGSTAdjustment = SGSTAdjustment;
        }

        /**
         * Sets strAdditionalTax only. AdditionalTax is a separate field with its own setter, and
         * setting one leaves the other unchanged.
         */
        public void setStrAdditionalTax(int strAdditionalTax) {
            this.strAdditionalTax = strAdditionalTax;
        }

        public void setTicketQty(int ticketQty) {
            TicketQty = ticketQty;
        }

        public void setToStationID(int toStationID) {
            ToStationID = toStationID;
        }

        public void setTollAmount(int tollAmount) {
            TollAmount = tollAmount;
        }

        public void setTotalFare(int totalFare) {
            TotalFare = totalFare;
        }

        public void setTotalGST(int totalGST) {
            TotalGST = totalGST;
        }

        public void setbFixAdditionalTax(boolean bFixAdditionalTax) {
            this.bFixAdditionalTax = bFixAdditionalTax;
        }
    }
}
