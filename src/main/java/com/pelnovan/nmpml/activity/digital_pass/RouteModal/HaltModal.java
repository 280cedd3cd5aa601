/*
 * Describes one halt on a route trip. Times, fares and identifiers are all kept as text in public
 * String fields, alongside a list of HaltFareDetailsModal entries for that halt. The Strings can
 * be read through getters, but they can only be written through the public fields, because the one
 * setter replaces the fare-detail list. RouteInfoDataModal keeps a list of these, and the whole
 * structure serializes together.
 */
package com.pelnovan.nmpml.activity.digital_pass.RouteModal;

import java.io.Serializable;
import java.util.ArrayList;

public class HaltModal implements Serializable {


    public String fromstationname;
    public String fromstationid;
    public String EndTime;
    public String HaltStationName;
    public String HaltStationID;
    public String RawID;
    public String Halttime;
    public String JourneyFare;
    public String VehicleID;
    public String StartTime;
    public String Min;
    public String TripID;
    public String RouteID;
    public String JourneyFareDetails;
    public String RouteNo;

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through it changes
     * this halt's fare details directly.
     */
    public ArrayList<HaltFareDetailsModal> getHaltFareDetailsModals() {
        return haltFareDetailsModals;
    }

    /**
     * Starts as an empty list, so a new instance never returns null here unless
     * setHaltFareDetailsModals is later given null.
     */
    public ArrayList<HaltFareDetailsModal> haltFareDetailsModals = new ArrayList<>();

    public String RouteParentId;
    public String RouteParentName;
    public String VehicleNo;
    public String RouteName;

    public HaltModal() {
    }

    public String getEndTime() {
        return EndTime;
    }

    public String getFromstationid() {
        return fromstationid;
    }

    public String getFromstationname() {
        return fromstationname;
    }

    public String getHaltStationID() {
        return HaltStationID;
    }

    public String getHaltStationName() {
        return HaltStationName;
    }

    public String getHalttime() {
        return Halttime;
    }

    public String getJourneyFare() {
        return JourneyFare;
    }

    public String getJourneyFareDetails() {
        return JourneyFareDetails;
    }

    public String getMin() {
        return Min;
    }

    public String getRawID() {
        return RawID;
    }

    public String getRouteID() {
        return RouteID;
    }

    public String getRouteName() {
        return RouteName;
    }

    public String getRouteNo() {
        return RouteNo;
    }

    public String getRouteParentId() {
        return RouteParentId;
    }

    public String getRouteParentName() {
        return RouteParentName;
    }

    public String getStartTime() {
        return StartTime;
    }

    public String getTripID() {
        return TripID;
    }

    public String getVehicleID() {
        return VehicleID;
    }

    public String getVehicleNo() {
        return VehicleNo;
    }

    /**
     * Stores the passed reference instead of copying it. Later changes to that list therefore show
     * up in this halt, and passing null makes the getter return null.
     */
    public void setHaltFareDetailsModals(ArrayList<HaltFareDetailsModal> haltFareDetailsModals) {
        this.haltFareDetailsModals = haltFareDetailsModals;
    }
}
