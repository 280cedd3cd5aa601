/*
 * Holds the fields of a payment gateway transaction result, every one of them a string. Each of
 * the 41 fields has a getter, but none has a setter, so the object is filled by direct field
 * writes or by a reflection-based mapper. Field names keep their mixed forms, such as
 * Error_Message, PG_TYPE and cardCategory, so any name-based mapping must match those keys
 * exactly.
 */
package com.pelnovan.nmpml.api.bean;

public class PayUResponse {
    /**
     * amount, discount and transaction_fee are text, so any sum or comparison on them needs
     * parsing first, and a missing key leaves null rather than 0.
     */
    public String txnid , addedon, bank_ref_no, card_no, discount, email, Error_Message, error_code,
      field1, field2, field3 , field4, field5, field6, field7, field8, field9,
      firstname, furl, hash, ibibo_code, id, is_seamless, key, mode, name_on_card,
       payment_source, phone, productinfo, status, surl, transaction_fee, udf1, udf2,
      udf3, udf4, udf5,unmappedstatus , PG_TYPE, cardCategory, amount;

    public String getAddedon() {
        return addedon;
    }

    public String getAmount() {
        return amount;
    }

    public String getBank_ref_no() {
        return bank_ref_no;
    }

    public String getCardCategory() {
        return cardCategory;
    }

    public String getCard_no() {
        return card_no;
    }

    public String getDiscount() {
        return discount;
    }

    public String getEmail() {
        return email;
    }

    /**
     * Error_Message and error_code are separate fields filled from separate keys, so a caller
     * checking for failure may need to read both.
     */
    public String getError_Message() {
        return Error_Message;
    }

    public String getError_code() {
        return error_code;
    }

    public String getField1() {
        return field1;
    }

    public String getField2() {
        return field2;
    }

    public String getField3() {
        return field3;
    }

    public String getField4() {
        return field4;
    }

    public String getField5() {
        return field5;
    }

    public String getField6() {
        return field6;
    }

    public String getField7() {
        return field7;
    }

    public String getField8() {
        return field8;
    }

    public String getField9() {
        return field9;
    }

    public String getFirstname() {
        return firstname;
    }

    public String getFurl() {
        return furl;
    }

    public String getHash() {
        return hash;
    }

    public String getIbibo_code() {
        return ibibo_code;
    }

    public String getId() {
        return id;
    }

    public String getIs_seamless() {
        return is_seamless;
    }

    public String getKey() {
        return key;
    }

    public String getMode() {
        return mode;
    }

    public String getName_on_card() {
        return name_on_card;
    }

    public String getPG_TYPE() {
        return PG_TYPE;
    }

    public String getPayment_source() {
        return payment_source;
    }

    public String getPhone() {
        return phone;
    }

    public String getProductinfo() {
        return productinfo;
    }

    /**
     * status and unmappedstatus are two separate fields with no shared logic here; whichever one
     * callers use must be read as text.
     */
    public String getStatus() {
        return status;
    }

    public String getSurl() {
        return surl;
    }

    public String getTransaction_fee() {
        return transaction_fee;
    }

    public String getTxnid() {
        return txnid;
    }

    /**
     * The five udf values come back as they arrived; this class does nothing to check or convert
     * them.
     */
    public String getUdf1() {
        return udf1;
    }

    public String getUdf2() {
        return udf2;
    }

    public String getUdf3() {
        return udf3;
    }

    public String getUdf4() {
        return udf4;
    }

    public String getUdf5() {
        return udf5;
    }

    public String getUnmappedstatus() {
        return unmappedstatus;
    }
}
