/*
 * Gathers one journey's booking data: origin and destination stations, route, service type, fare,
 * distance, transaction id and several string codes. Each of the 13 fields has a matching getter
 * and setter. The class is not Serializable and has no serialization annotations, so passing it in
 * a Bundle or mapping JSON onto it relies on name-based reflection.
 */
package com.pelnovan.nmpml.api.bean;

public class PassengerDetails{
    /**
     * Station ids and totalFare are ints and read as 0 until set; totalFare holds whole units
     * only.
     */
    public int   fromStationId , totalFare , toStationId;
    public int routeId, intServiceTypeID;
    /**
     * A long, so ids above 2147483647 still fit, unlike the int ids beside it.
     */
    public long transactionId;
    /**
     * A float keeps about 7 significant digits, so a value such as 12345.678 may come back
     * slightly rounded.
     */
    public float distance;
    /**
     * Every string here stays null until set, so callers reading them must handle null.
     */
    public String fromStationName, toStationName, passengerCategoryCount, strPassConfigID, strRFU, strPrefixTransactionType;

    public float getDistance() {
        return distance;
    }

    public int getFromStationId() {
        return fromStationId;
    }

    public String getFromStationName() {
        return fromStationName;
    }

    public int getIntServiceTypeID() {
        return intServiceTypeID;
    }

    public String getPassengerCategoryCount() {
        return passengerCategoryCount;
    }

    public int getRouteId() {
        return routeId;
    }

    public String getStrPassConfigID() {
        return strPassConfigID;
    }

    public String getStrPrefixTransactionType() {
        return strPrefixTransactionType;
    }

    public String getStrRFU() {
        return strRFU;
    }

    public int getToStationId() {
        return toStationId;
    }

    public String getToStationName() {
        return toStationName;
    }

    public int getTotalFare() {
        return totalFare;
    }

    public long getTransactionId() {
        return transactionId;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public void setFromStationId(int fromStationId) {
        this.fromStationId = fromStationId;
    }

    public void setFromStationName(String fromStationName) {
        this.fromStationName = fromStationName;
    }

    public void setIntServiceTypeID(int intServiceTypeID) {
        this.intServiceTypeID = intServiceTypeID;
    }

    public void setPassengerCategoryCount(String passengerCategoryCount) {
        this.passengerCategoryCount = passengerCategoryCount;
    }

    public void setRouteId(int routeId) {
        this.routeId = routeId;
    }

    public void setStrPassConfigID(String strPassConfigID) {
        this.strPassConfigID = strPassConfigID;
    }

    public void setStrPrefixTransactionType(String strPrefixTransactionType) {
        this.strPrefixTransactionType = strPrefixTransactionType;
    }

    public void setStrRFU(String strRFU) {
        this.strRFU = strRFU;
    }

    public void setToStationId(int toStationId) {
        this.toStationId = toStationId;
    }

    public void setToStationName(String toStationName) {
        this.toStationName = toStationName;
    }

    public void setTotalFare(int totalFare) {
        this.totalFare = totalFare;
    }

    public void setTransactionId(long transactionId) {
        this.transactionId = transactionId;
    }
}
