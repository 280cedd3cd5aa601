/*
 * Describes one top-up plan offered for a smart card, as parsed from JSON. It holds the ticket
 * category, the plan name and id, the benefit added and its unit, the amounts, the validity
 * extension settings and the effective date range. Values are returned as stored; nothing here
 * computes the final amount, applies the extension or parses the dates.
 */
package com.pelnovan.nmpml.api.bean.smart_card_recharge;

import com.google.gson.annotations.SerializedName;

public class SmartCardTopUpInfo {

    @SerializedName("strTicketCategory")
    public String strTicketCategory;

    @SerializedName("intTicketCategoryID")
    public int intTicketCategoryID;

    @SerializedName("strPlanName")
    public String strPlanName;

    @SerializedName("intTopUpAmountID")
    public int intTopUpAmountID;

    @SerializedName("intBenefitToBeAdded")
    public int intBenefitToBeAdded;

    @SerializedName("strBenefitUnit")
    public String strBenefitUnit;

    /**
     * The base amount and intFinalTopUpAmount arrive as separate fields; this class derives
     * neither from the other.
     */
    @SerializedName("intTopUpAmount")
    public int intTopUpAmount;

    @SerializedName("strTotalDuration")
    public String strTotalDuration;

    /**
     * Read together with bExtendValidity, but this class does not tie the two together, so a day
     * count can be present while the flag is false.
     */
    @SerializedName("intExtendValidityInDays")
    public int intExtendValidityInDays;

    /**
     * Effective dates stay as the text the server sent, with no parsing or range check here.
     */
    @SerializedName("dteEffectiveFrom")
    public String dteEffectiveFrom;

    @SerializedName("dteEffectiveTo")
    public String dteEffectiveTo;

    @SerializedName("bExtendValidity")
    public boolean bExtendValidity;

    @SerializedName("bActive")
    public boolean bActive;

    @SerializedName("intFinalTopUpAmount")
    public int intFinalTopUpAmount;

    public String getDteEffectiveFrom() {
        return dteEffectiveFrom;
    }

    public String getDteEffectiveTo() {
        return dteEffectiveTo;
    }

    public int getIntBenefitToBeAdded() {
        return intBenefitToBeAdded;
    }

    public int getIntExtendValidityInDays() {
        return intExtendValidityInDays;
    }

    public int getIntFinalTopUpAmount() {
        return intFinalTopUpAmount;
    }

    public int getIntTicketCategoryID() {
        return intTicketCategoryID;
    }

    public int getIntTopUpAmount() {
        return intTopUpAmount;
    }

    public int getIntTopUpAmountID() {
        return intTopUpAmountID;
    }

    public String getStrBenefitUnit() {
        return strBenefitUnit;
    }

    public String getStrPlanName() {
        return strPlanName;
    }

    public String getStrTicketCategory() {
        return strTicketCategory;
    }

    public String getStrTotalDuration() {
        return strTotalDuration;
    }

    public boolean isBActive() {
        return bActive;
    }

    public boolean isBExtendValidity() {
        return bExtendValidity;
    }
}
