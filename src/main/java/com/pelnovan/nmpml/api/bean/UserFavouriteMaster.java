/*
 * Describes one saved favourite row: table and column name constants for local storage, and a
 * matching mutable object with defaults. No code here links the constants to the fields, so
 * whoever builds rows pairs them by hand; most pairs share a name, but the route-number column
 * routeNo backs the serviceno field.
 */
package com.pelnovan.nmpml.api.bean;

/**
 * +────────────────────+───────────+
 * | Column	            |  Type	    |
 * +────────────────────+───────────+
 * | id	                |  int      |
 * | deviceID	        |  Integer  |
 * | fromLocationId	    |  Integer  |
 * | toLocationId	    |  Integer  |
 * | serviceType	    |  String   |
 * | routeNo	        |  String   |
 * | fromLocationName	|  String   |
 * | toLocationName	    |  String   |
 * | createdon	        |  String   |
 * | modifiedon	        |  String   |
 * | favouritesTypeID	|  Integer  |
 * +────────────────────+───────────+
 */

public class UserFavouriteMaster {
    /**
     * Table name for SQL built from these constants.
     */
    public static final String TBL_NAME = "UserFavouriteMaster";

    public static final String COL_ID = "id";
    public static final String COL_DEVICE_ID = "deviceID";
    public static final String COL_FROM_LOCATION_ID = "fromLocationId";
    public static final String COL_TO_LOCATION_ID = "toLocationId";
    public static final String COL_SERVICE_TYPE = "serviceType";
    /**
     * Column routeNo corresponds to the field serviceno and its getServiceno and setServiceno
     * accessors.
     */
    public static final String COL_SERVICE_NO = "routeNo";
    public static final String COL_FROM_LOCATION_NAME = "fromLocationName";
    public static final String COL_TO_LOCATION_NAME = "toLocationName";
    public static final String COL_CREATED_ON = "createdon";
    public static final String COL_MODIFIED_ON = "modifiedon";
    public static final String COL_FAVOURITES_TYPE_ID = "favouritesTypeID";

    /**
     * Primitive int, so an object not yet given an id reports 0.
     */
    public int id;
    /**
     * These boxed Integers start at 0 rather than null, so unboxing them does not throw until a
     * setter stores null.
     */
    public Integer deviceID = 0;
    public Integer fromLocationId = 0;
    public Integer toLocationId = 0;
    public String serviceType = "";
    /**
     * These strings default to the text 0, while serviceType defaults to empty, so an untouched
     * object reports 0 for route number, names and timestamps.
     */
    public String serviceno = "0";
    public String fromLocationName = "0";
    public String toLocationName = "0";
    public String createdon = "0";
    public String modifiedon = "0";
    /**
     * The only boxed field left null by default, so getFavouritesTypeID can return null and
     * unboxing that result throws a NullPointerException.
     */
    public Integer favouritesTypeID;
    /**
     * No COL_ constant names it, so it is not one of the table columns above; it only records a
     * selection flag on the object.
     */
    public boolean isSelected = false;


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

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * Named setSelected but writes isSelected.
     */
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
