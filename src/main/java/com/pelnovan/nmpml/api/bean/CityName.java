/*
 * Pairs a city id with a name, both strings read by Gson. The class implements Serializable, so an
 * instance can be put whole into an Android Intent extra or Bundle.
 */
package com.pelnovan.nmpml.api.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CityName implements Serializable {
    @SerializedName("cityNames")
    public String cityNames;
    @SerializedName("cityId")
    public String cityId;

    public String getCityId() {
        return cityId;
    }

    public String getCityNames() {
        return cityNames;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setCityNames(String cityNames) {
        this.cityNames = cityNames;
    }
}
