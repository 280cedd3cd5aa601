/*
 * Stores a recent origin-to-destination search: the id, name, latitude and longitude of each end,
 * all as Strings mapped to JSON keys. copyObject overwrites this instance with another's values,
 * so every holder of this reference sees the new values.
 */
package com.pelnovan.nmpml.api.bean;

import com.google.gson.annotations.SerializedName;

public class RecentSearch {

    @SerializedName("FromSId")
    public String FromSId;
    @SerializedName("FromSName")
    public String FromSName;
    /**
     * Coordinates are Strings here, so any numeric use needs parsing by the caller, and a key
     * absent from the JSON leaves the field null.
     */
    @SerializedName("FromSLat")
    public String FromSLat;
    @SerializedName("FromSLongi")
    public String FromSLongi;
    @SerializedName("ToSId")
    public String ToSId;
    @SerializedName("ToSName")
    public String ToSName;
    @SerializedName("ToSLat")
    public String ToSLat;
    @SerializedName("ToSLongi")
    public String ToSLongi;

    /**
     * Copies all eight fields through the setters, origin and destination alike; the argument must
     * be non-null because its getters are called directly. Strings are immutable, so sharing the
     * references leaves the two objects independent under later setter calls.
     */
    public void copyObject(RecentSearch searchStationItem) {
        setFromSId(searchStationItem.getFromSId());
        setFromSName(searchStationItem.getFromSName());
        setFromSLat(searchStationItem.getFromSLat());
        setFromSLongi(searchStationItem.getFromSLongi());
        setToSId(searchStationItem.getToSId());
        setToSName(searchStationItem.getToSName());
        setToSLat(searchStationItem.getToSLat());
        setToSLongi(searchStationItem.getToSLongi());
    }

    public String getFromSId() {
        return FromSId;
    }

    public String getFromSLat() {
        return FromSLat;
    }

    public String getFromSLongi() {
        return FromSLongi;
    }

    public String getFromSName() {
        return FromSName;
    }

    public String getToSId() {
        return ToSId;
    }

    public String getToSLat() {
        return ToSLat;
    }

    public String getToSLongi() {
        return ToSLongi;
    }

    public String getToSName() {
        return ToSName;
    }

    public void setFromSId(String fromSId) {
        FromSId = fromSId;
    }

    public void setFromSLat(String fromSLat) {
        FromSLat = fromSLat;
    }

    public void setFromSLongi(String fromSLongi) {
        FromSLongi = fromSLongi;
    }

    public void setFromSName(String fromSName) {
        FromSName = fromSName;
    }

    public void setToSId(String toSId) {
        ToSId = toSId;
    }

    public void setToSLat(String toSLat) {
        ToSLat = toSLat;
    }

    public void setToSLongi(String toSLongi) {
        ToSLongi = toSLongi;
    }

    public void setToSName(String toSName) {
        ToSName = toSName;
    }
}
