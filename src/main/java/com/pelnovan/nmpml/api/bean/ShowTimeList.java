/*
 * Pairs an int ID with a minutes value read from JSON. Minutes is kept as a String, so callers
 * must parse it before computing with it.
 */
package com.pelnovan.nmpml.api.bean;

import com.google.gson.annotations.SerializedName;

public class ShowTimeList {

    @SerializedName("ID")
    public int ID;

    @SerializedName("minutes")
    public String minutes;

    public int getID() {
        return ID;
    }

    public String getMinutes() {
        return minutes;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public void setMinutes(String minutes) {
        this.minutes = minutes;
    }
}
