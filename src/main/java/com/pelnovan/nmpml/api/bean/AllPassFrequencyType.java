/*
 * Holds one pass frequency option: an id, a length in days, a duration label and a current date
 * string, all public fields with getters and setters.
 */
package com.pelnovan.nmpml.api.bean;

public class AllPassFrequencyType {

    public int intPassFrequencyID;
    public int intFrequencyInDays;
    public String strDuration;
    public String dteCurrent;

    public String getDteCurrent() {
        return dteCurrent;
    }

    public void setDteCurrent(String dteCurrent) {
        this.dteCurrent = dteCurrent;
    }

    public int getIntPassFrequencyID() {
        return intPassFrequencyID;
    }

    public void setIntPassFrequencyID(int intPassFrequencyID) {
        this.intPassFrequencyID = intPassFrequencyID;
    }

    public int getIntFrequencyInDays() {
        return intFrequencyInDays;
    }

    public void setIntFrequencyInDays(int intFrequencyInDays) {
        this.intFrequencyInDays = intFrequencyInDays;
    }

    public String getStrDuration() {
        return strDuration;
    }

    public void setStrDuration(String strDuration) {
        this.strDuration = strDuration;
    }

    /**
     * Returns only the duration label, so any list or spinner adapter that relies on toString
     * displays just that text.
     */
    @Override
    public String toString() {
        return getStrDuration();
    }

}
