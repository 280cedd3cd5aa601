/*
 * Request to create a route pass. It has the same header fields as the open-ended pass request,
 * minus the username and password. Its fare rows are typed InsertHaltFareDetailsModal instead of a
 * nested class. Callers set the header through setters or fields, then add rows to PassDetails.
 * The class has no getters and performs no checks, so unset ints go out as 0 and unset strings as
 * null.
 */
package com.pelnovan.nmpml.api.bean;

import com.pelnovan.nmpml.activity.digital_pass.RouteModal.InsertHaltFareDetailsModal;

import java.util.ArrayList;

public class InsertRoutePassModal {

    public int intPassUserID;
    public String email;
    public String phone;
    public int intHHTicketCategoryID;
    public int intServiceTypeID;
    public int intPassTypeID;
    public int intPassMediaID;
    public String productinfo;
    /**
     * Both dates are kept as caller-formatted strings, with no ordering check between them.
     */
    public String dtePassActivationDate;
    public String dtePassExpiryDate;
    /**
     * The payment mode is an int, matching the open-ended pass request.
     */
    public int PaymentModeId;
    public String udf1;
    public String udf2;
    public String udf3;
    public String udf4;
    public String udf5;
    public String firstname;
    public int intFrequencyID;
    /**
     * The pass hash is stored as given and is not computed here.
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
     * Keeps the caller's list itself, not a copy, and passing null replaces the empty default with
     * null.
     */
    public void setPassDetails(ArrayList<InsertHaltFareDetailsModal> passDetails) {
        PassDetails = passDetails;
    }

    public void setPassHash(String passHash) {
        PassHash = passHash;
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

    /**
     * The list starts empty, so rows can be added without calling the setter.
     */
    public ArrayList<InsertHaltFareDetailsModal> PassDetails = new ArrayList<>();
}
