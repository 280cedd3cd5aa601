/*
 * Holds an id and a range label from JSON; toString returns just the label, so anything that
 * renders the object as text shows the range.
 */
package com.pelnovan.nmpml.api.bean;

import com.google.gson.annotations.SerializedName;

public class TimeRangeModel {
    @SerializedName("id")
    public int ID;
    @SerializedName("range")
    public String range;

    public int getID() {
        return ID;
    }

    public String getRange() {
        return range;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public void setRange(String range) {
        this.range = range;
    }

    @Override
    public String toString() {
        // Returns null rather than the text null when range is unset.
        return getRange();

    }
}
