/*
 * A Gson-mapped card category: its id, name, description, amount, discount and extended days, plus
 * flags for active, pass and unlimited travel. It has read-only getters.
 */
package com.pelnovan.nmpml.api.bean.smart_card_recharge;

import com.google.gson.annotations.SerializedName;

public class CardCategoryByTypeResponse {

    //===========================================================
    // Fields
    //===========================================================

    @SerializedName("active")
    public boolean active;

    /**
     * The amount is an int, so the JSON must hold a whole number. A missing key leaves it at 0.
     */
    @SerializedName("amount")
    public int amount;

    @SerializedName("cardCategory")
    public String cardCategory;

    @SerializedName("cardCategoryID")
    public int cardCategoryID;

    /**
     * Both the key and the field are spelled "desciption". The JSON must use that spelling or the
     * field stays null.
     */
    @SerializedName("desciption")
    public String desciption;

    /**
     * The discount is stored as a whole number. Nothing here applies it to the amount.
     */
    @SerializedName("discount")
    public int discount;

    @SerializedName("pass")
    public boolean pass;

    /**
     * A missing boolean key leaves the field false, so absent and explicit false look the same.
     */
    @SerializedName("unlimitedTravel")
    public boolean unlimitedTravel;

    /**
     * The count of extended days is 0 when the key is absent.
     */
    @SerializedName("extendedDays")
    public int extendedDays;


    //===========================================================
    // Constructor
    //===========================================================

    public CardCategoryByTypeResponse() {
    }


    //===========================================================
    // Getter & Setter
    //===========================================================

    public int getAmount() {
        return amount;
    }

    public String getCardCategory() {
        return cardCategory;
    }

    public int getCardCategoryID() {
        return cardCategoryID;
    }

    public String getDesciption() {
        return desciption;
    }

    public int getDiscount() {
        return discount;
    }

    public int getExtendedDays() {
        return extendedDays;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isPass() {
        return pass;
    }

    public boolean isUnlimitedTravel() {
        return unlimitedTravel;
    }
}
