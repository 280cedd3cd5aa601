/*
 * Holds one timetable entry's arrivalatsource time string, read by Gson and exposed through a
 * getter.
 */
package com.pelnovan.nmpml.api.bean;

import com.google.gson.annotations.SerializedName;

public class BuTimeTableList {

    @SerializedName("arrivalatsource")
    public String arrivalatsource;

    public String getArrivalatsource() {
        return this.arrivalatsource;
    }
}
