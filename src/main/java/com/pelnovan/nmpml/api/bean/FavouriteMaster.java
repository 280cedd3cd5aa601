/*
 * Describes a locally stored favourite. String constants name a table and its columns, and a
 * matching set of public fields holds one row, each with a getter and setter. The constructor
 * gives most fields placeholder defaults, so a fresh row has no null except favouritesTypeID.
 * isSelected has no column constant and is kept only in memory.
 */
package com.pelnovan.nmpml.api.bean;

public class FavouriteMaster {

    public static final String TBL_NAME ="FavouriteMaster";

    public static final String COL_ID ="id";
    public static final String COL_FAVOURITES_TYPE_ID ="favouritesTypeID";
    public static final String COL_DEVICE_ID ="deviceID";
    public static final String COL_FROM_LOCATION_ID ="fromLocationId";
    public static final String COL_TO_LOCATION_ID ="toLocationId";
    public static final String COL_SERVICE_TYPE ="serviceType";
    /**
     * The column constant for the service number is routeNo while the field is serviceno. The
     * constant, not the field name, gives the column.
     */
    public static final String COL_SERVICE_NO ="routeNo";
    public static final String COL_FROM_LOCATION_NAME ="fromLocationName";
    public static final String COL_TO_LOCATION_NAME ="toLocationName";
    public static final String COL_CREATED_ON ="createdon";
    public static final String COL_MODIFIED_ON ="modifiedon";

    public int id;
    /**
     * This is an Integer rather than an int, so it can be null. It is null on a freshly
     * constructed instance, and unboxing it into an int then throws NullPointerException.
     */
    public Integer favouritesTypeID;
    public Integer deviceID;
    public Integer fromLocationId;
    public Integer toLocationId;
    public String serviceType;
    public String serviceno;
    public String fromLocationName;
    public String toLocationName;
    /**
     * The timestamps are plain strings and are never parsed here.
     */
    public String createdon;
    public String modifiedon;
    public boolean isSelected;

    /**
     * Defaults differ by type. deviceID and both location IDs start at 0 and serviceType at an
     * empty string. The service number, both location names and both timestamps start at the text
     * "0", so an unset name reads as "0", not as empty.
     */
    public FavouriteMaster() {
        deviceID = 0;
        this.fromLocationId=0;
        this.toLocationId=0;
        this.serviceType="";
        this.serviceno="0";
        this.fromLocationName="0";
        this.toLocationName="0";
        this.createdon="0";
        this.modifiedon="0";
        this.isSelected = false;
    }

    public String getCreatedon() {
        return createdon;
    }

    public Integer getDeviceID() {
        return deviceID;
    }

    public Integer getFavouritesTypeID() {
        return favouritesTypeID;
    }

    public Integer getFromLocationId() {
        return fromLocationId;
    }

    public String getFromLocationName() {
        return fromLocationName;
    }

    public int getId() {
        return id;
    }

    public String getModifiedon() {
        return modifiedon;
    }

    public String getServiceType() {
        return serviceType;
    }

    public String getServiceno() {
        return serviceno;
    }

    public Integer getToLocationId() {
        return toLocationId;
    }

    public String getToLocationName() {
        return toLocationName;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setCreatedon(String createdon) {
        this.createdon = createdon;
    }

    public void setDeviceID(Integer deviceID) {
        this.deviceID = deviceID;
    }

    public void setFavouritesTypeID(Integer favouritesTypeID) {
        this.favouritesTypeID = favouritesTypeID;
    }

    public void setFromLocationId(Integer fromLocationId) {
        this.fromLocationId = fromLocationId;
    }

    public void setFromLocationName(String fromLocationName) {
        this.fromLocationName = fromLocationName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setModifiedon(String modifiedon) {
        this.modifiedon = modifiedon;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public void setServiceno(String serviceno) {
        this.serviceno = serviceno;
    }

    public void setToLocationId(Integer toLocationId) {
        this.toLocationId = toLocationId;
    }

    public void setToLocationName(String toLocationName) {
        this.toLocationName = toLocationName;
    }
}
