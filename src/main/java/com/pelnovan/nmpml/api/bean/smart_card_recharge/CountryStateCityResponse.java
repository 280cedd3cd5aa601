/*
 * Carries three lookup lists in one response: countries, states and cities. All three use the same
 * nested entry type, so a picker can treat every level alike. Each list is null if its key is
 * missing from the JSON.
 */
package com.pelnovan.nmpml.api.bean.smart_card_recharge;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CountryStateCityResponse {

    @SerializedName("lstCountryMaster")
    public List<CountryStateCityData> lstCountryMaster;

    @SerializedName("lstStateMaster")
    public List<CountryStateCityData> lstStateMaster;

    @SerializedName("lstCityMaster")
    public List<CountryStateCityData> lstCityMaster;

    public List<CountryStateCityData> getLstCityMaster() {
        return lstCityMaster;
    }

    public List<CountryStateCityData> getLstCountryMaster() {
        return lstCountryMaster;
    }

    public List<CountryStateCityData> getLstStateMaster() {
        return lstStateMaster;
    }

    public static class CountryStateCityData {

        /**
         * One field takes the name from strCountryName, strStateName or strCityName, whichever the
         * entry carries, so the same class fits all three lists. An id key that an entry lacks
         * stays 0.
         */
        @SerializedName(value = "strCountryName", alternate = {"strCityName", "strStateName"})
        public String strName;

        @SerializedName("intCountryID")
        public int intCountryId;

        @SerializedName("intCityID")
        public int intCityId;

        @SerializedName("intStateID")
        public int intStateId;

        public int getIntCityId() {
            return intCityId;
        }

        public int getIntCountryId() {
            return intCountryId;
        }

        public int getIntStateId() {
            return intStateId;
        }

        public String getStrName() {
            return strName;
        }
    }
}
