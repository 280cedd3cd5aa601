/*
 * Read-only holder for one alert entry with a title, text and sent time, which Gson fills from the
 * keys alarttitle, alerttext and senton.
 */
package com.pelnovan.nmpml.api.bean;

import com.google.gson.annotations.SerializedName;

public class AlertsList {

    @SerializedName("alarttitle")
    public String alarttitle;
    @SerializedName("alerttext")
    public String alerttext;
    @SerializedName("senton")
    public String senton;

    public String getAlarttitle() {
        return this.alarttitle;
    }

    public String getAlerttext() {
        return this.alerttext;
    }

    public String getSenton() {
        return this.senton;
    }
}
